/*
 * Feeds the home ViewPager one fragment per Menu. Page 0 is a HomeContainAdvertFragment that
 * receives the current news list and the HomePager. Every other page is a HomeCommonFragment given
 * its menu and a background index. Each setter replaces its data and then calls
 * notifyDataSetChanged.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.portal.bean.Menu;
import com.portal.bean.News;
import com.portal.fragment.HomeCommonFragment;
import com.portal.fragment.HomeContainAdvertFragment;
import com.portal.view.HomePager;

import java.util.ArrayList;

/**
 * 首页栏目适配器
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Menu> menus;
    private ArrayList<News> news;
    private HomePager homePager;

    public HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        menus = new ArrayList<Menu>();
        news = new ArrayList<News>();
    }

    public void setHomePager(HomePager homePager) {
        this.homePager = homePager;
        notifyDataSetChanged();
    }

    public void setMenus(ArrayList<Menu> menus) {
        this.menus.clear();
        this.menus.addAll(menus);
        notifyDataSetChanged();
    }

    /**
     * Replaces the news that page 0 receives (cached home data, then the network's).
     */
    public void addNews(ArrayList<News> news) {
        this.news.clear();
        this.news.addAll(news);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The page count follows the menus only; news adds no pages.
        return menus.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The background index wraps with modulo; with four backgrounds, for example, page 5 would
        // use index 1.
        return position == 0 ? HomeContainAdvertFragment.newInstance(menus.get(position), news,
                homePager) : HomeCommonFragment.newInstance(menus.get(position), position % ApiEndpoints.tabBackgrounds.length);
    }
}
