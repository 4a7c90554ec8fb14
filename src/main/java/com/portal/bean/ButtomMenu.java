/*
 * Bottom menu entry whose id is stored as the server's text and turned into a number only when
 * read.
 */
package com.portal.bean;

/**
 * 底部主菜单; the server sends the id as text.
 */
public class ButtomMenu {
	private String id;
	private String name;

	/**
	 * Parses on every call. A null or non-numeric id throws NumberFormatException here, not when
	 * it is set.
	 */
	public int getId() {
		return Integer.parseInt(id);
	}

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
