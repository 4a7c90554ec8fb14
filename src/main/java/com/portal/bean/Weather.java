/*
 * Holds one day's weather entry: date, degree text, two image strings and wind, all kept as
 * strings with no parsing.
 */
package com.portal.bean;

public class Weather {

	private String Date;
	private String Degree;
	/**
	 * image1 and image2 are stored separately as given, and nothing here chooses between them.
	 */
	private String image1;
	private String image2;
	private String wind;

	public String getDate() {
		return Date;
	}

	public String getDegree() {
		return Degree;
	}

	public String getImage1() {
		return image1;
	}

	public String getImage2() {
		return image2;
	}

	public String getWind() {
		return wind;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setDegree(String degree) {
		Degree = degree;
	}

	public void setImage1(String image1) {
		this.image1 = image1;
	}

	public void setImage2(String image2) {
		this.image2 = image2;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

}
