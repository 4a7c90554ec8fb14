/*
 * Shows a two-tab ViewPager of sub-menus of the second config menu. initView loads cached tabs
 * stored under key 2, then requests that menu's details through MenuDetailThread. MenuPagerHandler
 * replaces tabMenus from the reply, saves it under key 2 and calls updateTabs. Header clicks and
 * page swipes both set currentTab and call updateTabs, which keeps the pager position and both
 * header styles in step.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.activity.BaseActivity;
import com.portal.bean.Config;
import com.portal.bean.Menu;

import java.util.ArrayList;

public class MenuPagerFragment extends BaseFragment implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	/**
	 * Pager position of the left tab; MenuPagerHandler also reads it to reset currentTab after a
	 * reload.
	 */
	static int firstTabIndex = 0;
	private static int secondTabIndex = 1;

	private TextView firstTabTitle;
	private View firstTab;
	private TextView secondTabTitle;
	private View secondTab;
	
	TextView emptyText;
	private Menu pagerMenu;
	ViewPager pager;// 滑动的栏目
	/**
	 * An empty list from initData until loadTabs swaps in the cached list; MenuPagerHandler clears
	 * and refills it in place.
	 */
	ArrayList<Menu> tabMenus;
	PortalDatabase menuStore;
	/** 加载的栏目 data **/
	MenuPagerAdapter pagerAdapter;
	/**
	 * Pager page whose header is highlighted: 0 for the left tab, 1 for the right.
	 */
	int currentTab = firstTabIndex;

	private Handler handler = new MenuPagerHandler(this);

	public MenuPagerFragment(BaseActivity activity) {
		super(activity);
	}

	private void initData() {
		this.menuStore = PortalDatabase.getInstance(this.activity);
		Config config = ((PortalApplacation) this.activity
				.getApplication()).getConfig();
		this.tabMenus = new ArrayList();
		// get(1) needs at least two entries in the config menu list, or it throws.
		this.pagerMenu = config.getMenuList().get(1);
		this.pagerAdapter = new MenuPagerAdapter(
				this.activity.getSupportFragmentManager());
	}

	private void initViews() {
		Resources resources = this.activity.getResources();
		this.contentView = this.inflater.inflate(
				R.layout.fragment_pager_menu, null);
		this.firstTabTitle = ((TextView) this.contentView
				.findViewById(R.id.firstTabTitle));
		this.secondTabTitle = ((TextView) this.contentView
				.findViewById(R.id.secondTabTitle));
		this.firstTab = this.contentView
				.findViewById(R.id.firstTab);
		this.secondTab = this.contentView
				.findViewById(R.id.secondTab);
		this.pager = ((ViewPager) this.contentView
				.findViewById(R.id.pager));
		this.emptyText = ((TextView) this.contentView
				.findViewById(R.id.empty_txt));
		// ViewPager raises limits below 1 to 1, so one page on each side of the current one stays
		// loaded.
		this.pager.setOffscreenPageLimit(0);
		this.pager.setPageMargin(resources
				.getDimensionPixelSize(R.dimen.page_margin));
		this.pager.setAdapter(this.pagerAdapter);
		// Titles stay hidden until updateTabs fills them from the first two menus.
		this.firstTabTitle.setVisibility(View.GONE);
		this.secondTabTitle.setVisibility(View.GONE);
	}

	private void initListeners() {
		this.firstTab.setOnClickListener(this);
		this.secondTab.setOnClickListener(this);
		this.pager.setOnPageChangeListener(this);
	}

	private void loadTabs() {
		ArrayList<Menu> menus = this.menuStore.getMenus(2);
		if (menus != null) {
			this.tabMenus = menus;
			this.pagerAdapter.setMenus(this.tabMenus);
			// updateTabs reads entries 0 and 1, so it runs only with at least two cached menus.
			if (this.tabMenus.size() > 1)
				updateTabs();
		}
		loadMenuList();
	}

	private void loadMenuList() {
		if (HttpUtil.isNetworkAvailable(this.activity)) {
			new MenuDetailThread(this.activity, this.handler,
					this.pagerMenu.getId()).start();
		} else {
			// Offline, the dialog appears only when there are no tabs, but the tab bar and pager
			// are hidden and the empty text shown either way.
			if ((this.tabMenus == null) || (this.tabMenus.size() == 0))
				showDialog();
			this.contentView.findViewById(R.id.containerTabBar)
					.setVisibility(View.GONE);
			this.pager.setVisibility(View.GONE);
			this.emptyText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The selected tab gets the _on background and the app theme colour; the other gets _off and
	 * content_color. Example: currentTab 1 gives tab_left_off, tab_right_on and the theme colour
	 * on the second title.
	 */
	protected void updateTabs() {
		this.firstTabTitle.setText(this.tabMenus
				.get(0).getName());
		this.secondTabTitle.setText(this.tabMenus
				.get(1).getName());
		this.firstTabTitle.setVisibility(View.VISIBLE);
		this.secondTabTitle.setVisibility(View.VISIBLE);
		// When the page changes, setCurrentItem fires onPageSelected, which calls updateTabs again
		// with the same index; that nested call finds the pager already there and does not
		// recurse.
		this.pager.setCurrentItem(this.currentTab);
		if (this.currentTab == firstTabIndex) {
			this.firstTab.setBackgroundResource(R.drawable.tab_left_on);
			this.secondTab.setBackgroundResource(R.drawable.tab_right_off);
			this.firstTabTitle.setTextColor(Color
					.parseColor(((PortalApplacation) this.activity
							.getApplication()).getThemeColor()));
			this.secondTabTitle.setTextColor(this.activity.getResources()
					.getColor(R.color.content_color));
		} else {
			this.firstTab.setBackgroundResource(R.drawable.tab_left_off);
			this.secondTab.setBackgroundResource(R.drawable.tab_right_on);
			this.firstTabTitle.setTextColor(this.activity.getResources()
					.getColor(R.color.content_color));
			this.secondTabTitle.setTextColor(Color
					.parseColor(((PortalApplacation) this.activity
							.getApplication()).getThemeColor()));
		}
	}

	@Override
	protected void initView() {
		initData();
		initViews();
		initListeners();
		loadTabs();
	}

	@Override
	protected void refreshView() {
		// A refresh requests the details again but does not reread the cache.
		loadMenuList();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.firstTab:
			// Clicking the already selected tab does nothing.
			if (this.currentTab != firstTabIndex) {
				this.currentTab = firstTabIndex;
				updateTabs();
			}
			break;
		case R.id.secondTab:
			if (this.currentTab != secondTabIndex) {
				this.currentTab = secondTabIndex;
				updateTabs();
			}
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
		// Keeps currentTab in step with swipes.
		this.currentTab = position;
		updateTabs();
	}
}
