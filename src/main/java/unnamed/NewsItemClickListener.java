/*
 * Opens NewsDetailsActivity when a news row is tapped, passing the adapter's whole list and the
 * tapped index so the details pager can start at that item.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.portal.activity.NewsDetailsActivity;

// 资讯项点击事件，启动新闻详情界面
class NewsItemClickListener implements View.OnClickListener {

    /**
     * The adapter's list and menu are read when the tap happens, not when the listener is created.
     */
    final NewsListAdapter adapter;
    final int position;

    NewsItemClickListener(NewsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.newsList != null && adapter.newsList.size() >= position) {
            Intent intent = new Intent(adapter.activity, NewsDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list", adapter.newsList);
            bundle.putParcelable("menu", adapter.menu);
            // A null menu marks the source as search results; otherwise the entry is a menu's news
            // list.
            if (adapter.menu == null) {
                bundle.putString("entryFlag", "searchList");
            } else {
                bundle.putString("entryFlag", "newsList");
            }
            bundle.putString("title", "title");
            bundle.putInt("index", position);

            intent.putExtras(bundle);

            adapter.activity.startActivity(intent);
        }
    }
}
