/*
 * Caches menus in elnodor_menu, grouped by an attach value. saveMenus replaces a whole group in
 * one transaction: it deletes every row with that attach value and then inserts the new list.
 * loadMenus reads a group back ordered by sortTop descending, then id ascending. Rows are keyed by
 * id alone, so a menu saved under a second attach value moves to that group.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.portal.bean.Menu;

import java.util.ArrayList;

public class MenuTable extends DbTable {
	
	private String createSql = "CREATE TABLE IF NOT EXISTS "
			+ "elnodor_menu"
			+ "( id  INTEGER NOT NULL DEFAULT 0 PRIMARY KEY, " +
					"name VARCHAR(100) NOT NULL DEFAULT '', " +
					"picUrl VARCHAR(256) NOT NULL DEFAULT '', " +
					"summary TEXT NOT NULL DEFAULT '', " +
					"attach  INTEGER NOT NULL DEFAULT 0, " +
					"sortTop INTEGER NOT NULL DEFAULT 0)";
	
	/**
	 * Builds a Menu from the cursor's current row; the column names read here must match those in
	 * createSql.
	 */
	private Menu readMenu(Cursor cursor)
	{
		Menu menu=new Menu();
		menu.setId(cursor.getInt(cursor.getColumnIndex("id")));
		menu.setName(cursor.getString(cursor.getColumnIndex("name")));
		menu.setPicUrl(cursor.getString(cursor.getColumnIndex("picUrl")));
		menu.setSortTop(cursor.getLong(cursor.getColumnIndex("sortTop")));
		menu.setSummary(cursor.getString(cursor.getColumnIndex("summary")));
		menu.setAttach(cursor.getInt(cursor.getColumnIndex("attach")));
		return menu;
	}
	
	private void deleteByAttach(int attach,SQLiteDatabase db)
	{
		String sql="DELETE FROM "+"elnodor_menu"+" WHERE attach = "+attach;
		db.execSQL(sql);
	}
	
	/**
	 * The stored attach comes from the argument, not from the Menu object, so every row written by
	 * saveMenus lands in the group being replaced.
	 */
	private void insertMenu(Menu menu,int attach,SQLiteDatabase db)
	{
		ContentValues values=new ContentValues();
		values.put("id", menu.getId());
		values.put("name", menu.getName());
		values.put("picUrl", menu.getPicUrl());
		values.put("sortTop", menu.getSortTop());
		values.put("summary", menu.getSummary());
		values.put("attach", attach);
		db.replace("elnodor_menu", null, values);
	}
	

	@Override
	public void create(SQLiteDatabase db) {
		db.execSQL(createSql);
	}

	@Override
	public void recreate(SQLiteDatabase db, int version) {
		dropTable(db);
		create(db);
	}
	
	public void saveMenus(ArrayList<Menu> menus, int attach, SQLiteDatabase db)
	{
		// A null or empty list returns early, so it never clears an existing group.
		if(menus==null||menus.size()==0)
			return;
		db.beginTransaction();
		deleteByAttach(attach, db);
		for(Menu menu:menus)
		{
			insertMenu(menu, attach, db);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public ArrayList<Menu> loadMenus(SQLiteDatabase db,int attach)
	{
		String sql="SELECT * FROM " + "elnodor_menu" + " WHERE attach = "+attach+" ORDER BY sortTop  DESC, id ASC";
		Cursor cursor=null;
		try {
			ArrayList<Menu> menus=new ArrayList<Menu>();
			cursor=db.rawQuery(sql, null);
			// An empty group gives null rather than an empty list, and so does any exception while
			// reading, so callers must check for null.
			if(cursor==null||cursor.getCount()<=0)
				return null;
			cursor.moveToFirst();
			do {
				menus.add(readMenu(cursor));
			} while (cursor.moveToNext());
			return menus;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			if(cursor!=null)
				cursor.close();
		}
	}

	@Override
	public void dropTable(SQLiteDatabase db) {
		String sql = "DROP TABLE   IF EXISTS  "
				+ "elnodor_menu";
		db.execSQL(sql);
	}
}
