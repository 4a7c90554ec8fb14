/*
 * Caches news items in elnodor_news and reads them back by id, or by menu through a join with the
 * menu-news link table. saveNews replaces the row that has the same id and stamps dateline with
 * the current time. saveNewsList wraps many such writes in one transaction. unlinkMenu removes a
 * menu's links and deletes those of its news items that no other menu referenced.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.portal.bean.News;

import java.util.ArrayList;
import java.util.List;

public class NewsTable extends DbTable {

	private String createSql = "create table  IF NOT EXISTS "
			+ "elnodor_news"
			+ "( id integer not null default 0 primary key,"
			+ "name varchar(50) not null default '',"
			+ "summary text not null default '',"
			+ "picUrl varchar(50) not null default '',"
			+ "description text not null default '',"
			+ "dateCreated integer not null default 0,"
			+ "lastUpdated integer not null default 0,"
			+ "sortTop integer not null default 0,"
			+ "clickCount integer not null default 0,"
			+ "isFavorited integer not null default 0,"
			+ "isClicked integer not null default 0,"
			+ "haveVideo integer not null default 0,"
			+ "timestamp integer not null default 0,"
			+ "dateline integer not null default 0 )";


	/**
	 * Reads the row at the cursor's current position. isFavorited and isClicked are stored as
	 * integers, and only the value 1 maps to true.
	 */
	private News readNews(Cursor cursor) {
		News news = new News();
		news.setId(cursor.getLong(cursor.getColumnIndex("id")));
		news.setName(cursor.getString(cursor.getColumnIndex("name")));
		news.setSummary(cursor.getString(cursor.getColumnIndex("summary")));
		news.setPicUrl(cursor.getString(cursor.getColumnIndex("picUrl")));
		news.setDescription(cursor.getString(cursor.getColumnIndex("description")));
		news.setDateCreateTime(cursor.getLong(cursor.getColumnIndex("dateCreated")));
		news.setLastUpdateTime(cursor.getLong(cursor.getColumnIndex("lastUpdated")));
		news.setHaveVideo(cursor.getInt(cursor.getColumnIndex("haveVideo")));
		news.setSortTop(cursor.getLong(cursor.getColumnIndex("sortTop")));
		news.setClickCount(cursor.getInt(cursor.getColumnIndex("clickCount")));
		news.setFavorited(cursor.getInt(cursor.getColumnIndex("isFavorited"))==1?true:false);
		news.setClicked(cursor.getInt(cursor.getColumnIndex("isClicked"))==1?true:false);
		news.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
		return news;
	}
	
	/**
	 * Looks up one item by id. It returns null when no row matches or when reading the row throws,
	 * and it closes the cursor on every path.
	 */
	public News loadNews(long newsId,SQLiteDatabase db)
	{
		News news=null;
		Cursor cursor=db.rawQuery("select * from " + "elnodor_news" + " where id = "+newsId, null);
		if(cursor==null)
			return news;
		try {
			if(cursor.getCount()<=0)
				return news;
			else
			{
				cursor.moveToFirst();
				news=readNews(cursor);
				return news;
			}
		} catch (Exception e) {
			return news;
		}finally{
			if(cursor!=null)
				cursor.close();
		}
	}
	
	public ArrayList<News> loadNewsByMenu(int menuId,SQLiteDatabase db)
	{	
		// Joins news rows to the link rows for menuId and returns at most 50 of them, highest
		// sortTop first and then by ascending id; a menu with 80 linked items yields 50.
		String sql = "select info.* from " + "elnodor_news" + " as info"+
				" INNER JOIN "+ "elnodor_menu_news_relationnal" +" as rule"+
				" on info.id = rule.newsId and rule.menuId = " + menuId+
				" ORDER BY info.sortTop DESC,info.id ASC "+
				" limit '50' offset '0'";
		ArrayList<News> newsList=new ArrayList<News>();
		Cursor cursor=null;
		try {
			cursor=db.rawQuery(sql, null);
			// Unlike loadNews, no match gives an empty list, never null.
			if(cursor==null||cursor.getCount()<=0)
				return newsList;
			else
			{
				cursor.moveToFirst();
				do {
					newsList.add(readNews(cursor));
				} while (cursor.moveToNext());
				return newsList;
			}
		} finally{
			if(cursor!=null)
				cursor.close();
		}
	}
	@Override
	public void create(SQLiteDatabase db) {
		db.execSQL(createSql);
	}

	@Override
	public void recreate(SQLiteDatabase db, int version) {
		// An upgrade empties the news cache.
		dropTable(db);
		create(db);
	}
	
	public void saveNews(News news,SQLiteDatabase db)
	{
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
		// ContentValues stores these booleans as 1 or 0, which are the values readNews compares
		// against.
		values.put("isFavorited", news.isFavorited());
		values.put("isClicked", news.isClicked());
		values.put("haveVideo", news.getHaveVideo());
		values.put("timestamp", news.getTimestamp());
		// dateline records when the row was cached, using the device clock rather than any value
		// from the News object.
		values.put("dateline", System.currentTimeMillis());
		db.replace("elnodor_news", null, values);
	}

	/**
	 * Writes the whole list inside one transaction. A null or empty list returns before any
	 * transaction starts.
	 */
	public void saveNewsList(List<News> newsList,SQLiteDatabase db)
	{
		if(newsList==null||newsList.size()==0)
			return;
		db.beginTransaction();
		for(News news:newsList)
		{
			saveNews(news, db);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public void unlinkMenu(int menuId,SQLiteDatabase db)
	{
	
		ArrayList<Long> newsIdList=new ArrayList<Long>();
		ArrayList<Long> signalNewsIdList=new ArrayList<Long>();
		String sqlGetNewsList="select " + "newsId" + " from "
				+ "elnodor_menu_news_relationnal" + " where " + "menuId" + " = '"
				+ menuId + "'";
		Cursor cursor=null;
		Cursor signalCursor=null;
		try {
			cursor=db.rawQuery(sqlGetNewsList, null);
			if(cursor!=null&&cursor.getCount()>0)
			{
				cursor.moveToFirst();
				do{
					newsIdList.add(cursor.getLong(cursor.getColumnIndex("newsId")));
				}while(cursor.moveToNext());
			}
			// Counting happens before this menu's links are deleted, so an id with count 1 here is
			// linked only to this menu. For example, news 7 linked to menus 2 and 3 has count 2
			// and survives when menu 2 is unlinked.
			String sqlGetSignalNewsId="select newsId from "+
					 "elnodor_menu_news_relationnal"+" "+
					"group by newsId "+
					"having count(newsId) = 1";
			signalCursor=db.rawQuery(sqlGetSignalNewsId, null);
			if(signalCursor!=null&&signalCursor.getCount()>0)
			{
				signalCursor.moveToFirst();
				do{
					signalNewsIdList.add(signalCursor.getLong(signalCursor.getColumnIndex("newsId")));
				}while(signalCursor.moveToNext());
			}
			String sqlDeleteRelation="delete from "
					   + "elnodor_menu_news_relationnal"+" where "+"menuId"+" = '"+menuId+"'";
			db.execSQL(sqlDeleteRelation);
			db.beginTransaction();
			for(long id:newsIdList)
			{
			
				// A news row is deleted only if it was in this menu and had no other link.
				if(signalNewsIdList.contains(id))
				{
					String sqlDeleteNews="delete from " + "elnodor_news" + " where "
							+ "id" + " = '" + id + "'";
					db.execSQL(sqlDeleteNews);
				}
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		} finally{
			if(cursor!=null)
				cursor.close();
			if(signalCursor!=null)
				signalCursor.close();
		}
	}
	


	@Override
	public void dropTable(SQLiteDatabase db) {
		String sql = "DROP TABLE IF EXISTS "
				+ "elnodor_news";
		db.execSQL(sql);
	}

}
