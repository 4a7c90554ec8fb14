/*
 * Builds the home screen: a title bar, a scrollable tab strip and a HomePager whose pages come
 * from a HomePagerAdapter. On first build, home JSON cached in PortalDatabase is parsed and sent
 * to a HomeHandler as message 200. A HomeDataThread is then always started to fetch fresh data
 * through the same handler. The tab strip and pager are kept in step from both sides: a swipe
 * selects the matching tab, and a tab tap also moves the pager. The menu button toggles the drawer
 * of the MainActivity host, and the favorite button opens FavoriteActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.portal.R;
import com.portal.activity.BaseActivity;
import com.portal.activity.FavoriteActivity;
import com.portal.activity.MainActivity;
import com.portal.view.HomePager;

import java.util.HashMap;

import org.json.JSONException;

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, TabSelectListener {
	private View menuButton;
	private View favoriteButton;
	private TextView titleView;
	private HorizontalScrollView tabScroll;
	private LinearLayout tabContainer;
	private HomePager homePager;
	MenuTabBar tabStrip;
	private PortalDatabase cacheManager;
	private Handler handler;
	private void loadHomeData() {
		String setting = cacheManager.getHomeJson();
		// Cached data is posted first so the screen can fill before the network answers. A parse
		// failure is only logged, and the fresh request still goes out.
		if(!TextUtils.isEmpty(setting)) {
			try {
				HashMap<String, Object> result = BeanJsonParser.parseHome(setting);
				Message msg = handler.obtainMessage();
				msg.what = 200;
				msg.obj = result;
				msg.sendToTarget();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		requestHomeData();
	}
	HomePagerAdapter pagerAdapter;
	public HomeFragment(BaseActivity activity) {
		super(activity);
		// Created in the constructor so the handler exists before initView starts any load.
		this.handler = new HomeHandler(this);
	}
	private void initData() {
		this.cacheManager = PortalDatabase.getInstance(activity);
		// The pager adapter is made here because setupPager needs it later in initView.
		this.pagerAdapter = new HomePagerAdapter(hostActivity.getSupportFragmentManager());
	}
	private void initViews() {
		this.contentView = inflater.inflate(R.layout.home_layout, null);
		this.menuButton =  contentView.findViewById(R.id.menuButton);
		this.favoriteButton =  contentView.findViewById(R.id.favoriteButton);
		this.titleView =  (TextView) contentView.findViewById(R.id.title);
		this.tabScroll =  (HorizontalScrollView) contentView.findViewById(R.id.tabScroll);
		this.tabContainer =  (LinearLayout) contentView.findViewById(R.id.tabStrip_container);
		this.homePager =  (HomePager) contentView.findViewById(R.id.homePager);
		this.homePager.setPageMargin(activity.getResources().getDimensionPixelSize(R.dimen.margin_large));
		this.homePager.setOffscreenPageLimit(0);
		this.contentView.setVisibility(View.VISIBLE);
		adjustTabHeight();
		// Created after adjustTabHeight, and before bindListeners, which calls setListener on it.
		this.tabStrip = new MenuTabBar(activity, tabScroll);
	}
	private void adjustTabHeight() {
		int height = activity.getResources().getDimensionPixelSize(R.dimen.tab_height);
		int padding = activity.getResources().getDimensionPixelSize(R.dimen.tab_indicator_padding_bottom);
		ViewGroup.LayoutParams lp = tabContainer.getLayoutParams();
		// The container height is the tab height plus the indicator's bottom padding, so the
		// indicator fits below the tabs.
		lp.height = height+padding;
		tabContainer.setLayoutParams(lp);
	}
	private void bindListeners() {
		this.menuButton.setOnClickListener(this);
		this.favoriteButton.setOnClickListener(this);
		this.homePager.setOnPageChangeListener(this);
		this.tabStrip.setListener(this);
	}
	private void setupPager() {
		this.titleView.setText(activity.getResources().getString(R.string.home));
		this.pagerAdapter.setHomePager(this.homePager);
		this.homePager.setAdapter(pagerAdapter);
	}
	private void requestHomeData() {
		new HomeDataThread(hostActivity, handler).start();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.menuButton:
			((MainActivity) activity).toggleDrawer();
			break;
		case R.id.favoriteButton:
			Intent intent = new Intent(activity, FavoriteActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	@Override
	public void onPageSelected(int position) {
		tabStrip.selectTab(position);
	}
	@Override
	public void onTabSelected(int index) {
		tabStrip.selectTab(index);
		// The tab is selected here as well as in onPageSelected, so a tab tap highlights at once
		// as the pager moves.
		homePager.setCurrentItem(index);
	}
	@Override
	protected void initView() {
		// initData must come first because setupPager uses pagerAdapter. initViews must come
		// before bindListeners, which uses tabStrip.
		initData();
		initViews();
		bindListeners();
		setupPager();
		loadHomeData();
	}
	@Override
	protected void refreshView() {
		// Home data is fetched again only while the tab strip has no tabs, so a screen that
		// already shows menus is left as it is.
		if(tabStrip==null||tabStrip.getCount()<1) {
			loadHomeData();
		}
	}
}
