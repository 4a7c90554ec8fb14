/*
 * Opens NewsDetailsActivity when a favorite row is tapped. It passes the adapter's whole favorite
 * list, the tapped position as the start index, and an entry flag naming the favorites list as the
 * source. No menu is passed.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.portal.activity.NewsDetailsActivity;

/**
 * 收藏界面打开收藏点击监听器
 */
class FavoriteOpenListener implements View.OnClickListener {
    final int position;
    final FavoriteNewsAdapter adapter;

    FavoriteOpenListener(FavoriteNewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, NewsDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", adapter.newsList);
        bundle.putString("title", "title");
        bundle.putInt("index", position);
        bundle.putString("entryFlag", "favoriteList");
        bundle.putParcelable("menu", null);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
