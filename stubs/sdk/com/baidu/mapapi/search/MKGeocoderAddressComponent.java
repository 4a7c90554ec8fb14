/*
 * Stand-in for the Baidu map SDK's address parts (the Baidu SDKs are served by no registry).
 */
package com.baidu.mapapi.search;

public class MKGeocoderAddressComponent {
	public String city;
}
