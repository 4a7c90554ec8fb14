/*
 * Applies network results to the home fragment that has an advert banner, but only while that
 * fragment is visible. what 201 merges a page of news into the adapter and the per-menu cache. 202
 * fills or hides the banner header, 401 only ends the refresh, 402 hides the header, and 1000
 * rotates the banner by re-posting itself. Paging state lives in the fragment: currentPage holds
 * the server's total, pageNumber holds the count already loaded, and the refreshing flag stops the
 * scroll listener from asking for more.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.portal.bean.Advert;
import com.portal.bean.News;
import com.portal.fragment.HomeContainAdvertFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类名称: HomeAdvertHandler  
 * 说明: 首页新闻列表与广告条的消息处理
 */
public class HomeAdvertHandler extends Handler {

	final HomeContainAdvertFragment fragment;

	public HomeAdvertHandler(HomeContainAdvertFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// Every case, the banner timer included, is skipped while the fragment is hidden. A 1000
		// message that arrives then is not re-posted, so rotation stops until 1000 is posted
		// again.
		if(fragment.isVisible()) {
			
			switch (msg.what) {
			case 201:
				// 更新新闻列表Cell
				HomeContainAdvertFragment.setCanLoad(fragment, true);
				HomeContainAdvertFragment.finishRefresh(fragment);
				HomeContainAdvertFragment.showState(fragment, 1);
				HashMap<String, Object> map = (HashMap<String, Object>)msg.obj;
				if(map != null) {
					// currentPage is -1 only right after a pull-to-refresh reset, so the total
					// from the first page is captured once.
					if(HomeContainAdvertFragment.getCurrentPage(fragment) == -1) 
						HomeContainAdvertFragment.setCurrentPage(fragment, (Integer)map.get("total"));
					if(HomeContainAdvertFragment.getCurrentPage(fragment) == 0) {
						HomeContainAdvertFragment.showState(fragment, 3);
					} else {
						// Checked before this page is counted. With a total of 25 and pages of 20,
						// the first two responses see 0 and then 20 loaded and append. The next
						// one sees 25 and sets refreshing, which blocks further load-more
						// requests.
						if(HomeContainAdvertFragment.getPageNumber(fragment) >= HomeContainAdvertFragment.getCurrentPage(fragment)) {
							HomeContainAdvertFragment.setRefreshing(fragment, true);
						}
					}
					ArrayList<News> newsList = (ArrayList<News>)map.get("result");
					if(newsList != null) {
						// A pageNumber of 0 means a fresh load, so the adapter content and the
						// menu's cached news are replaced instead of appended to.
						if(HomeContainAdvertFragment.getPageNumber(fragment) == 0) {
							HomeContainAdvertFragment.getNewsAdapter(fragment).setNews(newsList);
							if(HomeContainAdvertFragment.getMenu(fragment) != null) {
								HomeContainAdvertFragment.getNewsManager(fragment).deleteNews(HomeContainAdvertFragment.getMenu(fragment).getId());
								HomeContainAdvertFragment.getNewsManager(fragment).saveNewsList(newsList, HomeContainAdvertFragment.getMenu(fragment).getId());
							}
						} else {
							HomeContainAdvertFragment.getNewsAdapter(fragment).addNews(newsList);
							if(HomeContainAdvertFragment.getMenu(fragment) != null) {
								HomeContainAdvertFragment.getNewsManager(fragment).saveNewsList(newsList, HomeContainAdvertFragment.getMenu(fragment).getId());
							}
						}
						HomeContainAdvertFragment.setBannerCount(fragment, newsList.size());
						HomeContainAdvertFragment.addPageNumber(fragment, newsList.size());
					}
				}
				break;
				
			case 202:
				// 更新广告条数据
				ArrayList<Advert> advertList = (ArrayList<Advert>) msg.obj;
				if (advertList != null && advertList.size() > 0) {
					HomeContainAdvertFragment.attachHeader(fragment);
					HomeContainAdvertFragment.getNewsManager(fragment).saveAdverts(advertList);
					HomeContainAdvertFragment.getAdverts(fragment).clear();
					HomeContainAdvertFragment.getAdverts(fragment).addAll(advertList);
					HomeContainAdvertFragment.getBannerAdapter(fragment).setAdverts(advertList);
					HomeContainAdvertFragment.getPageIndicator(fragment).setPageCount(advertList.size());
					// The remainder keeps the stored banner index inside the new list. For
					// example, index 7 with 3 adverts selects 1.
					HomeContainAdvertFragment.getPageIndicator(fragment).setCurrentIndex(HomeContainAdvertFragment.getCurrentBannerIndex(fragment)%advertList.size());
					HomeContainAdvertFragment.getTitleView(fragment).setText(advertList.get(HomeContainAdvertFragment.getCurrentBannerIndex(fragment)%advertList.size()).getName());
				} else {
					HomeContainAdvertFragment.detachHeader(fragment);
				}
				break;
				
			case 401:
				// 更新新闻失败
				HomeContainAdvertFragment.setCanLoad(fragment, true);
				HomeContainAdvertFragment.finishRefresh(fragment);
				HomeContainAdvertFragment.showState(fragment, 1);
				break;
				
			case 402:
				HomeContainAdvertFragment.detachHeader(fragment);
				break;
				
			case 1000:
				// 广告条切换
				if(fragment.isVisible()) {
					if(HomeContainAdvertFragment.isHeaderAdded(fragment)) 
						HomeContainAdvertFragment.getBannerPager(fragment).setCurrentItem(HomeContainAdvertFragment.getBannerPager(fragment).getCurrentItem()+1);
				}
				HomeContainAdvertFragment.getHandler(fragment).sendEmptyMessageDelayed(1000, 5000L);
				break;
			}
		
		}
		
	}
}
