/* Stand-in for SmartRefreshLayout 1.x (not served here): the coordinator listener that DesignUtil calls. */
package com.scwang.smartrefresh.layout.listener;

public interface CoordinatorLayoutListener {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
