/*
 * Handles a tap on a favorite row's check icon. It looks up the news at the bound position, asks
 * the FavoriteActivity to remove it from favorites by id, then drops the row from the adapter.
 */
package unnamed;

import android.view.View;

import com.portal.activity.FavoriteActivity;
import com.portal.bean.News;

/**
 * 收藏界面删除收藏点击监听器
 */
class FavoriteDeleteListener implements View.OnClickListener {
    final int position;
    final FavoriteNewsAdapter adapter;

    FavoriteDeleteListener(FavoriteNewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        News news = adapter.getNews(position);
        ((FavoriteActivity) adapter.activity).removeFavorite(news.getId());
        adapter.removeItem(position);
    }
}
