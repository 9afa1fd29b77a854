/* Stand-in for SmartRefreshLayout 1.x (not served here): the refresh layout as callers see it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout setEnableNestedScroll(boolean enabled);
}
