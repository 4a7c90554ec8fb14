/*
 * Stand-in for the Baidu map SDK's POI search result (the Baidu SDKs are served by no registry). The app makes no such search, so the stand-in never gives one; it is here for MKSearchListener's signature.
 */
package com.baidu.mapapi.search;

public class MKPoiResult {
}
