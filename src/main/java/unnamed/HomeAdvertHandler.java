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
		if(fragment.isVisible()) {
			
			switch (msg.what) {
			case 201:
				// 更新新闻列表Cell
				fragment.mCanLoad = true;
				fragment.finishRefresh();
				fragment.setState(1);
				HashMap<String, Object> map = (HashMap<String, Object>)msg.obj;
				if(map != null) {
					if(fragment.mCurrentPage == -1) 
						fragment.mCurrentPage = (Integer)map.get("total");
					if(fragment.mCurrentPage == 0) {
						fragment.setState(3);
					} else {
						if(fragment.mBannerCount >= fragment.mCurrentPage) {
							fragment.mRefreshing = true;
						}
					}
					ArrayList<News> newsList = (ArrayList<News>)map.get("result");
					if(newsList != null) {
						if(fragment.mPageNumber == 0) {
							fragment.mListAdapter.setData(newsList);
							if(fragment.menu != null) {
								fragment.mListCache.deleteNews(fragment.menu.getId());
								fragment.mListCache.saveNewsList(newsList, fragment.menu.getId());
							}
						} else {
							fragment.mListAdapter.addData(newsList);
							if(fragment.menu != null) {
								fragment.mListCache.saveNewsList(newsList, fragment.menu.getId());
							}
						}
						fragment.mBannerCount = newsList.size();
						fragment.mPageNumber += newsList.size();
					}
				}
				break;
				
			case 202:
				// 更新广告条数据
				ArrayList<Advert> advertList = (ArrayList<Advert>) msg.obj;
				if (advertList != null && advertList.size() > 0) {
					fragment.showHeader();
					fragment.mListCache.saveAdverts(advertList);
					fragment.mAdverts.clear();
					fragment.mAdverts.addAll(advertList);
					fragment.mBannerAdapter.setAdverts(advertList);
					fragment.mBannerPageIndicator.setPageCount(advertList.size());
					fragment.mBannerPageIndicator.setCurrentPage(fragment.mCurrentBannerIndex%advertList.size());
					fragment.mBannerTitleView.setText(advertList.get(fragment.mCurrentBannerIndex%advertList.size()).getName());
				} else {
					fragment.releaseHeaderOf();
				}
				break;
				
			case 401:
				// 更新新闻失败
				fragment.mCanLoad = true;
				fragment.finishRefresh();
				fragment.setState(1);
				break;
				
			case 402:
				fragment.releaseHeaderOf();
				break;
				
			case 1000:
				// 广告条切换
				if(fragment.isVisible()) {
					if(fragment.isHeaderAdded()) 
						fragment.mBannerPager.setCurrentItem(fragment.mBannerPager.getCurrentItem()+1);
				}
				fragment.mHandler.sendEmptyMessageDelayed(1000, 5000L);
				break;
			}
		
		}
		
	}
}
