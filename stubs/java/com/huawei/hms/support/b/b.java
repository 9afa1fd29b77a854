/* Stand-in for Huawei HMS SDK 2.x internals (obfuscated names as called by support/b/a.java):
 * b() tells whether event reporting is switched off; the stand-in has no such switch. */
package com.huawei.hms.support.b;

public class b {
    private static final b instance = new b();

    public static b a() {
        return instance;
    }

    public boolean b() {
        return false;
    }
}
