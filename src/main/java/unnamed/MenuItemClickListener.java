/*
 * Starts NewsListActivity for the menu bound at creation, passing the Menu as the "menu" extra and
 * -1 as "arrowType". Menu must be Parcelable or Serializable for putExtra to accept it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.portal.activity.NewsListActivity;
import com.portal.bean.Menu;

/**
 * 目录项点击事件，启动新闻列表界面
 */
class MenuItemClickListener implements View.OnClickListener {

    final MenuGridAdapter adapter;
    final Menu menu;

    MenuItemClickListener(MenuGridAdapter adapter, Menu menu) {
        this.adapter = adapter;
        this.menu=menu;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(adapter.activity,NewsListActivity.class);
        intent.putExtra("menu", menu);
        intent.putExtra("arrowType", -1);
        adapter.activity.startActivity(intent);
    }
}
