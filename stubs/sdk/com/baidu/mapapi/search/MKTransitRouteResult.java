/*
 * Stand-in for the Baidu map SDK's transit search result (the Baidu SDKs are served by no registry): one plan.
 */
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
	private final MKPlanNode start;
	private final MKTransitRoutePlan plan;

	MKTransitRouteResult(MKPlanNode start, MKTransitRoutePlan plan) {
		this.start = start;
		this.plan = plan;
	}

	public MKPlanNode getStart() {
		return start;
	}

	/** The stand-in answers one plan, index 0. */
	public MKTransitRoutePlan getPlan(int index) {
		if (index != 0)
			throw new IndexOutOfBoundsException("plan " + index);
		return plan;
	}
}
