/*
 * Column entry that can travel in an Intent or Bundle. The Parcelable path writes six fields in a
 * fixed order, and the Parcel constructor reads them back in that same order. Adding a field means
 * adding it to both at the same position. attach has a setter but no getter, so it is readable
 * only after a trip through a parcel.
 */
package com.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 栏目实体类. writeToParcel and Menu(Parcel) use the same field order.
 */
public class Menu implements Parcelable {
	/**
	 * Android looks up this static CREATOR by name when it rebuilds a Menu from a parcel, so it
	 * must stay public static final.
	 */
	public static final Creator<Menu> CREATOR = new Creator<Menu>() {

		@Override
		public Menu createFromParcel(Parcel source) {
			return new Menu(source);
		}

		@Override
		public Menu[] newArray(int size) {
			return new Menu[size];
		}
	};
	private int id;
	private String name;
	private String summary;
	private String picUrl;
	private long sortTop;
	/** 1 = 九宫格栏目, 2 = 分页栏目 */
	private int attach;

	/**
	 * Used when a menu is built through the setters.
	 */
	public Menu() {

	}

	/**
	 * A parcel has no field names, so each read must match the type and position of its write in
	 * writeToParcel. Swapping two string reads, for example, would put the summary into name.
	 */
	public Menu(Parcel parcel) {
		id = parcel.readInt();
		name = parcel.readString();
		summary = parcel.readString();
		picUrl = parcel.readString();
		sortTop = parcel.readLong();
		attach = parcel.readInt();
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written.
		return 0;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public long getSortTop() {
		return sortTop;
	}

	public String getSummary() {
		return summary;
	}

	public void setAttach(int attach) {
		this.attach = attach;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setSortTop(long sortTop) {
		this.sortTop = sortTop;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(summary);
		dest.writeString(picUrl);
		dest.writeLong(sortTop);
		dest.writeInt(attach);
	}

}
