/* Stand-in for SmartRefreshLayout 1.x (not served here): the coordinator listener that c/a.java calls. */
package com.scwang.smartrefresh.layout.b;

public interface a {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
