/*
 * Parcelable record of one crash: the error message, the device system, maker, model and radio
 * strings, an email and description, the crash log path and the crash time. It can be handed
 * between components by parcel, which rebuilds it field by field in a fixed order.
 */
package com.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExceptionInfo implements Parcelable {
	/**
	 * Android calls createFromParcel through this field to rebuild an instance, and newArray sizes
	 * arrays for parcelled lists.
	 */
	public static final Creator<ExceptionInfo> CREATOR = new Creator<ExceptionInfo>() {

		@Override
		public ExceptionInfo createFromParcel(Parcel source) {
			return new ExceptionInfo(source);
		}

		@Override
		public ExceptionInfo[] newArray(int size) {
			return new ExceptionInfo[size];
		}
	};
	private String errorMessage;
	private String system;
	private String manufacturer;
	private String model;
	private String radio;
	private String email;
	private String description;
	private String crashLogPath;
	/**
	 * The only non-string field, so it is written and read last as a long.
	 */
	private long crashTime;

	public ExceptionInfo() {
	}

	/**
	 * Reads eight strings and then one long in the same order writeToParcel writes them.
	 * Reordering either side shifts every later field, and crashTime would then be read from the
	 * wrong bytes.
	 */
	public ExceptionInfo(Parcel parcel) {
		errorMessage = parcel.readString();
		system = parcel.readString();
		manufacturer = parcel.readString();
		model = parcel.readString();
		radio = parcel.readString();
		email = parcel.readString();
		description = parcel.readString();
		crashLogPath = parcel.readString();
		crashTime = parcel.readLong();
	}

	@Override
	public int describeContents() {
		// 0 marks that no file descriptors are written.
		return 0;
	}

	public String getCrashLogPath() {
		return crashLogPath;
	}

	public long getCrashTime() {
		return crashTime;
	}

	public String getDescription() {
		return description;
	}

	public String getEmail() {
		return email;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModel() {
		return model;
	}

	public String getRadio() {
		return radio;
	}

	public String getSystem() {
		return system;
	}

	public void setCrashLogPath(String crashLogPath) {
		this.crashLogPath = crashLogPath;
	}

	public void setCrashTime(long crashTime) {
		this.crashTime = crashTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setRadio(String radio) {
		this.radio = radio;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(errorMessage);
		dest.writeString(system);
		dest.writeString(manufacturer);
		dest.writeString(model);
		dest.writeString(radio);
		dest.writeString(email);
		dest.writeString(description);
		dest.writeString(crashLogPath);
		dest.writeLong(crashTime);
	}
}
