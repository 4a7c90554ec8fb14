/*
 * Plain holder for app configuration: app id, cId, menu list, ad config and a guide page count.
 * The fields stay null or 0 until they are set.
 */
package com.portal.bean;

import java.util.List;

public class Config {
	/**
	 * WelcomeActivity appends this value to its first-enter preference key, so each app id gets
	 * its own flag.
	 */
	private String appId;
	private String cId;
	private List<Menu> menuList;
	private DomobConfig domobConfig;
	private int guidPageNum;

	public String getAppId() {
		return appId;
	}

	public DomobConfig getDomobConfig() {
		return domobConfig;
	}

	public int getGuidPageNum() {
		return guidPageNum;
	}

	public List<Menu> getMenuList() {
		return menuList;
	}

	public String getcId() {
		return cId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setDomobConfig(DomobConfig domobConfig) {
		this.domobConfig = domobConfig;
	}

	public void setGuidPageNum(int guidPageNum) {
		this.guidPageNum = guidPageNum;
	}

	public void setMenuList(List<Menu> menuList) {
		this.menuList = menuList;
	}

	public void setcId(String cId) {
		this.cId = cId;
	}

}
