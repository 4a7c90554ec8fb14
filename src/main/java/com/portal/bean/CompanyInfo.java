/*
 * Plain holder of one company's details, filled field by field through the setters. Every string
 * field stays null until its setter is called, and the two coordinates stay 0.0. Only the name,
 * address, description, description picture, contact text and URL, and the coordinates can be read
 * back. The other setters store values that no getter returns.
 */
package com.portal.bean;

/**
 * 公司信息实体类 (longtitude spelled as the server and the table spell it)
 */
public class CompanyInfo {
	private String name;
	private String logo;
	private String description;
	private String descriptionPicUrl;
	private String webSite;
	private String country;
	private String province;
	private String city;
	private String address;
	private String postCode;
	private String contactName;
	private String contactGender;
	private String contactPhone;
	private String contactMobile;
	private String contactEmail;
	private String contactQq;
	private String contactMsn;
	/**
	 * Kept as double and returned exactly as set. There is no range check, and nothing here treats
	 * 0.0 as different from any other value.
	 */
	private double longtitude;
	private double latitude;
	private String contactUs;
	private String contactUsUrl;

	public String getAddress() {
		return address;
	}

	public String getContactUs() {
		return contactUs;
	}

	public String getContactUsUrl() {
		return contactUsUrl;
	}

	public String getDescription() {
		return description;
	}

	public String getDescriptionPicUrl() {
		return descriptionPicUrl;
	}

	/**
	 * Returns 0.0 if setLatitude was never called.
	 */
	public double getLatitude() {
		return latitude;
	}

	public double getLongtitude() {
		return longtitude;
	}

	public String getName() {
		return name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public void setContactGender(String contactGender) {
		this.contactGender = contactGender;
	}

	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}

	public void setContactMsn(String contactMsn) {
		this.contactMsn = contactMsn;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setContactQq(String contactQq) {
		this.contactQq = contactQq;
	}

	public void setContactUs(String contactUs) {
		this.contactUs = contactUs;
	}

	public void setContactUsUrl(String contactUsUrl) {
		this.contactUsUrl = contactUsUrl;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDescriptionPicUrl(String descriptionPicUrl) {
		this.descriptionPicUrl = descriptionPicUrl;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setLongtitude(double longtitude) {
		this.longtitude = longtitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}
}
