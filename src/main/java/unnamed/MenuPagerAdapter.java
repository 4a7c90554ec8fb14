/*
 * Feeds a view pager one TreadLeadFragment per menu, built on demand from the adapter's own copy
 * of the menu list.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.portal.bean.Menu;
import com.portal.fragment.TreadLeadFragment;

import java.util.ArrayList;
import java.util.List;

public class MenuPagerAdapter extends FragmentStatePagerAdapter {
	private ArrayList<Menu> menus = new ArrayList<Menu>();

	public MenuPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setMenus(List<Menu> menus) {
		this.menus.clear();
		this.menus.addAll(menus);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return menus.size();
	}

	@Override
	public Fragment getItem(int position) {
		return TreadLeadFragment.newInstance(menus.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
		// a new list passed to setMenus is shown in full.
		return POSITION_NONE;
	}

}
