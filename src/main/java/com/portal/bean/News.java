/*
 * News item that screens pass around as a Parcelable. List requests fill the summary fields.
 * setInfo then adds the detail-page address and share link from the detail request. clicked,
 * favorited and timestamp ride along in the parcel with the server fields, so a screen that
 * receives the item sees the same flags. The constructor and writeToParcel list all fourteen
 * fields in the same order and must change together.
 */
package com.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新闻实体类. writeToParcel and News(Parcel) use the same field order.
 */
public class News implements Parcelable {
	/**
	 * Public static CREATOR is what Parcel and Intent use to rebuild a News.
	 */
	public static final Creator<News> CREATOR = new Creator<News>() {

		@Override
		public News createFromParcel(Parcel source) {
			return new News(source);
		}

		@Override
		public News[] newArray(int size) {
			return new News[size];
		}
	};
	private long id;
	private String name;
	private String summary;
	private String picUrl;
	private long sortTop;
	private long dateCreateTime;
	private long lastUpdateTime;
	private int clickCount;
	private int haveVideo;
	/** 详情页地址 */
	private String description;
	private String shareUrl;
	private boolean clicked;
	private boolean favorited;
	private long timestamp;

	public News() {

	}

	/**
	 * Reads in exactly the order of writeToParcel. Two longs follow sortTop here, and a mismatch
	 * would shift every later value.
	 */
	public News(Parcel parcel) {
		id = parcel.readLong();
		name = parcel.readString();
		summary = parcel.readString();
		picUrl = parcel.readString();
		sortTop = parcel.readLong();
		dateCreateTime = parcel.readLong();
		lastUpdateTime = parcel.readLong();
		clickCount = parcel.readInt();
		haveVideo = parcel.readInt();
		description = parcel.readString();
		shareUrl = parcel.readString();
		// Booleans travel as ints. Only 1 reads back as true, and writeToParcel writes 1 or 0.
		clicked = parcel.readInt() == 1;
		favorited = parcel.readInt() == 1;
		timestamp = parcel.readLong();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getClickCount() {
		return clickCount;
	}

	public long getDateCreateTime() {
		return dateCreateTime;
	}

	public String getDescription() {
		return description;
	}

	public int getHaveVideo() {
		return haveVideo;
	}

	public long getId() {
		return id;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public String getName() {
		return name;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public long getSortTop() {
		return sortTop;
	}

	public String getSummary() {
		return summary;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public boolean isClicked() {
		return clicked;
	}

	public boolean isFavorited() {
		return favorited;
	}

	public void setClickCount(int clickCount) {
		this.clickCount = clickCount;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}

	public void setDateCreateTime(long dateCreateTime) {
		this.dateCreateTime = dateCreateTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFavorited(boolean favorited) {
		this.favorited = favorited;
	}

	public void setHaveVideo(int haveVideo) {
		this.haveVideo = haveVideo;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * 用详情接口返回的新闻补全列表中的条目
	 */
	public void setInfo(News info) {
		description = info.getDescription();
		shareUrl = info.getShareUrl();
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setSortTop(long sortTop) {
		this.sortTop = sortTop;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeString(summary);
		dest.writeString(picUrl);
		dest.writeLong(sortTop);
		dest.writeLong(dateCreateTime);
		dest.writeLong(lastUpdateTime);
		dest.writeInt(clickCount);
		dest.writeInt(haveVideo);
		dest.writeString(description);
		dest.writeString(shareUrl);
		// Written as 1 or 0 to match the reads in the Parcel constructor.
		dest.writeInt(clicked ? 1 : 0);
		dest.writeInt(favorited ? 1 : 0);
		dest.writeLong(timestamp);
	}

}
