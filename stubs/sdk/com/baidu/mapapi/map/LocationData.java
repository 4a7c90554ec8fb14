/*
 * Stand-in for the Baidu map SDK's location data (the Baidu SDKs are served by no registry):
 * degrees, accuracy radius in metres, direction in degrees.
 */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
