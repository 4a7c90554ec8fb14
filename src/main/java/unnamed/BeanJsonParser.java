/*
 * Turns JSON text from the server into the app's bean objects and into HashMaps of paging fields.
 * Public entry points take a raw string or a JSONArray, build a JSONObject, and pass each element
 * to a per-bean helper. That helper copies a field only when its key is present and not JSON null,
 * so absent keys leave the bean's defaults in place. Page parsers copy offset, max and total into
 * the map and put the parsed list under "result". Failure handling differs by method: some throw
 * JSONException, some print the trace and return null, and the page parsers absorb errors from the
 * list alone.
 */
package unnamed;

import android.text.TextUtils;

import com.portal.bean.Advert;
import com.portal.bean.AppInfo;
import com.portal.bean.Comment;
import com.portal.bean.CompanyInfo;
import com.portal.bean.Menu;
import com.portal.bean.News;
import com.portal.bean.Post;
import com.portal.bean.RequestResult;
import com.portal.bean.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeanJsonParser {

	/**
	 * Builds a News from one object and returns null only for a null argument. getLong and getInt
	 * accept numeric strings such as "42", but a non-numeric value throws and abandons the whole
	 * News.
	 */
	public static News parseNews(JSONObject obj) throws JSONException {
		if (obj == null)
			return null;
		News news = new News();
		if (!obj.isNull("id"))
			news.setId(obj.getLong("id"));

		if (!obj.isNull("name"))
			news.setName(obj.getString("name"));

		if (!obj.isNull("summary"))
			news.setSummary(obj.getString("summary"));

		if (!obj.isNull("picUrl"))
			news.setPicUrl(obj.getString("picUrl"));
		if (!obj.isNull("sortTop"))
			news.setSortTop(obj.getLong("sortTop"));
		if (!obj.isNull("dateCreated"))
			news.setDateCreateTime(obj.getLong("dateCreated"));
		if (!obj.isNull("lastUpdated"))
			news.setLastUpdateTime(obj.getLong("lastUpdated"));
		if (!obj.isNull("clickCount"))
			news.setClickCount(obj.getInt("clickCount"));
		if (!obj.isNull("haveVideo"))
			news.setHaveVideo(obj.getInt("haveVideo"));
		if (!obj.isNull("description"))
			news.setDescription(obj.getString("description"));
		if (!obj.isNull("shareUrl"))
			news.setShareUrl(obj.getString("shareUrl"));
		return news;
	}

	/**
	 * Entries that parseMenu rejects come back as null and are dropped, so the list can be shorter
	 * than the array. For example, an array of three whose second entry has "id":"x" yields two
	 * menus. getJSONObject still throws if an element is not an object at all.
	 */
	public static ArrayList<Menu> parseMenus(JSONArray jsonArray)
			throws JSONException {
		if (jsonArray == null)
			return null;
		ArrayList<Menu> menus = new ArrayList<Menu>();
		int size = jsonArray.length();

		for (int i = 0; i < size; i++) {
			Menu menu = parseMenu(jsonArray.getJSONObject(i));
			if (menu != null)
				menus.add(menu);
		}
		return menus;
	}

	/**
	 * Collects the top-level "menus" and "news" arrays into one map under the same keys, and a key
	 * missing or null in the JSON is simply absent from the map. Empty input is not screened here,
	 * so it surfaces as a JSONException from the constructor.
	 */
	public static HashMap<String, Object> parseHome(String jsonString)
			throws JSONException {
		HashMap<String, Object> result = new HashMap<String, Object>();

		JSONObject jsonObject = new JSONObject(jsonString);
		if (!jsonObject.isNull("menus")) {
			ArrayList<Menu> menus = parseMenus(jsonObject
					.getJSONArray("menus"));
			if (menus != null)
				result.put("menus", menus);
		}

		if (!jsonObject.isNull("news")) {
			ArrayList<News> news = parseNewsList(jsonObject
					.getJSONArray("news"));
			if (news != null)
				result.put("news", news);
		}
		return result;
	}

	/**
	 * Uses the same presence-checked copying as parseNews, and a JSONException from any field
	 * propagates to the caller.
	 */
	public static Advert parseAdvert(JSONObject obj) throws JSONException {
		if (obj == null)
			return null;
		Advert advert = new Advert();
		if (!obj.isNull("id"))
			advert.setId(obj.getLong("id"));
		if (!obj.isNull("name"))
			advert.setName(obj.getString("name"));
		if (!obj.isNull("picUrl"))
			advert.setPicUrl(obj.getString("picUrl"));
		if (!obj.isNull("newsId"))
			advert.setNewsId(obj.getLong("newsId"));
		if (!obj.isNull("url"))
			advert.setUrl(obj.getString("url"));
		return advert;
	}

	/**
	 * Unlike parseMenus, every element is added and any bad field throws out of the whole list, so
	 * the caller gets either every item or an exception.
	 */
	public static ArrayList<News> parseNewsList(JSONArray jsonArray)
			throws JSONException {
		if (jsonArray == null)
			return null;
		ArrayList<News> newsList = new ArrayList<News>();
		int size = jsonArray.length();
		for (int i = 0; i < size; i++) {
			newsList.add(parseNews(jsonArray.getJSONObject(i)));
		}
		return newsList;
	}

	/**
	 * Returns null for null or empty input instead of throwing. Otherwise the map holds menuId as
	 * a String, the three paging counters as boxed Integers and the parsed menus under "result".
	 * Because getString coerces, a numeric menuId such as 7 is stored as "7".
	 */
	public static HashMap<String, Object> parseMenuResult(String jsonString)
			throws JSONException {
		if (TextUtils.isEmpty(jsonString))
			return null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		JSONObject jsonObject = new JSONObject(jsonString);

		if (!jsonObject.isNull("menuId"))
			map.put("menuId", jsonObject.getString("menuId"));
		if (!jsonObject.isNull("offset"))
			map.put("offset", jsonObject.getInt("offset"));
		if (!jsonObject.isNull("max"))
			map.put("max", jsonObject.getInt("max"));
		if (!jsonObject.isNull("total"))
			map.put("total", jsonObject.getInt("total"));
		if (!jsonObject.isNull("result")) {
			ArrayList<Menu> menus = parseMenus(jsonObject
					.getJSONArray("result"));
			if (menus != null)
				map.put("result", menus);
		}
		return map;
	}

	/**
	 * Catches its own JSONException so one malformed menu cannot abort parseMenus. The bean is
	 * assigned to menu only after every field is copied, so a failure midway returns null rather
	 * than a half-filled Menu.
	 */
	private static Menu parseMenu(JSONObject obj) {
		Menu menu = null;
		try {
			if (obj != null) {
				Menu parsed = new Menu();
				if (!obj.isNull("id"))
					parsed.setId(obj.getInt("id"));
				if (!obj.isNull("name"))
					parsed.setName(obj.getString("name"));
				if (!obj.isNull("summary"))
					parsed.setSummary(obj.getString("summary"));
				if (!obj.isNull("picUrl"))
					parsed.setPicUrl(obj.getString("picUrl"));
				if (!obj.isNull("sortTop"))
					parsed.setSortTop(obj.getLong("sortTop"));
				menu = parsed;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return menu;
	}

	public static ArrayList<Advert> parseAdvertList(JSONArray jsonArray)
			throws JSONException {
		if (jsonArray == null)
			return null;
		ArrayList<Advert> advertList = new ArrayList<Advert>();
		int size = jsonArray.length();
		for (int i = 0; i < size; i++) {
			advertList.add(parseAdvert(jsonArray.getJSONObject(i)));
		}
		return advertList;
	}

	/**
	 * Shared by parsePost and parsePostList, and dates are kept as strings here, whereas
	 * parseComment reads the same keys as longs. The nested "user" object gives a User with only
	 * id, nickName and iconUrl. getJSONObject throws if "user" is present but is not an object.
	 */
	private static Post parsePostBean(JSONObject obj) throws JSONException {
		Post post = null;
		if (obj != null) {
			post = new Post();
			if (!obj.isNull("id"))
				post.setId(obj.getInt("id"));
			if (!obj.isNull("content"))
				post.setContent(obj.getString("content"));
			if (!obj.isNull("picUrl"))
				post.setPicUrl(obj.getString("picUrl"));
			if (!obj.isNull("dateCreated"))
				post.setDateCreated(obj.getString("dateCreated"));
			if (!obj.isNull("lastUpdated"))
				post.setLastUpdated(obj.getString("lastUpdated"));
			if (!obj.isNull("fwCount"))
				post.setFwCount(obj.getInt("fwCount"));
			if (!obj.isNull("replyCount"))
				post.setReplyCount(obj.getInt("replyCount"));
			if (!obj.isNull("from"))
				post.setFrom(obj.getString("from"));
			if (!obj.isNull("user")) {
				User user = new User();
				JSONObject userObj = obj.getJSONObject("user");
				if (!userObj.isNull("id"))
					user.setId(userObj.getInt("id"));
				if (!userObj.isNull("nickName"))
					user.setNickName(userObj.getString("nickName"));
				if (!userObj.isNull("iconUrl"))
					user.setIconUrl(userObj.getString("iconUrl"));
				post.setUser(user);
			}
		}
		return post;
	}

	/**
	 * Reached only through parsePostPage, which catches its exceptions.
	 */
	private static ArrayList<Post> parsePostList(JSONArray jsonArray)
			throws JSONException {
		if (jsonArray == null)
			return null;
		ArrayList<Post> postList = new ArrayList<Post>();
		int size = jsonArray.length();
		for (int i = 0; i < size; i++) {
			postList.add(parsePostBean(jsonArray.getJSONObject(i)));
		}
		return postList;
	}

	/**
	 * Empty input gives null, while non-JSON text throws JSONException from the constructor.
	 */
	public static Post parsePost(String postString) throws JSONException {
		if (TextUtils.isEmpty(postString))
			return null;
		Post post = null;
		if (!TextUtils.isEmpty(postString)) {
			post = parsePostBean(new JSONObject(postString));
		}
		return post;
	}

	/**
	 * Paging fields are copied first, so they survive even when the result list fails. With
	 * "result":[{"id":"x"}] the map keeps offset, max and total but has no "result" key. The inner
	 * catch takes any Exception, while a JSONException from the counters themselves still
	 * propagates to the caller.
	 */
	public static HashMap<String, Object> parsePostPage(String pageString)
			throws JSONException {
		if (TextUtils.isEmpty(pageString))
			return null;

		HashMap<String, Object> map = null;
		if (!TextUtils.isEmpty(pageString)) {
			map = new HashMap<String, Object>();
			JSONObject jsonObject = new JSONObject(pageString);
			if (!jsonObject.isNull("offset"))
				map.put("offset", jsonObject.getInt("offset"));
			if (!jsonObject.isNull("max"))
				map.put("max", jsonObject.getInt("max"));
			if (!jsonObject.isNull("total"))
				map.put("total", jsonObject.getInt("total"));
			if (!jsonObject.isNull("result")) {
				try {
					ArrayList<Post> posts = parsePostList(jsonObject
							.getJSONArray("result"));
					map.put("result", posts);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return map;
		} else
			return null;

	}

	/**
	 * Mirrors parsePostBean, except that dateCreated and lastUpdated are read as longs, so a
	 * non-numeric date string throws.
	 */
	private static Comment parseComment(JSONObject obj) throws JSONException {
		Comment comment = null;
		if (obj != null) {
			comment = new Comment();
			if (!obj.isNull("id"))
				comment.setId(obj.getInt("id"));
			if (!obj.isNull("content"))
				comment.setContent(obj.getString("content"));
			if (!obj.isNull("picUrl"))
				comment.setPicUrl(obj.getString("picUrl"));
			if (!obj.isNull("dateCreated"))
				comment.setDateCreated(obj.getLong("dateCreated"));
			if (!obj.isNull("lastUpdated"))
				comment.setLastUpdated(obj.getLong("lastUpdated"));
			if (!obj.isNull("fwCount"))
				comment.setFwCount(obj.getInt("fwCount"));
			if (!obj.isNull("replyCount"))
				comment.setReplyCount(obj.getInt("replyCount"));
			if (!obj.isNull("from"))
				comment.setFrom(obj.getString("from"));
			if (!obj.isNull("user")) {
				User user = new User();
				JSONObject userObj = obj.getJSONObject("user");
				if (!userObj.isNull("id"))
					user.setId(userObj.getInt("id"));
				if (!userObj.isNull("nickName"))
					user.setNickName(userObj.getString("nickName"));
				if (!userObj.isNull("iconUrl"))
					user.setIconUrl(userObj.getString("iconUrl"));
				comment.setUser(user);
			}
		}
		return comment;
	}

	/**
	 * Reached only through parseCommentPage, which absorbs its failures the same way parsePostPage
	 * does for posts.
	 */
	private static ArrayList<Comment> parseCommentList(JSONArray jsonArray)
			throws JSONException {
		if (jsonArray == null)
			return null;
		ArrayList<Comment> commentList = new ArrayList<Comment>();
		int size = jsonArray.length();
		for (int i = 0; i < size; i++) {
			commentList.add(parseComment(jsonArray.getJSONObject(i)));
		}
		return commentList;
	}

	/**
	 * Same layout and error behaviour as parsePostPage, with Comment beans under "result".
	 */
	public static HashMap<String, Object> parseCommentPage(String pageString)
			throws JSONException {
		if (TextUtils.isEmpty(pageString))
			return null;

		HashMap<String, Object> map = null;
		if (!TextUtils.isEmpty(pageString)) {
			map = new HashMap<String, Object>();
			JSONObject jsonObject = new JSONObject(pageString);
			if (!jsonObject.isNull("offset"))
				map.put("offset", jsonObject.getInt("offset"));
			if (!jsonObject.isNull("max"))
				map.put("max", jsonObject.getInt("max"));
			if (!jsonObject.isNull("total"))
				map.put("total", jsonObject.getInt("total"));
			if (!jsonObject.isNull("result")) {
				try {
					ArrayList<Comment> comments = parseCommentList(jsonObject
							.getJSONArray("result"));
					map.put("result", comments);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return map;
		} else
			return null;

	}

	/**
	 * Combines the menuId key of parseMenuResult with the error handling of parsePostPage: a
	 * failing news list drops only "result" and keeps the counters.
	 */
	public static HashMap<String, Object> parseNewsPage(String pageString)
			throws JSONException {

		if (TextUtils.isEmpty(pageString))
			return null;

		HashMap<String, Object> map = null;
		if (!TextUtils.isEmpty(pageString)) {
			map = new HashMap<String, Object>();
			JSONObject jsonObject = new JSONObject(pageString);
			if (!jsonObject.isNull("menuId"))
				map.put("menuId", jsonObject.getString("menuId"));
			if (!jsonObject.isNull("offset"))
				map.put("offset", jsonObject.getInt("offset"));
			if (!jsonObject.isNull("max"))
				map.put("max", jsonObject.getInt("max"));
			if (!jsonObject.isNull("total"))
				map.put("total", jsonObject.getInt("total"));
			if (!jsonObject.isNull("result")) {
				try {
					JSONArray resultArray = jsonObject.getJSONArray("result");
					ArrayList<News> newsList = parseNewsList(resultArray);
					map.put("result", newsList);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return map;
		} else
			return null;
	}

	/**
	 * Returns the version fields under their JSON names, with hasNewVersion as a boxed Boolean. A
	 * missing key makes get return null, which throws if it is unboxed.
	 */
	public static HashMap<String, Object> parseUpdateInfo(String jsonString)
			throws JSONException {

		if (TextUtils.isEmpty(jsonString))
			return null;

		HashMap<String, Object> map = new HashMap<String, Object>();
		JSONObject jsonObject = new JSONObject(jsonString);
		if (!jsonObject.isNull("downloadUrl"))
			map.put("downloadUrl", jsonObject.getString("downloadUrl"));
		if (!jsonObject.isNull("newVersion"))
			map.put("newVersion", jsonObject.getString("newVersion"));
		if (!jsonObject.isNull("hasNewVersion"))
			map.put("hasNewVersion", jsonObject.getBoolean("hasNewVersion"));

		return map;
	}

	/**
	 * Parses a response of the form { "data":..., "errorCode":... }.
	 */
	public static RequestResult parseRequestResult(String jsonString) {
		if (jsonString == null || TextUtils.isEmpty(jsonString))
			return null;
		// This method never throws. Invalid JSON prints the trace and returns null. A non-integer
		// errorCode is caught separately, so the data already read is kept and the code stays
		// unset. getString coerces, so an object value under "data" reaches setData as its JSON
		// text.
		RequestResult requestResult = new RequestResult();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (!jsonObject.isNull("data"))
				requestResult.setData(jsonObject.getString("data"));
			if (!jsonObject.isNull("errorCode")) {
				try {
					requestResult.setCode(jsonObject.getInt("errorCode"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return requestResult;
	}

	/**
	 * Returns null for empty input, invalid JSON, or a missing or null "data" key, and never
	 * throws.
	 */
	public static String parseDataField(String jsonString) {
		String data = null;
		if (!TextUtils.isEmpty(jsonString)) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(jsonString);
				if (!jsonObject.isNull("data"))
					data = jsonObject.getString("data");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return data;
	}

	/**
	 * Returns null on empty or invalid input, so a caller never receives a partly filled
	 * CompanyInfo after an error. Coordinates are read with getDouble from the keys "longtitude"
	 * and "latitude", and contactUsPicUrl is stored through setContactUsUrl.
	 */
	public static CompanyInfo parseCompanyInfo(String infoString) {
		if (TextUtils.isEmpty(infoString))
			return null;
		CompanyInfo companyInfo = null;
		if (!TextUtils.isEmpty(infoString)) {
			try {
				companyInfo = new CompanyInfo();
				JSONObject jsonObject = new JSONObject(infoString);
				if (!jsonObject.isNull("name"))
					companyInfo.setName(jsonObject.getString("name"));
				if (!jsonObject.isNull("logo"))
					companyInfo.setLogo(jsonObject.getString("logo"));
				if (!jsonObject.isNull("description"))
					companyInfo.setDescription(jsonObject
							.getString("description"));
				if (!jsonObject.isNull("descriptionPicUrl"))
					companyInfo.setDescriptionPicUrl(jsonObject
							.getString("descriptionPicUrl"));
				if (!jsonObject.isNull("website"))
					companyInfo.setWebSite(jsonObject.getString("website"));
				if (!jsonObject.isNull("country"))
					companyInfo.setCountry(jsonObject.getString("country"));
				if (!jsonObject.isNull("province"))
					companyInfo.setProvince(jsonObject.getString("province"));
				if (!jsonObject.isNull("city"))
					companyInfo.setCity(jsonObject.getString("city"));
				if (!jsonObject.isNull("address"))
					companyInfo.setAddress(jsonObject.getString("address"));
				if (!jsonObject.isNull("postCode"))
					companyInfo.setPostCode(jsonObject.getString("postCode"));
				if (!jsonObject.isNull("contactName"))
					companyInfo.setContactName(jsonObject
							.getString("contactName"));
				if (!jsonObject.isNull("contactGender"))
					companyInfo.setContactGender(jsonObject
							.getString("contactGender"));
				if (!jsonObject.isNull("contactPhone"))
					companyInfo.setContactPhone(jsonObject
							.getString("contactPhone"));
				if (!jsonObject.isNull("contactMobile"))
					companyInfo.setContactMobile(jsonObject
							.getString("contactMobile"));
				if (!jsonObject.isNull("contactEmail"))
					companyInfo.setContactEmail(jsonObject
							.getString("contactEmail"));
				if (!jsonObject.isNull("contactQq"))
					companyInfo.setContactQq(jsonObject.getString("contactQq"));
				if (!jsonObject.isNull("contactMsn"))
					companyInfo
							.setContactMsn(jsonObject.getString("contactMsn"));
				if (!jsonObject.isNull("longtitude"))
					companyInfo.setLongtitude(jsonObject
							.getDouble("longtitude"));
				if (!jsonObject.isNull("latitude"))
					companyInfo.setLatitude(jsonObject.getDouble("latitude"));
				if (!jsonObject.isNull("contactUs"))
					companyInfo
							.setContactUs(jsonObject.getString("contactUs"));
				if (!jsonObject.isNull("contactUsPicUrl"))
					companyInfo.setContactUsUrl(jsonObject
							.getString("contactUsPicUrl"));

				return companyInfo;
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		} else
			return null;
	}

	/**
	 * Follows the same pattern as parseMenu: the AppInfo is handed out only after all five fields
	 * copy, and null is returned otherwise. The key qrCodeUrl feeds setQRCodeUrl.
	 */
	public static AppInfo parseAppInfo(String appStr) {
		AppInfo info = null;
		if (!TextUtils.isEmpty(appStr)) {
			try {
				JSONObject obj = new JSONObject(appStr);
				AppInfo parsed = new AppInfo();
				if (!obj.isNull("name"))
					parsed.setName(obj.getString("name"));
				if (!obj.isNull("downloadUrl"))
					parsed.setDownloadUrl(obj.getString("downloadUrl"));
				if (!obj.isNull("qrCodeUrl"))
					parsed.setQRCodeUrl(obj.getString("qrCodeUrl"));
				if (!obj.isNull("description"))
					parsed.setDescription(obj.getString("description"));
				if (!obj.isNull("dateCreated"))
					parsed.setDateCreated(obj.getString("dateCreated"));
				info = parsed;
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return info;
	}

	/**
	 * A response that is not JSON is returned under "errorMessage".
	 */
	public static HashMap<String, Object> parseLogin(String loginInfo) {

		// Has three outcomes. Empty input, or a field that fails to parse, gives null. Text that
		// is not JSON at all gives a map whose "errorMessage" holds the raw text. Otherwise the
		// map's "user" entry is a single User.
		HashMap<String, Object> map = null;
		if (!TextUtils.isEmpty(loginInfo)) {
			try {
				// Parsed once as a probe, so text that is not JSON can be told apart from JSON
				// with bad fields.
				new JSONObject(loginInfo);
			} catch (JSONException e) {
				e.printStackTrace();
				map = new HashMap<String, Object>();
				map.put("errorMessage", loginInfo);
				return map;
			}
			HashMap<String, Object> userMap = new HashMap<String, Object>();
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(loginInfo);
				// tokenId, loginTime and expireTime come from the top level, while id, nickName
				// and iconUrl come from the nested "user" object, and all are merged into one
				// User. Without "user", the User holds only the top-level fields.
				User user = new User();
				if (!jsonObject.isNull("tokenId"))
					user.setTokenId(jsonObject.getString("tokenId"));
				if (!jsonObject.isNull("loginTime"))
					user.setLoginTime(jsonObject.getLong("loginTime"));
				if (!jsonObject.isNull("expireTime"))
					user.setExpireTime(jsonObject.getLong("expireTime"));
				if (!jsonObject.isNull("user")) {
					JSONObject userObj = jsonObject.getJSONObject("user");
					if (!userObj.isNull("id"))
						user.setId(userObj.getInt("id"));
					if (!userObj.isNull("nickName"))
						user.setNickName(userObj.getString("nickName"));
					if (!userObj.isNull("iconUrl"))
						user.setIconUrl(userObj.getString("iconUrl"));
				}
				userMap.put("user", user);
				map = userMap;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	/**
	 * Reads profile fields from the top level rather than from a nested "user" object, and returns
	 * null on empty or invalid input.
	 */
	public static User parseUser(String userJsonStr) {
		if (TextUtils.isEmpty(userJsonStr))
			return null;
		User user = null;
		try {
			JSONObject userObj = new JSONObject(userJsonStr);
			User parsed = new User();
			if (!userObj.isNull("username"))
				parsed.setUsername(userObj.getString("username"));
			if (!userObj.isNull("nickName"))
				parsed.setNickName(userObj.getString("nickName"));
			if (!userObj.isNull("email"))
				parsed.setEmail(userObj.getString("email"));
			if (!userObj.isNull("mobileNumber"))
				parsed.setMobileNumber(userObj.getString("mobileNumber"));
			if (!userObj.isNull("iconUrl"))
				parsed.setIconUrl(userObj.getString("iconUrl"));
			user = parsed;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return user;
	}
}
