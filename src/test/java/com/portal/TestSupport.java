package com.portal;

import com.portal.bean.News;

import java.lang.reflect.Field;

import unnamed.PortalDatabase;

/** Helpers shared by the tests. */
final class TestSupport {
	private TestSupport() {
	}

	/** Each Robolectric test has a new application and database folder: drop the old helper. */
	static void resetDatabase() throws Exception {
		Field instance = PortalDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	static News news(long id, String name) {
		News news = new News();
		news.setId(id);
		news.setName(name);
		news.setSummary(name + "摘要");
		return news;
	}
}
