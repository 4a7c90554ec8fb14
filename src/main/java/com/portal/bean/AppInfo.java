/*
 * Serializable holder for an app's listing details: name, description, creation date, download and
 * QR code urls and an activation count, all kept as strings.
 */
package com.portal.bean;

import java.io.Serializable;

public class AppInfo implements Serializable {
	/**
	 * A fixed id keeps earlier serialized AppInfo objects readable, and changing it makes
	 * deserializing them fail.
	 */
	private static final long serialVersionUID = -1545029740684458858L;
	private String dateCreated;
	private String description;
	private String downloadUrl;
	private String name;
	private String qrCodeUrl;
	/**
	 * Kept as a string rather than a number, like dateCreated.
	 */
	private String totalActivationNum;

	public String getDateCreated() {
		return dateCreated;
	}

	public String getDescription() {
		return description;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getName() {
		return name;
	}

	public String getQRCodeUrl() {
		return qrCodeUrl;
	}

	public String getTotalActivationNum() {
		return totalActivationNum;
	}

	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQRCodeUrl(String qrCode) {
		this.qrCodeUrl = qrCode;
	}

	public void setTotalActivationNum(String totalActivationNum) {
		this.totalActivationNum = totalActivationNum;
	}

}
