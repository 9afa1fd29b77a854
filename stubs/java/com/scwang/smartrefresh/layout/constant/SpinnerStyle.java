/* Stand-in for SmartRefreshLayout 1.x (not served here): the spinner style type that RefreshInternal returns. */
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
}
