/*
 * Stand-in for the Baidu map SDK's route node (the Baidu SDKs are served by no registry).
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPlanNode {
	public GeoPoint pt;
}
