/*
 * Applies the result of a home news request to HomeCommonFragment, on the thread whose looper the
 * handler was created on. Message 201 carries a map holding the total count and a page of News.
 * The first page replaces the adapter contents and the menu's stored news links, and later pages
 * are appended and saved. Either way the loaded count grows by the page size. Message 401 only
 * ends the refresh and returns to the idle state.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.portal.bean.News;
import com.portal.fragment.HomeCommonFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeCommonHandler extends Handler {
	final HomeCommonFragment f;
	
	
	public HomeCommonHandler(HomeCommonFragment f){
		super();
		this.f = f;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// canLoad is set back to true before the visibility check, so a reply that arrives while
		// the fragment is hidden still allows the next request.
		HomeCommonFragment.setCanLoad(f, true);
		//fragment不可见时不处理消息
		if(!f.isVisible()){
			return;
		}
		switch (msg.what) {
		case 201: //加载成功
			HomeCommonFragment.finishRefresh(f); //取消刷新完成动画
			HomeCommonFragment.showState(f, 1); //空闲
			
			HashMap<String, Object> ret = (HashMap<String, Object>) msg.obj;
			if(ret!=null){
				// onRefresh resets currentPage to -1, so the first reply after a refresh stores
				// the total in it. A total of 0 then leads to the no-more-data state.
				if(HomeCommonFragment.getCurrentPage(f)==-1){
					HomeCommonFragment.setCurrentPage(f, ((Integer)ret.get("total")));
				}
				
				if(HomeCommonFragment.getCurrentPage(f)==0){
					HomeCommonFragment.showState(f, 3); //没有更多数据
				}else{
					// Once the loaded count (pageNumber) reaches the total, refreshing is set, and
					// that stops further bottom loads in the scroll listener.
					if(HomeCommonFragment.getPageNumber(f) >= HomeCommonFragment.getCurrentPage(f)){
						HomeCommonFragment.setRefreshing(f, true);
					}
				}
				ArrayList<News> result = (ArrayList<News>) ret.get("result");
				if(result!=null){
					// A pageNumber of 0 means this is the first page since a reset, so the menu's
					// old links are deleted before the new list is saved, and the stored set
					// matches what is shown.
					if(HomeCommonFragment.getPageNumber(f)==0){
						HomeCommonFragment.getAdapter(f).setNews(result);

						if(HomeCommonFragment.getMenu(f) != null){
							HomeCommonFragment.getNewsManager(f).deleteNews(HomeCommonFragment.getMenu(f).getId());//删除该菜单-news的关系
							HomeCommonFragment.getNewsManager(f).saveNewsList(result, HomeCommonFragment.getMenu(f).getId());//添加新的关系
						}
					}else{
						HomeCommonFragment.getAdapter(f).addNews(result);
						if(HomeCommonFragment.getMenu(f) != null)
							HomeCommonFragment.getNewsManager(f).saveNewsList(result, HomeCommonFragment.getMenu(f).getId());
					}
					// For example, a first page of 20 items with a total of 45 leaves pageNumber
					// at 20, which is below 45, so bottom loading stays enabled.
					HomeCommonFragment.setPendingCount(f, result.size());
					HomeCommonFragment.addPageNumber(f, result.size());
				}
			}
			break;

		case 401:  //加载失败
			HomeCommonFragment.finishRefresh(f); //取消刷新完成动画
			HomeCommonFragment.showState(f, 1); //空闲
			break;
			
		}
	}
}
