/* Stand-in for SmartRefreshLayout 1.x (not served here): the refresh layout under the name a/h.java uses. */
package com.scwang.smartrefresh.layout.a;

public interface j extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
