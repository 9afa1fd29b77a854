/*
 * Swaps the fragment shown in a container view with one replace transaction.
 */
package com.quavovan.liaoliaobao.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentUtil {
    //使用FragmentManager切换Fragment 静态方法，简单
    public static void replaceFragment(FragmentManager fragmentManager, int fl, Fragment fragment) {
        // A null fragment is ignored, leaving the current content; commit schedules the change
        // rather than applying it at once.
        if (fragment != null) {
            fragmentManager
                    .beginTransaction()
                    .replace(fl, fragment)
                    .commit();
        }
    }

}
