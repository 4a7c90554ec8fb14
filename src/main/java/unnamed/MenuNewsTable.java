/*
 * Records which news ids belong to which menu, with each row keyed by the pair (menuId, newsId).
 * saveRelations writes a whole list inside one transaction. Because each row is written with
 * replace, saving a pair that already exists still leaves a single row.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.portal.bean.News;

import java.util.ArrayList;

public class MenuNewsTable extends DbTable {
	
	private String createSql = "create table IF NOT EXISTS "
			+ "elnodor_menu_news_relationnal"
			+ "( menuId integer not null default 0 ,newsId integer not null default 0,primary key (menuId,newsId))";
	
	public void saveRelation(int menuId, long newsId, SQLiteDatabase db)
	{
		ContentValues values=new ContentValues();
		values.put("menuId", menuId);
		values.put("newsId", newsId);
		db.replace("elnodor_menu_news_relationnal", null, values);
	}
	
	public void saveRelations(int menuId, ArrayList<News> newsList, SQLiteDatabase db)
	{
		// A null or empty list returns before beginTransaction, so nothing is written.
		if(newsList==null||newsList.size()==0)
			return;
		db.beginTransaction();
		for(News news:newsList)
		{
			saveRelation(menuId, news.getId(), db);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	

	@Override
	public void create(SQLiteDatabase db) {
		//映射newsId->menuId
		db.execSQL(createSql);
	}

	@Override
	public void recreate(SQLiteDatabase db, int version) {
		// An upgrade discards every stored menu link, because the table is dropped before it is
		// created again.
		dropTable(db);
		create(db);
	}
	

	@Override
	public void dropTable(SQLiteDatabase db) {
		String sql = "DROP TABLE   IF EXISTS "
				+ "elnodor_menu_news_relationnal";
		db.execSQL(sql);
	}
	
}
