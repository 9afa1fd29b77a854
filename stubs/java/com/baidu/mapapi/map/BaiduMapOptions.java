/* Stand-in for the Baidu map SDK 5.x (not served here): map options, none of them read. */
package com.baidu.mapapi.map;

public class BaiduMapOptions {
}
