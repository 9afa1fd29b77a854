/* Stand-in for SmartRefreshLayout 1.x (not served here): the refresh kernel. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
