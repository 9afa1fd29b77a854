/* Stand-in for SmartRefreshLayout 1.x (not served here): the state listener that RefreshInternal extends. */
package com.scwang.smartrefresh.layout.listener;

public interface OnStateChangedListener {
}
