/*
 * Stand-in for the Baidu map SDK's driving search result (the Baidu SDKs are served by no registry): one plan.
 */
package com.baidu.mapapi.search;

public class MKDrivingRouteResult extends RouteResult<MKRoutePlan> {

	MKDrivingRouteResult(MKPlanNode start, MKRoutePlan plan) {
		super(start, plan);
	}
}
