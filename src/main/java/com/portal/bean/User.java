/*
 * Serializable user record holding contact fields, nickname, credentials, icon url, a token with
 * its expire time, an id and a login time. Comment embeds one, so this class must stay
 * Serializable for a Comment to serialize.
 */
package com.portal.bean;

import java.io.Serializable;

/**
 * 用户信息实体类
 */
public class User implements Serializable{

	/**
	 * No serialVersionUID is declared, so adding or removing a field changes the derived id and
	 * breaks reading older serialized copies.
	 */
	private String mobileNumber;
	private String nickName;
	private String username;
	private String password;
	private String email;
	private String iconUrl;

	/**
	 * This class does not compare expireTime with loginTime or any clock; it only stores the
	 * values.
	 */
	private String tokenId;
	private long expireTime;
	private int id;
	private long loginTime;
	public String getEmail() {
		return email;
	}
	public long getExpireTime() {
		return expireTime;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public int getId() {
		return id;
	}
	public long getLoginTime() {
		return loginTime;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	public String getNickName() {
		return nickName;
	}
	public String getPassword() {
		return password;
	}
	public String getTokenId() {
		return tokenId;
	}
	public String getUsername() {
		return username;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}
	public void setUsername(String username) {
		this.username = username;
	}

}
