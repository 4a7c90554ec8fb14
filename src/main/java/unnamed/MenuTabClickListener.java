package unnamed;

import android.view.View;

/**
 * 顶部栏点击事件监听器
 */
class MenuTabClickListener implements View.OnClickListener {
    final int position;
    final MenuTabBar adapter;

    MenuTabClickListener(MenuTabBar adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set do nothing. The listener decides whether to call
        // selectTab.
        if (adapter.listener != null) {
            adapter.listener.onTabSelected(position);
        }
    }

}
