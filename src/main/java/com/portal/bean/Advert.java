/*
 * Holds one advert record (ids, name, picture and target urls, click count) so that it can be
 * passed between components as a Parcelable.
 */
package com.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Advert implements Parcelable {
	/**
	 * Android rebuilds Advert instances from a parcel through this static field, and the Parcel
	 * constructor does the reading.
	 */
	public static final Creator<Advert> CREATOR = new Creator<Advert>() {

		@Override
		public Advert createFromParcel(Parcel source) {
			return new Advert(source);
		}

		@Override
		public Advert[] newArray(int size) {
			return new Advert[size];
		}
	};
	private long id;
	private String name;
	private String picUrl;
	private long newsId;
	private String url;
	private int clickCount;

	public Advert() {

	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them: long, string, string, long,
	 * string, int. Reordering either side misaligns every later field.
	 */
	public Advert(Parcel parcel) {
		id = parcel.readLong();
		name = parcel.readString();
		picUrl = parcel.readString();
		newsId = parcel.readLong();
        url = parcel.readString();
        clickCount = parcel.readInt();
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	public int getClickCount() {
		return clickCount;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public long getNewsId() {
		return newsId;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setClickCount(int clickCount) {
		this.clickCount = clickCount;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewsId(long newsId) {
		this.newsId = newsId;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeString(picUrl);
		dest.writeLong(newsId);
		dest.writeString(url);
		dest.writeInt(clickCount);
	}

}
