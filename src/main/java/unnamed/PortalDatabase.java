/*
 * Opens the app's SQLite file, portal.db at schema version 3, and routes each read or write to the
 * table object that owns that data. One shared instance is kept, and each call fetches a readable
 * or writable database from SQLiteOpenHelper and passes it on to a table object, which runs the
 * SQL. onCreate builds every table when the file is first created. onUpgrade hands the new version
 * to each table's upgrade or recreate method; the advert, favorites and company tables drop and
 * rebuild themselves there, losing their rows.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.portal.bean.Advert;
import com.portal.bean.CompanyInfo;
import com.portal.bean.Menu;
import com.portal.bean.News;

import java.util.ArrayList;

public class PortalDatabase extends SQLiteOpenHelper {

    /**
     * Created by the first getInstance call and reused afterwards; context arguments passed on
     * later calls are ignored.
     */
    private static PortalDatabase instance = null;
    private MenuTable menuTable = new MenuTable();
    private NewsTable newsTable = new NewsTable();
    private AdvertTable advertTable = new AdvertTable();
    private MenuNewsTable menuNewsTable = new MenuNewsTable();
    private FavoritesTable favoritesTable = new FavoritesTable();
    private TimestampTable timestampTable = new TimestampTable();
    private CompanyTable companyTable = new CompanyTable();
    private HomeJsonTable homeJsonTable = new HomeJsonTable();

    private PortalDatabase(Context context) {
        // Raising this version makes SQLiteOpenHelper call onUpgrade the next time an older file
        // is opened.
        super(context, "portal.db", null, 3);
    }

    public static PortalDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new PortalDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        menuTable.create(db);
        newsTable.create(db);
        advertTable.createTable(db);
        menuNewsTable.create(db);
        timestampTable.create(db);
        favoritesTable.createTable(db);
        companyTable.createTable(db);
        homeJsonTable.create(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        menuTable.recreate(db, newVersion);
        newsTable.recreate(db, newVersion);
        advertTable.upgradeTable(db, newVersion);
        menuNewsTable.recreate(db, newVersion);
        timestampTable.recreate(db, newVersion);
        favoritesTable.upgradeTable(db, newVersion);
        companyTable.upgradeTable(db,newVersion);
        homeJsonTable.recreate(db,newVersion);
    }

    public ArrayList<Menu> getMenus(int parentId) {
        return menuTable.loadMenus(getReadableDatabase(), parentId);
    }

    /**
     * The news row and its link to menuId are written by separate calls on separate tables.
     */
    public void saveNews(News news, int menuId) {
        newsTable.saveNews(news, getWritableDatabase());
        menuNewsTable.saveRelation(menuId, news.getId(), getWritableDatabase());
    }

    public void saveNewsList(ArrayList<News> newsList, int menuId) {
        newsTable.saveNewsList(newsList, getWritableDatabase());
        menuNewsTable.saveRelations(menuId, newsList, getWritableDatabase());
    }

    public void saveMenus(ArrayList<Menu> menus, int parentId) {
        menuTable.saveMenus(menus, parentId, getWritableDatabase());
    }

    public void deleteNews(int menuId) {
        newsTable.unlinkMenu(menuId, getWritableDatabase());
    }

    public News getNews(long newsId) {
        return newsTable.loadNews(newsId, getReadableDatabase());
    }

    public void saveHomeJson(String json){
        homeJsonTable.saveJson(json,getWritableDatabase());
    }

    public String getHomeJson(){
        return homeJsonTable.loadJson(getReadableDatabase());
    }

    public ArrayList<News> getFavorites() {
        return favoritesTable.queryFavorites(getReadableDatabase());
    }

    public boolean isFavorite(long newsId) {
        return favoritesTable.isFavorite(newsId, getReadableDatabase());
    }

    /**
     * Whether this stores or deletes depends on news.isFavorited(), not on the method name.
     */
    public void saveFavorite(News news) {
        favoritesTable.saveFavorite(news, getWritableDatabase());
    }

    public void removeFavorite(long newsId) {
        favoritesTable.deleteFavorite(newsId, getWritableDatabase());
    }

    public ArrayList<Advert> getAdverts() {
        return advertTable.queryAdverts(getReadableDatabase());
    }

    public void saveAdverts(ArrayList<Advert> advertList) {
        // Clearing first makes the new list replace the stored adverts instead of merging with
        // them. The delete runs outside the transaction in saveAdverts, and a null or empty list
        // leaves the table empty.
        advertTable.clearAdverts(getWritableDatabase());
        advertTable.saveAdverts(advertList, getWritableDatabase());
    }

    public CompanyInfo getCompanyInfo(){
        // Returns null when no company row exists.
        return companyTable.queryCompanyInfo(getReadableDatabase());
    }

    public ArrayList<News> getNewsList(int menuId) {
        return newsTable.loadNewsByMenu(menuId, getReadableDatabase());
    }
}
