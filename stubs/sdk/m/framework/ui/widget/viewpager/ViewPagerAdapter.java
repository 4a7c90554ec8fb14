/*
 * Stand-in for ShareSDK's m.framework.ui.widget.viewpager.ViewPagerAdapter (ShareSDK's UI library is
 * served by no registry): a page adapter that builds each page as a View and is told when the shown
 * page changes. It runs on the support library's ViewPager.
 */
package m.framework.ui.widget.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerAdapter extends PagerAdapter {

	public abstract View getView(int position, ViewGroup parent);

	/** Called when the pager moves from page lastScreen to page currentScreen. */
	public void onScreenChange(int currentScreen, int lastScreen) {
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = getView(position, container);
		if (page.getParent() != null) {
			((ViewGroup) page.getParent()).removeView(page);
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object page) {
		container.removeView((View) page);
	}

	@Override
	public boolean isViewFromObject(View view, Object page) {
		return view == page;
	}
}
