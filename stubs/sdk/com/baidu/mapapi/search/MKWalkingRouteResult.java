/*
 * Stand-in for the Baidu map SDK's walking search result (the Baidu SDKs are served by no registry): one plan.
 */
package com.baidu.mapapi.search;

public class MKWalkingRouteResult extends RouteResult<MKRoutePlan> {

	MKWalkingRouteResult(MKPlanNode start, MKRoutePlan plan) {
		super(start, plan);
	}
}
