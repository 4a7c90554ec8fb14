/*
 * Stand-in for the Baidu location SDK's options (the Baidu SDKs are served by no registry). The
 * stand-in has one source and one coordinate type, so only the scan span changes what it does.
 */
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	String coorType = "gcj02";
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	/** Milliseconds between fixes once started; below 1000 only one fix is given per start/request. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
