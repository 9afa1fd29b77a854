/* Stand-in for SmartRefreshLayout 1.x (not served here): the state listener that a/h.java extends. */
package com.scwang.smartrefresh.layout.b;

public interface f {
}
