/*
 * Checks the portal's data layer against a local backend: building the endpoint settings from the
 * app's config, posting JSON through HttpUtil, parsing replies with BeanJsonParser, and the news
 * and favorite tables of PortalDatabase. Before every test the backend is started and TestSupport
 * resets the database, so the caching tests begin from that reset state. The concurrency test uses
 * its own blocking HTTP server instead of the backend, so that two posts on the shared HttpUtil
 * instance overlap in a known order.
 */
package com.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.portal.bean.CompanyInfo;
import com.portal.bean.Config;
import com.portal.bean.News;
import com.portal.bean.Post;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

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
		// Runs before each test, so every test finds the backend up and the database reset.
		BackendServer.start();
		TestSupport.resetDatabase();
	}

	@Test
	public void loadConfigBuildsTheEndpointsFromDataJson() {
		// loadConfig both returns the Config and fills the static ApiEndpoints fields, which the
		// asserts below read directly.
		Config config = PortalUtils.loadConfig(RuntimeEnvironment.getApplication());
		assertEquals("http://localhost:18080/portal/ptlNews/listByPage", ApiEndpoints.MENU_NEWS);
		assertEquals("http://localhost:18080/portal/errorLog", ApiEndpoints.EXCEPTION_FEEDBACK);
		assertEquals(ApiEndpoints.discussLoginUrl, ApiEndpoints.LOGIN);
		assertEquals("1", config.getAppId());
		// Index 1 is the second menu of the loaded list, expected to carry id 30.
		assertEquals(30, config.getMenuList().get(1).getId());
	}

	@Test
	public void aNewsPageIsFetchedAndParsedWithItsTotal() throws Exception {
		// A first-page request: offset 0 with max 20 should return exactly 20 items, while a total
		// above 20 shows that more pages exist.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cid", "1");
		params.put("appid", "1");
		params.put("menuId", "10");
		params.put("offset", "0");
		params.put("max", "20");
		// The map is sent as the JSON body; parseDataField takes the reply's data part, which
		// parseNewsPage splits into a "result" list and a "total" count.
		String body = new HttpUtil().httpPost(ApiEndpoints.MENU_NEWS, AdNewsJsonBuilder.mapToJson(params));
		HashMap<String, Object> page = BeanJsonParser.parseNewsPage(BeanJsonParser.parseDataField(body));
		ArrayList<?> news = (ArrayList<?>) page.get("result");
		assertEquals(20, news.size());
		assertTrue((Integer) page.get("total") > 20);
		assertFalse(((News) news.get(0)).getName().isEmpty());
	}

	@Test
	public void httpPostGivesNullOnANon200Reply() {
		// An unknown path makes the server answer with a non-200 status, and httpPost is expected
		// to return null instead of any body.
		assertNull(new HttpUtil().httpPost(ApiEndpoints.interfaceUrl + "/no/such/path", "{}"));
	}

	@Test
	public void aPostThatEndsWhileAnotherIsUnderwayOnTheSharedInstanceLeavesTheOtherItsReply() throws Exception {
		// Order of events: /first signals firstArrived and then waits for secondArrived; /second
		// signals secondArrived and then waits for firstDone. So /first can reply only while
		// /second is in flight, and /second can reply only after the test has read /first's reply.
		CountDownLatch firstArrived = new CountDownLatch(1), secondArrived = new CountDownLatch(1), firstDone = new CountDownLatch(1);
		// Port 0 lets the system pick a free loopback port, which is read back when the URL is
		// built.
		HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// A pool lets both handlers block at the same time; with a single handler thread, /second
		// would never be served while /first waits, and both would run into the 10 s timeouts.
		slow.setExecutor(Executors.newCachedThreadPool());
		slow.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			try {
				(path.equals("/first") ? firstArrived : secondArrived).countDown();
				(path.equals("/first") ? secondArrived : firstDone).await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				// The interrupt is wrapped because IOException is the only checked exception the
				// handler may throw.
				throw new IOException(e);
			}
			// The length is counted in chars, which equals bytes here because both paths are
			// ASCII.
			ex.sendResponseHeaders(200, path.length());
			ex.getResponseBody().write(path.getBytes("UTF-8"));
			ex.close();
		});
		slow.start();
		String url = "http://localhost:" + slow.getAddress().getPort();
		try {
			FutureTask<String> first = new FutureTask<String>(() -> HttpUtil.getInstance().httpPost(url + "/first", "{}"));
			FutureTask<String> second = new FutureTask<String>(() -> HttpUtil.getInstance().httpPost(url + "/second", "{}"));
			new Thread(first).start();
			// Waiting here makes sure /first has reached the server before /second is sent.
			firstArrived.await(10, TimeUnit.SECONDS);
			new Thread(second).start();
			assertEquals("/first", first.get(10, TimeUnit.SECONDS));
			// Only now may /second reply, so it ends after /first has already finished on the same
			// instance.
			firstDone.countDown();
			assertEquals("/second", second.get(10, TimeUnit.SECONDS));
		} finally {
			// stop(0) closes the server at once, without waiting for open exchanges.
			slow.stop(0);
		}
	}

	@Test
	public void theWordNullAndNullFieldsLeaveAPostANewsPageAndTheCompanyWhole() throws Exception {
		// Text that merely contains "null" must be kept as it is, while real JSON nulls must be
		// skipped without failing the parse.
		Post post = BeanJsonParser.parsePost("{\"id\":5,\"content\":\"null值\",\"replyCount\":null,\"user\":null}");
		assertEquals("null值", post.getContent());
		HashMap<String, Object> page = BeanJsonParser.parseNewsPage("{\"total\":null,\"result\":[{\"id\":7,\"summary\":\"nullable\",\"clickCount\":null}]}");
		assertEquals("nullable", ((News) ((ArrayList<?>) page.get("result")).get(0)).getSummary());
		// The key "longtitude" is spelled the way the parser reads it; its null must not stop
		// latitude 39.9 from being set.
		CompanyInfo company = BeanJsonParser.parseCompanyInfo("{\"description\":\"annulled\",\"longtitude\":null,\"latitude\":39.9}");
		assertEquals("annulled", company.getDescription());
		assertEquals(39.9, company.getLatitude(), 0);
	}

	@Test
	public void theNewsCacheIsKeptByMenuAndDeletedByMenu() {
		PortalDatabase db = PortalDatabase.getInstance(RuntimeEnvironment.getApplication());
		ArrayList<News> list = new ArrayList<News>();
		list.add(TestSupport.news(1, "甲"));
		list.add(TestSupport.news(2, "乙"));
		list.get(0).setFavorited(true);
		// News 1 is saved under both menu 7 and menu 8, which tests whether cached rows are kept
		// apart by menu.
		db.saveNewsList(list, 7);
		db.saveNewsList(new ArrayList<News>(list.subList(0, 1)), 8);

		assertEquals(2, db.getNewsList(7).size());
		// The favorited flag is stored with the cached row and comes back on read.
		assertTrue(db.getNewsList(7).get(0).isFavorited());
		assertFalse(db.getNews(2).isFavorited());
		// Deleting menu 7 must leave the copy of news 1 that was saved under menu 8.
		db.deleteNews(7);
		assertTrue(db.getNewsList(7).isEmpty());
		assertEquals("甲", db.getNewsList(8).get(0).getName());
	}

	@Test
	public void saveFavoriteTogglesByTheItemsFlag() {
		PortalDatabase db = PortalDatabase.getInstance(RuntimeEnvironment.getApplication());
		News news = TestSupport.news(5, "收藏");
		news.setFavorited(true);
		// saveFavorite adds or removes the item according to its own favorited flag, not by
		// flipping the stored state.
		db.saveFavorite(news);
		assertTrue(db.isFavorite(5));
		assertEquals(1, db.getFavorites().size());

		news.setFavorited(false);
		db.saveFavorite(news);
		assertFalse(db.isFavorite(5));

		news.setFavorited(true);
		db.saveFavorite(news);
		// removeFavorite works by id, whatever the flag of the stored item.
		db.removeFavorite(5);
		assertTrue(db.getFavorites().isEmpty());
	}
}
