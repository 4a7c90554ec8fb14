/*
 * A pager adapter that reports Integer.MAX_VALUE pages whenever there is at least one advert, and
 * maps a position to an advert by position modulo count. It also serves as the banner's touch
 * listener, holding back the auto-advance message while a finger is down.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.MotionEvent;
import android.view.View;

import com.portal.bean.Advert;
import com.portal.fragment.ADBannerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home advert banner, one ADBannerFragment per advert, repeated without end so that
 * message 1000 can always move to the next page. While the banner is touched the pending 1000 is
 * dropped; it is armed again 5 s after the finger lifts.
 */
public class BannerAdapter extends FragmentStatePagerAdapter implements View.OnTouchListener {
	/**
	 * setAdverts copies into this list, but getAdverts hands out the live list itself.
	 */
	private ArrayList<Advert> adverts = new ArrayList<Advert>();
	private Handler handler;

	public BannerAdapter(FragmentManager fm, Handler handler) {
		super(fm);
		this.handler = handler;
	}

	public void setAdverts(List<Advert> adverts) {
		this.adverts.clear();
		this.adverts.addAll(adverts);
		notifyDataSetChanged();
	}

	public ArrayList<Advert> getAdverts() {
		return adverts;
	}

	public int getAdvertCount() {
		return adverts.size();
	}

	public void clearAdverts() {
		adverts.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// No adverts means zero pages, which also keeps getItem's modulo from dividing by zero.
		return adverts.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Fragment getItem(int position) {
		// For example, with 3 adverts, position 7 shows advert 1. Each fragment gets its own copy
		// of the list.
		return ADBannerFragment.newInstance(new ArrayList<Advert>(adverts), position % adverts.size());
	}

	@Override
	public int getItemPosition(Object object) {
		// pages are rebuilt after setAdverts/clearAdverts
		return POSITION_NONE;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			handler.removeMessages(1000);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			handler.removeMessages(1000);
			// Removed first so that only one delayed advance is ever queued, counted from the last
			// lift.
			handler.sendEmptyMessageDelayed(1000, 5000L);
			break;
		}
		// Returning false lets the pager still get the touch, so it can be swiped.
		return false;
	}
}
