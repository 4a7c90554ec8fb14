/*
 * Server reply split into its error code and its raw data text, which callers parse further.
 */
package com.portal.bean;

/**
 * 接口返回结果: errorCode and the data field as text.
 */
public class RequestResult {
	private int code;
	private String data;

	public int getCode() {
		return code;
	}

	public String getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(String data) {
		this.data = data;
	}
}
