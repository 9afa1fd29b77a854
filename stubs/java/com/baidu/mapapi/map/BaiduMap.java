/* Stand-in for the Baidu map SDK 5.x (not served here): the map controller of a MapView, with no members used. */
package com.baidu.mapapi.map;

public class BaiduMap {
}
