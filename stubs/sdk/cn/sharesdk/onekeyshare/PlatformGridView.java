/*
 * Stand-in for ShareSDK onekeyshare's cn.sharesdk.onekeyshare.PlatformGridView (ShareSDK is served by
 * no registry): the share panel's paged grid of platforms. It pages ShareSDK's platform list through
 * the app's PlatformGridAdapter (which reads this view's fields through the static accessors below)
 * on the support ViewPager, with one dot per page under it, and hands the platform of a tapped cell
 * (the cell's tag) to its OnPlatformClickListener.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.PlatformGridAdapter;

public class PlatformGridView extends LinearLayout implements View.OnClickListener {

	public interface OnPlatformClickListener {
		void onPlatformClick(Platform platform);
	}

	private static final int PAGE_SIZE = 8;
	private static final int COLUMN_PER_LINE = 4;
	private static final int LINE_HEIGHT_DP = 90;

	private final Platform[] platformList;
	/** Names of platforms not to show. */
	private final HashMap<String, String> hiddenPlatforms = new HashMap<String, String>();
	/** Extra items shown after the platforms. */
	private final ArrayList<Object> customers = new ArrayList<Object>();
	private final ImageView[] points;
	private final Bitmap grayPoint;
	private final Bitmap whitePoint;
	private OnPlatformClickListener listener;

	public PlatformGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		platformList = ShareSDK.getPlatformList();
		grayPoint = dot(0xffcccccc);
		whitePoint = dot(0xff3377dd);
		final PlatformGridAdapter adapter = new PlatformGridAdapter(this);

		int items = Math.min(PAGE_SIZE, (platformList == null ? 0 : platformList.length) + customers.size());
		int lines = (items + COLUMN_PER_LINE - 1) / COLUMN_PER_LINE;
		float density = getResources().getDisplayMetrics().density;
		ViewPager pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (lines * LINE_HEIGHT_DP * density)));

		LinearLayout dots = new LinearLayout(context);
		dots.setGravity(Gravity.CENTER);
		points = new ImageView[adapter.getCount()];
		for (int i = 0; i < points.length; i++) {
			points[i] = new ImageView(context);
			points[i].setPadding(4, 4, 4, 4);
			dots.addView(points[i]);
		}
		addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		pager.setAdapter(adapter);
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			private int current;

			@Override
			public void onPageSelected(int position) {
				adapter.onScreenChange(position, current);
				current = position;
			}
		});
		if (points.length > 0) {
			adapter.onScreenChange(0, 0);
		}
	}

	private static Bitmap dot(int color) {
		Bitmap bitmap = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	public void setOnPlatformClickListener(OnPlatformClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() instanceof Platform && listener != null) {
			listener.onPlatformClick((Platform) v.getTag());
		}
	}

	public static Platform[] a(PlatformGridView view) {
		return view.platformList;
	}

	public static HashMap<String, String> c(PlatformGridView view) {
		return view.hiddenPlatforms;
	}

	public static ArrayList<Object> d(PlatformGridView view) {
		return view.customers;
	}

	/** Items per page. */
	public static int e(PlatformGridView view) {
		return PAGE_SIZE;
	}

	/** Items per line. */
	public static int f(PlatformGridView view) {
		return COLUMN_PER_LINE;
	}

	/** One dot per page. */
	public static ImageView[] g(PlatformGridView view) {
		return view.points;
	}

	/** The other pages' dot. */
	public static Bitmap h(PlatformGridView view) {
		return view.grayPoint;
	}

	/** The shown page's dot. */
	public static Bitmap i(PlatformGridView view) {
		return view.whitePoint;
	}
}
