/*
 * Keeps a single cached JSON string in the elnodor_homejson table. saveJson always writes row id 1
 * using replace, so each save overwrites the previous text. loadJson returns the json column of
 * the first row returned, or null when the table is empty.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class HomeJsonTable extends DbTable {
	String createSql = "create table  IF NOT EXISTS "
			+ "elnodor_homejson"  + "( id interger not null default 0 primary key,json text not null default '')";

	@Override
	public void create(SQLiteDatabase db) {
		db.execSQL(createSql);
	}

	@Override
	public void recreate(SQLiteDatabase db, int version) {
		// An upgrade discards the cached JSON, because the table is dropped and then created again
		// empty.
		dropTable(db);
		create(db);
	}

	public void saveJson(String json, SQLiteDatabase db)
	{
		
		ContentValues values=new ContentValues();
		values.put("id", 1);
		values.put("json", json);
		db.replace("elnodor_homejson", null, values);
	}

	@Override
	public void dropTable(SQLiteDatabase db) {
		String sql = "drop table  IF EXISTS "
				+ "elnodor_homejson";
		db.execSQL(sql);
		
	}
	
	public String loadJson(SQLiteDatabase db)
	{
		String json=null;
		Cursor cursor=null;
		try{
			cursor=db.rawQuery("select json from " + "elnodor_homejson"+" ", null);
			if(cursor==null)
				return json;
			if(cursor.getCount()<=0)
				return json;
			else
			{
				cursor.moveToFirst();
				json=cursor.getString(cursor.getColumnIndex("json"));
				return json;
			}
		}finally{
			if (cursor != null) {
				cursor.close();
			}
		}
	}

}
