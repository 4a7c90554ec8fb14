/*
 * Persists news items marked as favorites in a local SQLite table keyed by the news id.
 * saveFavorite checks the item's favorited flag and either upserts the row or deletes it through
 * deleteFavorite, so one call keeps the table in step with the flag. isFavorite checks for a row
 * with a given id, and queryFavorites turns every row back into News through readNews. The
 * helper's upgrade path drops and recreates the table, clearing all favorites.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.portal.bean.News;

import java.util.ArrayList;

public class FavoritesTable extends DbTable {
	private String createSql = "create table  IF NOT EXISTS elnodor_favorites( id integer not null default 0 primary key,name varchar(50) not null default '',summary text not null default '',picUrl varchar(50) not null default '',detailImage varchar(50) not null default '',description text not null default '',descriptionUrl text not null default '',detailImages text not null default '',dateCreated integer not null default 0,lastUpdated integer not null default 0,sortTop integer not null default 0,clickCount integer not null default 0,isClicked integer not null default 0,haveVideo integer not null default 0,timestamp integer not null default 0,dateline integer not null default 0 )";

	/**
	 * Reads only columns that saveFavorite writes; detailImage, descriptionUrl and detailImages
	 * are not read. isClicked is compared with 1 because the Boolean put in saveFavorite is stored
	 * as 1 or 0.
	 */
	private News readNews(Cursor cursor) {
		News news = new News();
		news.setId(cursor.getLong(cursor.getColumnIndex("id")));
		news.setName(cursor.getString(cursor.getColumnIndex("name")));
		news.setSummary(cursor.getString(cursor.getColumnIndex("summary")));
		news.setPicUrl(cursor.getString(cursor.getColumnIndex("picUrl")));
		news.setDescription(cursor.getString(cursor
				.getColumnIndex("description")));
		news.setDateCreateTime(cursor.getLong(cursor
				.getColumnIndex("dateCreated")));
		news.setLastUpdateTime(cursor.getLong(cursor
				.getColumnIndex("lastUpdated")));
		news.setHaveVideo(cursor.getInt(cursor.getColumnIndex("haveVideo")));
		news.setSortTop(cursor.getLong(cursor.getColumnIndex("sortTop")));
		news.setClickCount(cursor.getInt(cursor.getColumnIndex("clickCount")));
		news.setClicked(cursor.getInt(cursor.getColumnIndex("isClicked")) == 1 ? true
				: false);
		news.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
		return news;
	}

	public void deleteFavorite(long newsId, SQLiteDatabase db) {
		db.execSQL("DELETE from elnodor_favorites where id = " + newsId);
	}

	@Override
	public void createTable(SQLiteDatabase db) {
		db.execSQL(createSql);
	}

	@Override
	public void upgradeTable(SQLiteDatabase db, int version) {
		dropTable(db);
		createTable(db);
	}

	/**
	 * A News whose flag is off removes any stored row with its id, so callers can pass the same
	 * object after toggling either way.
	 */
	public void saveFavorite(News news, SQLiteDatabase db) {
		if (news.isFavorited()) {
			ContentValues values = new ContentValues();
			values.put("id", news.getId());
			values.put("name", news.getName());
			values.put("summary", news.getSummary());
			values.put("picUrl", news.getPicUrl());
			values.put("description", news.getDescription());
			values.put("dateCreated", news.getDateCreateTime());
			values.put("lastUpdated", news.getLastUpdateTime());
			values.put("sortTop", news.getSortTop());
			values.put("clickCount", news.getClickCount());
			values.put("isClicked", news.isClicked());
			values.put("timestamp", news.getTimestamp());
			values.put("haveVideo", news.getHaveVideo());
			values.put("dateline", System.currentTimeMillis());
			// replace overwrites an existing row with the same id, so favoriting an item again
			// refreshes the stored fields and dateline.
			db.replace("elnodor_favorites", null, values);
		} else {
			this.deleteFavorite(news.getId(), db);
		}
	}

	@Override
	public void dropTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE  IF EXISTS elnodor_favorites");
	}

	public boolean isFavorite(long newsId, SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select * from elnodor_favorites where id="
				+ newsId, null);
		try {
			// Any matching row counts; because id is the primary key, there is at most one.
			if (cursor != null && cursor.getCount() > 0) {
				return true;
			}
		} catch (Exception e) {
			// treated as not a favorite
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}

	public ArrayList<News> queryFavorites(SQLiteDatabase db) {
		ArrayList<News> newses = new ArrayList<News>();
		Cursor cursor = db.rawQuery("select * from elnodor_favorites", null);
		try {
			if (cursor != null) {
				// The result of moveToFirst is not checked, so the do-while always reads once
				// before testing moveToNext.
				cursor.moveToFirst();
				do {
					newses.add(readNews(cursor));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			// an empty table ends up here and yields an empty list
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return newses;
	}

}
