/*
 * Stand-in for the Baidu location SDK's listener (the Baidu SDKs are served by no registry).
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
