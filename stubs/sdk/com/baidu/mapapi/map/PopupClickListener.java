/*
 * Stand-in for the Baidu map SDK's popup click listener (the Baidu SDKs are served by no registry):
 * told which of the popup's bitmaps was tapped.
 */
package com.baidu.mapapi.map;

public interface PopupClickListener {
	void onClickedPopup(int index);
}
