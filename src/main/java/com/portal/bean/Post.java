/*
 * Topic in the company circle, passed by Java serialization. It carries its author as a User, and
 * its dates are kept as the server's text, not parsed. The counts default to 0 until set. Only the
 * dates have no getter, so they survive only a serialization trip.
 */
package com.portal.bean;

import java.io.Serializable;

/**
 * 企业圈子话题实体类
 */
public class Post implements Serializable {
	/**
	 * Fixed at 1, so a stored or passed Post still reads back after edits that keep the fields
	 * compatible. An incompatible change to the fields would need a new value.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private String content;
	private String picUrl;
	private String dateCreated;
	private String lastUpdated;
	private int fwCount;
	private int replyCount;
	private String from;
	/**
	 * Serialized together with the post. Writing a Post fails with NotSerializableException if the
	 * User class is not Serializable.
	 */
	private User user;

	public String getContent() {
		return content;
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

	public void setDateCreated(String dateCreated) {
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

	public void setLastUpdated(String lastUpdated) {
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
