/*
 * Stand-in for the Baidu map SDK's driving/walking plan (the Baidu SDKs are served by no registry): one route.
 */
package com.baidu.mapapi.search;

public class MKRoutePlan {
	private final MKRoute route;

	MKRoutePlan(MKRoute route) {
		this.route = route;
	}

	/** The stand-in's plans hold one route, index 0. */
	public MKRoute getRoute(int index) {
		if (index != 0)
			throw new IndexOutOfBoundsException("route " + index);
		return route;
	}
}
