package com.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.portal.bean.Config;
import com.portal.bean.News;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;
import unnamed.AdNewsJsonBuilder;
import unnamed.ApiEndpoints;
import unnamed.BeanJsonParser;
import unnamed.HttpUtil;
import unnamed.PortalDatabase;
import unnamed.PortalUtils;

/** The data layer: settings, transport, parsing and the SQLite caches. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

	@Before
	public void setUp() throws Exception {
		BackendServer.start();
		TestSupport.resetDatabase();
	}

	@Test
	public void loadConfigBuildsTheEndpointsFromDataJson() {
		Config config = PortalUtils.loadConfig(RuntimeEnvironment.getApplication());
		assertEquals("http://localhost:18080/portal/ptlNews/listByPage", ApiEndpoints.MENU_POSTS);
		assertEquals("http://localhost:18080/portal/errorLog", ApiEndpoints.EXCEPTION_FEEDBACK);
		assertEquals(ApiEndpoints.discussLoginUrl, ApiEndpoints.LOGIN);
		assertEquals("1", config.getAppId());
		assertEquals(30, config.getMenuList().get(1).getId());
	}

	@Test
	public void aNewsPageIsFetchedAndParsedWithItsTotal() throws Exception {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cid", "1");
		params.put("appid", "1");
		params.put("menuId", "10");
		params.put("offset", "0");
		params.put("max", "20");
		String body = new HttpUtil().httpPost(ApiEndpoints.MENU_POSTS, AdNewsJsonBuilder.mapToJson(params));
		HashMap<String, Object> page = BeanJsonParser.parseNewsPage(BeanJsonParser.parseDataField(body));
		ArrayList<?> news = (ArrayList<?>) page.get("result");
		assertEquals(20, news.size());
		assertTrue((Integer) page.get("total") > 20);
		assertFalse(((News) news.get(0)).getName().isEmpty());
	}

	@Test
	public void httpPostGivesNullOnANon200Reply() {
		assertNull(new HttpUtil().httpPost(ApiEndpoints.interfaceUrl + "/no/such/path", "{}"));
	}

	@Test
	public void theNewsCacheIsKeptByMenuAndDeletedByMenu() {
		PortalDatabase db = PortalDatabase.getInstance(RuntimeEnvironment.getApplication());
		ArrayList<News> list = new ArrayList<News>();
		list.add(TestSupport.news(1, "甲"));
		list.add(TestSupport.news(2, "乙"));
		db.saveNewsList(list, 7);
		db.saveNewsList(new ArrayList<News>(list.subList(0, 1)), 8);

		assertEquals(2, db.getNewsList(7).size());
		db.deleteNews(7);
		assertTrue(db.getNewsList(7).isEmpty());
		assertEquals("甲", db.getNewsList(8).get(0).getName());
	}

	@Test
	public void saveFavoriteTogglesByTheItemsFlag() {
		PortalDatabase db = PortalDatabase.getInstance(RuntimeEnvironment.getApplication());
		News news = TestSupport.news(5, "收藏");
		news.setFavorited(true);
		db.saveFavorite(news);
		assertTrue(db.isFavorite(5));
		assertEquals(1, db.getFavorites().size());

		news.setFavorited(false);
		db.saveFavorite(news);
		assertFalse(db.isFavorite(5));

		news.setFavorited(true);
		db.saveFavorite(news);
		db.removeFavorite(5);
		assertTrue(db.getFavorites().isEmpty());
	}
}
