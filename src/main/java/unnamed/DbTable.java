/*
 * Common base for the database tables, with empty create and upgrade hooks, so a subclass
 * overrides only the pair it uses; dropTable has no default, so every table must supply it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the tables of portal.db. Some tables override create/recreate, the others
 * createTable/upgradeTable; PortalDatabase calls the pair that each table uses.
 */
public abstract class DbTable {

	public void create(SQLiteDatabase db) {
	}

	public void createTable(SQLiteDatabase db) {
	}

	public void recreate(SQLiteDatabase db, int version) {
	}

	public void upgradeTable(SQLiteDatabase db, int version) {
	}

	public abstract void dropTable(SQLiteDatabase db);
}
