/*
 * Forwards a tap on a tab label to the tab bar's TabSelectListener with the label's index, and
 * does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

/**
 * 顶部栏点击事件监听器
 */
class MenuTabClickListener implements View.OnClickListener {
    final int position;
    final MenuTabBar tabBar;

    MenuTabClickListener(MenuTabBar tabBar, int position) {
        this.tabBar = tabBar;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (tabBar.listener != null) {
            tabBar.listener.onTabSelected(position);
        }
    }

}
