/*
 * Supplies one NewsDetailsPageFragment per news item to the details ViewPager, copying the given
 * items into its own list. setNews replaces the items and addNews appends to them; both ignore
 * null. Creating a page within five of the end asks the LoadMoreListener for more items.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.portal.bean.Menu;
import com.portal.bean.News;
import com.portal.fragment.NewsDetailsPageFragment;

import java.util.ArrayList;

public class NewsDetailsPagerAdapter extends FragmentStatePagerAdapter {

    private Menu menu;
    private ArrayList<News> newsList;
    private LoadMoreListener loadMoreListener;

    public NewsDetailsPagerAdapter(FragmentManager fm, ArrayList<News> newsList, String entryFlag, Menu menu, ViewPager
            pager, LoadMoreListener loadMoreListener) {
        super(fm);
        this.newsList = new ArrayList<News>();
        setNews(newsList);
        this.menu = menu;
        this.loadMoreListener = loadMoreListener;
    }

    public NewsDetailsPageFragment createPage(int position) {
        // Example: with 20 items, page 15 gives 20, which is not greater than 20, while page 16
        // gives 21 and triggers the request. Every nearby page created after that triggers it
        // again.
        if (position + 5 > getCount() && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
        return NewsDetailsPageFragment.newInstance(newsList.get(position), position, menu);
    }

    public void setNews(ArrayList<News> news) {
        if (news != null) {
            this.newsList.clear();
            this.newsList.addAll(news);
            notifyDataSetChanged();
        }
    }

    public void addNews(ArrayList<News> news) {
        if (news != null) {
            this.newsList.addAll(news);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return createPage(position);
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate its pages on notifyDataSetChanged, so
        // they pick up replaced or appended news.
        return POSITION_NONE;
    }
}
