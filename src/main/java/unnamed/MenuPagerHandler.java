/*
 * Applies MenuDetailThread replies to a MenuPagerFragment, but only when its activity exists and
 * is not finishing and getFinished() is true. A 203 result replaces the tab list and resets to the
 * first tab. It also caches the list under key 2 and shows the themed tab bar and pager. A 403
 * reply only shows a failure toast.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.bean.Menu;

import java.util.ArrayList;
import java.util.HashMap;

class MenuPagerHandler extends Handler {
    final MenuPagerFragment fragment;

	MenuPagerHandler( MenuPagerFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if ((this.fragment.activity == null) || (this.fragment.activity.isFinishing()))
			return;
		if(!this.fragment.getFinished())
			return;
		switch (msg.what) {
		case 203:
			HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
			if (map != null) {
				ArrayList<Menu> menus = (ArrayList) map.get("result");
				if (menus != null) {
					// The list is cleared and refilled in place, not reassigned, so the fragment
					// and the adapter keep the same list object.
					this.fragment.tabMenus.clear();
					this.fragment.tabMenus.addAll(menus);
					this.fragment.pagerAdapter.setMenus(this.fragment.tabMenus);
					this.fragment.currentTab = MenuPagerFragment.firstTabIndex;
					this.fragment.menuStore.saveMenus(menus, 2);
					this.fragment.updateTabs();
					this.fragment.emptyText.setVisibility(View.INVISIBLE);
					this.fragment.contentView.findViewById(R.id.containerTabBar).setVisibility(View.VISIBLE);
					this.fragment.contentView.findViewById(R.id.containerTabBar).setBackgroundColor(Color.parseColor(((PortalApplacation) this.fragment.activity.getApplication()).getThemeColor()));
					this.fragment.pager.setVisibility(View.VISIBLE);
				}
			}
			break;
		case 403:
			Toast.makeText(this.fragment.activity, "读取栏目失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
