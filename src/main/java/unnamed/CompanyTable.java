/*
 * Keeps a company profile in a local SQLite table and reads it back as a CompanyInfo.
 * queryCompanyInfo runs a plain select, takes the first row if there is one and hands it to
 * readCompanyInfo, which fills the bean column by column. The create, upgrade and drop methods are
 * called by the database helper. An upgrade drops the table and builds it again, so the stored
 * profile is discarded.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.portal.bean.CompanyInfo;

public class CompanyTable extends DbTable {
    /**
     * Every column is not null with a default of empty text or 0, so columns left out of an insert
     * read back as '' or 0 rather than null.
     */
    String createSql = "create table  IF NOT EXISTS elnodor_company ( id interger not null default 0 primary key,name varchar(50) not null default '',webSite varchar(256) not null default '',description text not null default '',descriptionPicUrl text not null default '',logo varchar(256) not null default '',country varchar(50) not null default '',city varchar(10) not null default '',province varchar(10) not null default '',address varchar(100) not null default '',contactPhone varchar(20) not null default '',contactMobile varchar(20) not null default '',contactEmail varchar(50) not null default '',contactQq varchar(50) not null default '',contactName varchar(50) not null default '',contactGender varchar(50) not null default '',postCode varchar(50) not null default '',contactMsn varchar(50) not null default '',longtitude double not null default 0,latitude double not null default 0,contactUs text not null default '',contactUsUrl varchar(50) not null default '')";

    /**
     * Copies every column except id into a new CompanyInfo, so the returned bean's id keeps
     * whatever value CompanyInfo starts with. Longitude comes from the column spelled longtitude,
     * matching the schema.
     */
    private CompanyInfo readCompanyInfo(Cursor cursor) {
        CompanyInfo companyInfo = new CompanyInfo();
        companyInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
        companyInfo.setWebSite(cursor.getString(cursor.getColumnIndex("webSite")));
        companyInfo.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        companyInfo.setDescriptionPicUrl(cursor.getString(cursor.getColumnIndex("descriptionPicUrl")));
        companyInfo.setLogo(cursor.getString(cursor.getColumnIndex("logo")));
        companyInfo.setCountry(cursor.getString(cursor.getColumnIndex("country")));
        companyInfo.setCity(cursor.getString(cursor.getColumnIndex("city")));
        companyInfo.setProvince(cursor.getString(cursor.getColumnIndex("province")));
        companyInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        companyInfo.setContactPhone(cursor.getString(cursor.getColumnIndex("contactPhone")));
        companyInfo.setContactMobile(cursor.getString(cursor.getColumnIndex("contactMobile")));
        companyInfo.setContactEmail(cursor.getString(cursor.getColumnIndex("contactEmail")));
        companyInfo.setContactQq(cursor.getString(cursor.getColumnIndex("contactQq")));
        companyInfo.setContactName(cursor.getString(cursor.getColumnIndex("contactName")));
        companyInfo.setContactGender(cursor.getString(cursor.getColumnIndex("contactGender")));
        companyInfo.setPostCode(cursor.getString(cursor.getColumnIndex("postCode")));
        companyInfo.setContactMsn(cursor.getString(cursor.getColumnIndex("contactMsn")));
        companyInfo.setLongtitude(cursor.getDouble(cursor.getColumnIndex("longtitude")));
        companyInfo.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
        companyInfo.setContactUs(cursor.getString(cursor.getColumnIndex("contactUs")));
        companyInfo.setContactUsUrl(cursor.getString(cursor.getColumnIndex("contactUsUrl")));
        return  companyInfo;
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

    @Override
    public void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE  IF EXISTS elnodor_company ");
    }

    public CompanyInfo queryCompanyInfo(SQLiteDatabase db) {
        CompanyInfo companyInfo = null;
        // The query runs before the try, so an error from rawQuery itself reaches the caller,
        // while errors reading the row are swallowed below.
        Cursor cursor = db.rawQuery("select * from elnodor_company",
                null);
        try {
            // Only the first row is read; any further rows are ignored, and an empty table yields
            // null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                companyInfo = readCompanyInfo(cursor);
            }

        } catch (Exception e) {
            // read failure leaves companyInfo as it was
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return companyInfo;

    }


}
