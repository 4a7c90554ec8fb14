/*
 * Stores adverts in a local SQLite table and reads them back as Advert objects. saveAdvert upserts
 * one advert by id, saveAdverts wraps many such writes in one transaction, and queryAdverts
 * rebuilds every row through readAdvert. The helper calls the create, upgrade and drop methods,
 * and an upgrade drops the table, discarding its rows.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.portal.bean.Advert;

import java.util.ArrayList;
import java.util.List;

public class AdvertTable extends DbTable {
	private String createSql = "create table IF NOT EXISTS elnodor_advert( id integer not null default 0 primary key,name varchar(50) not null default '',picUrl varchar(256) not null default '',url vachar(256) not null default '',newsId integer not null default 0,clickCount integer not null default 0,dateline integer not null default 0)";
	/**
	 * Expects the cursor to be on a row already; dateline is written on save but not read back.
	 */
	private Advert readAdvert(Cursor cursor) {
		Advert advert = new Advert();
		advert.setId(cursor.getLong(cursor.getColumnIndex("id")));
		advert.setName(cursor.getString(cursor.getColumnIndex("name")));
		advert.setPicUrl(cursor.getString(cursor.getColumnIndex("picUrl")));
		advert.setUrl(cursor.getString(cursor.getColumnIndex("url")));
		advert.setNewsId(cursor.getLong(cursor.getColumnIndex("newsId")));
		advert.setClickCount(cursor.getInt(cursor.getColumnIndex("clickCount")));
		return advert;
	}

	@Override
	public void createTable(SQLiteDatabase db) {
		db.execSQL(createSql);
	}

	@Override
	public void upgradeTable(SQLiteDatabase db, int version) {
		// The version argument is unused; every upgrade rebuilds an empty table.
		dropTable(db);
		createTable(db);
	}

	public void saveAdvert(Advert advert, SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		values.put("id", advert.getId());
		values.put("name", advert.getName());
		values.put("picUrl", advert.getPicUrl());
		values.put("url", advert.getUrl());
		values.put("newsId", advert.getNewsId());
		values.put("clickCount", advert.getClickCount());
		// dateline is the local save time in milliseconds, not a field of the advert.
		values.put("dateline", System.currentTimeMillis());
		// replace removes any row with the same id first, so saving an advert twice leaves one row
		// with the newer values.
		db.replace("elnodor_advert", null, values);
	}

	public void saveAdverts(List<Advert> adverts, SQLiteDatabase db) {
	    if(adverts == null || adverts.size() == 0) {
	        return ;
	    }
 		db.beginTransaction();
		for (int i = 0;i < adverts.size();i++) {
			saveAdvert(adverts.get(i), db);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	@Override
	public void dropTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE  IF EXISTS elnodor_advert");
	}
	
	public void clearAdverts(SQLiteDatabase db) {
		db.execSQL("DELETE FROM elnodor_advert");
	}

	public ArrayList<Advert> queryAdverts(SQLiteDatabase db) {
		ArrayList<Advert> adverts = new ArrayList<Advert>();
		Cursor cursor = null;
		try {
			// Newest ids come first; if a read fails, the error is printed and the rows read so
			// far are still returned.
			cursor = db.rawQuery("select * from elnodor_advert ORDER BY id desc",
					null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					adverts.add(readAdvert(cursor));
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		return adverts;
	}
}
