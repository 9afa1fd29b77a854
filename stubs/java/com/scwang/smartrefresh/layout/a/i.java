/* Stand-in for SmartRefreshLayout 1.x (not served here): the refresh kernel under the name a/h.java uses. */
package com.scwang.smartrefresh.layout.a;

public interface i extends com.scwang.smartrefresh.layout.api.i {
}
