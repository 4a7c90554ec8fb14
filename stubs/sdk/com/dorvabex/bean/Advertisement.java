/*
 * Stand-in for the dorvabex ad SDK's ad (the ad SDK is served by no registry), read from the ad
 * server's page: a JSON array of objects with the keys aid, type (1 = logo, title and description
 * over the picture; else the picture alone), title, description, advertisementUrl (opened on click),
 * advertisementImgUrl (the banner picture) and advertisementLogourl.
 */
package com.dorvabex.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Advertisement {
	private long aid;
	private int type;
	private String title;
	private String description;
	private String advertisementUrl;
	private String advertisementImgUrl;
	private String advertisementLogourl;

	/** The page's ads in order; empty (never null) for an empty or unreadable page. */
	public static List<Advertisement> createByJson(String json) {
		List<Advertisement> list = new ArrayList<Advertisement>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Advertisement ad = new Advertisement();
				ad.aid = o.getLong("aid");
				ad.type = o.optInt("type");
				ad.title = o.optString("title");
				ad.description = o.optString("description");
				ad.advertisementUrl = o.optString("advertisementUrl");
				ad.advertisementImgUrl = o.optString("advertisementImgUrl");
				ad.advertisementLogourl = o.optString("advertisementLogourl");
				list.add(ad);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			list.clear();
		}
		return list;
	}

	public long getAid() {
		return aid;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getAdvertisementUrl() {
		return advertisementUrl;
	}

	public String getAdvertisementImgUrl() {
		return advertisementImgUrl;
	}

	public String getAdvertisementLogourl() {
		return advertisementLogourl;
	}
}
