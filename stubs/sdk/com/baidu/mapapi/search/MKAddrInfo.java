/*
 * Stand-in for the Baidu map SDK's reverse-geocoding result (the Baidu SDKs are served by no registry).
 */
package com.baidu.mapapi.search;

public class MKAddrInfo {
	public MKGeocoderAddressComponent addressComponents;
}
