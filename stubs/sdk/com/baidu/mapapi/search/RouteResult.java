/*
 * Part of the stand-in for the Baidu map SDK's search (the Baidu SDKs are served by no registry): what
 * the driving, walking and transit results share, a start node and one plan.
 */
package com.baidu.mapapi.search;

class RouteResult<P> {
	private final MKPlanNode start;
	private final P plan;

	RouteResult(MKPlanNode start, P plan) {
		this.start = start;
		this.plan = plan;
	}

	public MKPlanNode getStart() {
		return start;
	}

	/** The stand-in answers one plan, index 0. */
	public P getPlan(int index) {
		if (index != 0)
			throw new IndexOutOfBoundsException("plan " + index);
		return plan;
	}
}
