/*
 * Stand-in for the Baidu map SDK's general listener (the Baidu SDKs are served by no registry).
 * Network state 2 = network error, 3 = bad search condition.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
