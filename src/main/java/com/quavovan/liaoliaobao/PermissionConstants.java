/*
 * Holds the app-specific permission name strings for push message channels; each is prefixed with
 * the package name, which keeps them distinct from other apps' permissions.
 */
package com.quavovan.liaoliaobao;

public final class PermissionConstants {

    public static final class PermissionNames {

        public static final String PUSH_MESSAGE = "com.quavovan.liaoliaobao.push.permission.MESSAGE";
        public static final String JPUSH_MESSAGE = "com.quavovan.liaoliaobao.permission.JPUSH_MESSAGE";
        public static final String C2D_MESSAGE = "com.quavovan.liaoliaobao.permission.C2D_MESSAGE";

        public static final String MIPUSH_RECEIVE = "com.quavovan.liaoliaobao.permission.MIPUSH_RECEIVE";
    }
}
