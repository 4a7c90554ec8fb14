/*
 * Stand-in for the Baidu map SDK's driving search result (the Baidu SDKs are served by no registry): one plan.
 */
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {
	private final MKPlanNode start;
	private final MKRoutePlan plan;

	MKDrivingRouteResult(MKPlanNode start, MKRoutePlan plan) {
		this.start = start;
		this.plan = plan;
	}

	public MKPlanNode getStart() {
		return start;
	}

	/** The stand-in answers one plan, index 0. */
	public MKRoutePlan getPlan(int index) {
		if (index != 0)
			throw new IndexOutOfBoundsException("plan " + index);
		return plan;
	}
}
