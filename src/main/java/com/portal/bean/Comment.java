/*
 * Serializable record of one posted comment: text, source, forward and reply counts, picture url,
 * timestamps as longs, and the posting User.
 */
package com.portal.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and any field change
 * breaks reading earlier serialized copies.
 */
public class Comment implements Serializable{

	private String content;
	private long dateCreated;
	private String from;
	private int fwCount;
	private int id;
	private long lastUpdated;
	private String picUrl;
	private int replyCount;
	/**
	 * Starts as an empty User, so getUser returns non-null unless setUser(null) is called. User is
	 * Serializable too, which serializing a Comment requires.
	 */
	private User user = new User();


	public String getContent() {
		return content;
	}

	public long getDateCreated() {
		return dateCreated;
	}

	public String getFrom() {
		return from;
	}

	public int getFwCount() {
		return fwCount;
	}

	public int getId() {
		return id;
	}

	public long getLastUpdated() {
		return lastUpdated;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public int getReplyCount() {
		return replyCount;
	}

	public User getUser() {
		return user;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDateCreated(long dateCreated) {
		this.dateCreated = dateCreated;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setFwCount(int fwCount) {
		this.fwCount = fwCount;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLastUpdated(long lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public void setUser(User user) {
		this.user = user;
	}

}
