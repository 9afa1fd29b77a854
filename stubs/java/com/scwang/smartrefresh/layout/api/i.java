/* Stand-in for SmartRefreshLayout 1.x (not served here): the refresh kernel (obfuscated name used by c/a.java). */
package com.scwang.smartrefresh.layout.api;

public interface i {
    RefreshLayout getRefreshLayout();
}
