/*
 * Defines the elnodor_timestamp table, which holds one row per menuId with its timestamp. recreate
 * drops the table before creating it, so all stored timestamps are lost on an upgrade.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

//存储各菜单的时间戳
public class TimestampTable extends DbTable {

	private String createSql = "create table  IF NOT EXISTS "
			+ "elnodor_timestamp" 
			+ " ( menuId integer not null default 0 primary key," +
					"timestamp integer not null default 0)";
	

	@Override
	public void create(SQLiteDatabase db) {
		db.execSQL(createSql);
	}

	@Override
	public void recreate(SQLiteDatabase db, int version) {
		dropTable(db);
		create(db);
	}
	

	@Override
	public void dropTable(SQLiteDatabase db) {
		String sql = "DROP TABLE IF EXISTS  "
				+ "elnodor_timestamp" + "  ";
		db.execSQL(sql);
		
	}

	
}
