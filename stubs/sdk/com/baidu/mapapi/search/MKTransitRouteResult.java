/*
 * Stand-in for the Baidu map SDK's transit search result (the Baidu SDKs are served by no registry): one plan.
 */
package com.baidu.mapapi.search;

public class MKTransitRouteResult extends RouteResult<MKTransitRoutePlan> {

	MKTransitRouteResult(MKPlanNode start, MKTransitRoutePlan plan) {
		super(start, plan);
	}
}
