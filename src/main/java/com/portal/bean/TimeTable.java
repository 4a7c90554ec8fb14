/*
 * Holds one train timetable row: train code, first and last stations, start and arrive stations,
 * their times, distance and use date. Every field, times and distance included, is a plain string
 * with no parsing or checks.
 */
package com.portal.bean;

public class TimeTable {
	/**
	 * The fields start with capitals, so each setter can assign them without this and its
	 * lower-case parameter does not shadow them.
	 */
	private String ArriveStation;
	private String ArriveTime;
	private String FirstStation;
	/**
	 * Distance is kept as text, exactly as given.
	 */
	private String KM;
	private String LastStation;
	private String StartStation;
	private String StartTime;
	private String TrainCode;
	private String UseDate;

	public String getArriveStation() {
		return ArriveStation;
	}

	public String getArriveTime() {
		return ArriveTime;
	}

	public String getFirstStation() {
		return FirstStation;
	}

	public String getKM() {
		return KM;
	}

	public String getLastStation() {
		return LastStation;
	}

	public String getStartStation() {
		return StartStation;
	}

	public String getStartTime() {
		return StartTime;
	}

	public String getTrainCode() {
		return TrainCode;
	}

	public String getUseDate() {
		return UseDate;
	}

	public void setArriveStation(String arriveStation) {
		ArriveStation = arriveStation;
	}

	public void setArriveTime(String arriveTime) {
		ArriveTime = arriveTime;
	}

	public void setFirstStation(String firstStation) {
		FirstStation = firstStation;
	}

	public void setKM(String kM) {
		KM = kM;
	}

	public void setLastStation(String lastStation) {
		LastStation = lastStation;
	}

	public void setStartStation(String startStation) {
		StartStation = startStation;
	}

	public void setStartTime(String startTime) {
		StartTime = startTime;
	}

	public void setTrainCode(String trainCode) {
		TrainCode = trainCode;
	}

	public void setUseDate(String useDate) {
		UseDate = useDate;
	}

}
