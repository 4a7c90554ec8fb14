/*
 * Runs the portal's main screen: a bottom row of five tabs, a left drawer of menu entries, and a
 * content FrameLayout. Each tab's fragment view is added to that layout the first time it is
 * shown, and is hidden or shown after that rather than rebuilt. Every click on a tab or drawer
 * entry goes to onClick. Tab changes go through clearTabSelection, hideAllFragments,
 * showTabFragment and selectMenuItem, and most drawer entries open other activities, often only
 * when the network is up. Config, app-info and menu threads report to a MainHandler bound to this
 * activity, which reaches the update flags, labels and web view through the static accessors near
 * the end. Search intents that arrive through onNewIntent show the search fragment and run the
 * query.
 */
package com.portal.activity;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvabex.AdvertisementStyle320X50;
import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.bean.Config;
import com.portal.bean.User;

import unnamed.EnterpriseCircleFragment;
import unnamed.ClearCacheConfirmListener;
import unnamed.FetchAppInfoThread;
import unnamed.FetchConfigThread;
import unnamed.FetchMenuThread;
import unnamed.GridMenuFragment;
import unnamed.HomeFragment;
import unnamed.HttpUtil;
import unnamed.MainHandler;
import unnamed.MenuPagerFragment;
import unnamed.NewsListFragment;
import unnamed.PortalUtils;
import unnamed.SearchFragment;
import unnamed.ShareHelper;
import unnamed.UpdateDownloadListener;

/**
 * app主界面
 */
public class MainActivity extends BaseActivity {
	private View tabFirst, tabSecond, tabThird, tabFourth, tabFifth;// 底部标签
	private LinearLayout menuLayout;
	/**
	 * loadMenuLabels fills firstMenuLabel and secondMenuLabel from the first two entries of the
	 * saved config's menu list; static getters also hand them to other classes.
	 */
	private TextView tabLabelFirst, firstMenuLabel, tabLabelThird,
			secondMenuLabel, tabLabelFifth;// 标签

	private HomeFragment homeFragment;// 首页选中后显示的界面
	private GridMenuFragment secondFragment;// 菜单选中后显示的界面
	private EnterpriseCircleFragment thirdFragment;// 政企圈选中后显示的界面
	private NewsListFragment fourthFragment;// 信息选中后显示的界面
	private MenuPagerFragment menuPagerFragment;// 菜单选中后显示的界面
	private SearchFragment searchFragment;// 搜索界面

	private DrawerLayout drawerLayout;// 左边抽屉布局
	private View drawerView;// 左边抽屉的主布局
	private TextView menuCompanyIntro, menuConnectUs, menuFeedback, menuMap;// 左边菜单
	private TextView menuAbout, menuShare, menuUpdate, menuVersion, menuTools,
			menuClearCache, menuUserGuide, menuUserCenter;// 左边菜单

	/**
	 * The class's own methods never touch webView or currentUrl; they are read and written only
	 * through the static accessors below.
	 */
	private WebView webView;// 所有webview
	private String currentUrl;// 当前webview界面的url

	private FrameLayout contentLayout;// 内容布局

	public static String sharedText;// 当前分享文本

	/**
	 * Starts true and is changed only through setInitialCheck.
	 */
	private boolean initialCheck = true;// 初次检查更新

	/**
	 * Request codes for startActivityForResult, checked in onActivityResult; they are
	 * package-visible so other classes in this package can use them.
	 */
	static final int AUTHORIZATION_USER_INFO = 300;// 跳转个人中心界面
	static final int JOIN_ENTERPRISE_CIRCLE = 301;// 加入政企圈
	/**
	 * Created with a reference to this activity and passed to every fetch thread started here, so
	 * all their replies come back through one handler.
	 */
	private Handler updateHandler = new MainHandler(this);

	/**
	 * The drawer's update entry is the only code here that sets checkingUpdate to true; the
	 * handler reads and resets it through the static accessors.
	 */
	private boolean checkingUpdate = false;// 正在检查更新标志
	/**
	 * Set to false by the drawer's update entry and to true by the config refetch in onResume.
	 */
	private boolean manualUpdate;// 是否手动更新
	/**
	 * Set in onCreate once the fetch threads start, so the onResume that follows onCreate does not
	 * start a second config fetch.
	 */
	private boolean skipUpdateCheck;// 跳过更新检查

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		initViews();
		setClickListeners();
		showHome();

		// Offline, no thread starts and skipUpdateCheck stays false, so the first onResume still
		// starts a FetchConfigThread.
		if (HttpUtil.isNetworkAvailable(this)) {
			new FetchConfigThread(this, updateHandler).start();
			new FetchAppInfoThread(this, updateHandler).start();
			new FetchMenuThread(this, updateHandler).start();
			skipUpdateCheck = true;
		}
	}

	private void initViews() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				Gravity.START | Gravity.LEFT);

		// Order matters: loadMenuLabels writes to label views that initTabViews looks up, and
		// setClickListeners, called after initViews, needs every view field found.
		initMenuViews();
		initContentLayout();
		initTabViews();
		applyThemeColor();
		loadMenuLabels();

		setupAdvertisement();
	}

	private void initMenuViews() {
		drawerView = findViewById(R.id.menu_layout);

		// 左边菜单的宽度为屏幕的7/9
		ViewGroup.LayoutParams layoutParams = drawerView.getLayoutParams();
		// Multiplying before dividing keeps the integer remainder: a 1080 px wide screen gives
		// 7560 / 9 = 840 px.
		layoutParams.width = getResources().getDisplayMetrics().widthPixels * 7
				/ 9;
		drawerView.setLayoutParams(layoutParams);

		menuCompanyIntro = (TextView) findViewById(R.id.tv_menu_company_intro);
		menuConnectUs = (TextView) findViewById(R.id.tv_menu_connect_us);
		menuFeedback = (TextView) findViewById(R.id.tv_menu_feedback);
		menuMap = (TextView) findViewById(R.id.tv_menu_map);
		menuAbout = (TextView) findViewById(R.id.tv_menu_about);
		menuShare = (TextView) findViewById(R.id.tv_menu_share);
		menuUpdate = (TextView) findViewById(R.id.tv_menu_update);
		menuTools = (TextView) findViewById(R.id.tv_menu_tools);
		menuVersion = (TextView) findViewById(R.id.tv_menu_version);
		menuClearCache = (TextView) findViewById(R.id.tv_menu_clear_cache);
		menuUserGuide = (TextView) findViewById(R.id.tv_menu_user_guide);
		menuUserCenter = (TextView) findViewById(R.id.tv_menu_user_center);
	}

	private void initTabViews() {
		menuLayout = (LinearLayout) findViewById(R.id.ll_menu);
		tabFirst = findViewById(R.id.ll_btn_first);
		tabSecond = findViewById(R.id.ll_btn_second);
		tabThird = findViewById(R.id.ll_btn_third);
		tabFourth = findViewById(R.id.ll_btn_fourth);
		tabFifth = findViewById(R.id.ll_btn_fifth);

		tabLabelFirst = (TextView) findViewById(R.id.tv_btn_first);
		firstMenuLabel = (TextView) findViewById(R.id.tv_label_first);
		tabLabelThird = (TextView) findViewById(R.id.tv_btn_third);
		secondMenuLabel = (TextView) findViewById(R.id.tv_label_second);
		tabLabelFifth = (TextView) findViewById(R.id.tv_btn_fifth);
	}

	private void loadMenuLabels() {
		// When the config is missing or has fewer than two menus, the labels keep the text from
		// the layout.
		Config config = PortalUtils.loadConfig(activity);
		if (config != null && config.getMenuList() != null
				&& config.getMenuList().size() > 1) {
			firstMenuLabel.setText(config.getMenuList().get(0).getName());
			secondMenuLabel.setText(config.getMenuList().get(1).getName());
		}
	}

	private void initContentLayout() {
		contentLayout = (FrameLayout) findViewById(R.id.content_layout);
	}

	// 设置广告布局
	private void setupAdvertisement() {
		FrameLayout advertLayout = (FrameLayout) findViewById(R.id.advert_layout);
		// Emptying the container first leaves only the newly created 320x50 banner in it.
		advertLayout.removeAllViews();
		AdvertisementStyle320X50 ad = new AdvertisementStyle320X50(
				MainActivity.this, null, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		advertLayout.addView(ad, params);
	}

	private void setClickListeners() {
		// 底部标签点击事件
		for (int i = 0; i < menuLayout.getChildCount(); i++) {
			// Every child of the bottom row routes to onClick; ids that onClick does not list fall
			// through to its default case.
			menuLayout.getChildAt(i).setOnClickListener(this);
		}

		// 左边菜单点击事件
		menuCompanyIntro.setOnClickListener(this);
		menuConnectUs.setOnClickListener(this);
		menuFeedback.setOnClickListener(this);
		menuMap.setOnClickListener(this);
		menuAbout.setOnClickListener(this);
		menuShare.setOnClickListener(this);
		menuUpdate.setOnClickListener(this);
		menuTools.setOnClickListener(this);
		menuClearCache.setOnClickListener(this);
		menuUserGuide.setOnClickListener(this);
		menuUserCenter.setOnClickListener(this);
	}

	private void showHome() {
		// Nothing has been added to contentLayout yet, so there is no need to hide fragments
		// before showing the home tab.
		clearTabSelection();
		selectMenuItem(0);
		showTabFragment(0);
	}

	// 取消所有tab状态
	private void clearTabSelection() {
		for (int i = 0; i < menuLayout.getChildCount(); i++) {
			menuLayout.getChildAt(i).setSelected(false);
		}
	}

	// 隐藏所有fragment
	private void hideAllFragments() {
		// Hides every child of contentLayout, including the search view. The fragments listed
		// below then get setFinished(false), and showTabFragment sets true on the one being shown.
		for (int i = 0; i < contentLayout.getChildCount(); i++) {
			contentLayout.getChildAt(i).setVisibility(View.GONE);
		}

		if (homeFragment != null)
			homeFragment.setFinished(false);
		if (secondFragment != null)
			secondFragment.setFinished(false);
		if (menuPagerFragment != null)
			menuPagerFragment.setFinished(false);
		if (searchFragment != null)
			searchFragment.setFinished(false);
	}

	/**
	 * Positions 0 to 4 map to the five tabs and any other value selects nothing. This only sets a
	 * tab to selected, so callers clear the others first.
	 */
	private void selectMenuItem(int position) {
		switch (position) {
		case 0:
			tabFirst.setSelected(true);
			break;
		case 1:
			tabSecond.setSelected(true);
			break;
		case 2:
			tabThird.setSelected(true);
			break;
		case 3:
			tabFourth.setSelected(true);
			break;
		case 4:
			tabFifth.setSelected(true);
			break;
		default:
			break;
		}
	}

	/**
	 * On first use each case creates its fragment and adds the view to contentLayout once; later
	 * calls reuse that fragment.
	 */
	private void showTabFragment(int position) {
		switch (position) {
		case 0:// 首页
			if (homeFragment == null) {
				homeFragment = new HomeFragment(this);
				contentLayout.addView(homeFragment.getView());
			} else {
				homeFragment.getView();
			}
			homeFragment.setFinished(true);
			homeFragment.showView();
			break;
		case 1:// 菜单页
			if (secondFragment == null) {
				secondFragment = new GridMenuFragment(this);
				contentLayout.addView(secondFragment.getView());
			} else {
				secondFragment.getView();
			}
			secondFragment.setFinished(true);
			secondFragment.showView();
			break;
		case 2:// 政企圈
			if (thirdFragment == null) {
				thirdFragment = new EnterpriseCircleFragment(this);
				contentLayout.addView(thirdFragment.getView());
			} else {
				thirdFragment.getView();
			}
			thirdFragment.setFinished(true);
			thirdFragment.showView();
			break;
		case 3:// 信息页
			if (fourthFragment == null) {
				fourthFragment = new NewsListFragment(this);
				contentLayout.addView(fourthFragment.getView());
			} else {
				fourthFragment.getView();
			}
			fourthFragment.setFinished(true);
			fourthFragment.showView();
			break;
		case 4:// 搜索
			// Opens the platform search UI. The search view is only added here, hidden; it is
			// shown when the query comes back as an intent to handleIntent.
			onSearchRequested();
			if (searchFragment == null) {
				searchFragment = new SearchFragment(this);
				searchFragment.getView().setVisibility(View.GONE);
				contentLayout.addView(searchFragment.getView());
			}
			break;
		default:
			break;
		}
	}

	public void toggleDrawer() {
		if (drawerLayout.isDrawerOpen(drawerView)) {
			drawerLayout.closeDrawer(drawerView);
		} else {
			drawerLayout.openDrawer(drawerView);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the one that
		// started the activity.
		setIntent(intent);
		handleIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. After a successful login, AUTHORIZATION_USER_INFO opens the
		// user info page and returns without calling super.
		if (resultCode == RESULT_OK) {
			if (requestCode == AUTHORIZATION_USER_INFO) {
				Intent intent = new Intent(activity, UserInfoActivity.class);
				startActivity(intent);
				return;
			}

			if (requestCode == JOIN_ENTERPRISE_CIRCLE) {
				if (thirdFragment != null) {
					thirdFragment.reload();
				}
			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	// 处理搜索请求
	private void handleIntent(Intent intent) {
		// A search intent can arrive before the search tab has ever been tapped, so the hidden
		// search view is created here as well.
		if (searchFragment == null) {
			searchFragment = new SearchFragment(this);
			searchFragment.getView().setVisibility(View.GONE);
			contentLayout.addView(searchFragment.getView());
		}

		// Accepts the platform ACTION_SEARCH and the plain action "search". Any other action only
		// makes sure the hidden search view exists.
		if (intent.getAction() != null
				&& (intent.getAction().equals(Intent.ACTION_SEARCH) || intent
						.getAction().equals("search"))) {
			String query = intent.getStringExtra(SearchManager.QUERY);

			// Follows the same steps as selectTab, but shows the search fragment directly, because
			// showTabFragment(4) would call onSearchRequested again.
			hideAllFragments();
			searchFragment.setFinished(true);
			searchFragment.showView();
			searchFragment.search(query);
			clearTabSelection();
			selectMenuItem(4);
			afterTabSelected(4);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_btn_first:// 首页
			clearTabSelection();
			selectTab(0);
			break;
		case R.id.ll_btn_second:// 菜单
			clearTabSelection();
			selectTab(1);
			break;
		case R.id.ll_btn_third:// 政企圈
			clearTabSelection();
			selectTab(2);
			break;
		case R.id.ll_btn_fourth:// 信息
			clearTabSelection();
			selectTab(3);
			break;
		case R.id.ll_btn_fifth:// 搜索
			// Other fragments are not hidden here, so the current tab stays visible behind the
			// search UI until a query arrives.
			showTabFragment(4);
			clearTabSelection();
			selectMenuItem(4);
			break;
		case R.id.tv_menu_company_intro:// 侧边栏-公司介绍
			toggleDrawer();
			startActivity(new Intent(this, CompanyIntroduceActivity.class));
			break;
		case R.id.tv_menu_connect_us:// 侧边栏-联系我们
			toggleDrawer();
			startActivity(new Intent(this, ConnectUsActivity.class));
			break;
		case R.id.tv_menu_feedback:// 侧边栏-反馈
			// When the network is down, the network-bound entries call showDialog from the base
			// class and leave the drawer open.
			if (HttpUtil.isNetworkAvailable(activity)) {
				toggleDrawer();
				startActivity(new Intent(this, FeedbackActivity.class));
			} else {
				showDialog();
			}
			break;
		case R.id.tv_menu_map:// 侧边栏-地图
			if (HttpUtil.isNetworkAvailable(activity)) {
				toggleDrawer();
				startActivity(new Intent(this, MMapActivity.class));
			} else {
				showDialog();
			}
			break;
		case R.id.tv_menu_about:// 侧边栏-关于
			toggleDrawer();
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.tv_menu_share:// 侧边栏-推荐
			if (HttpUtil.isNetworkAvailable(activity)) {
				// Shares the app download URL held by the application object together with the
				// share_content string.
				String downloadUrl = ((PortalApplacation) getApplication())
						.getDownloadUrl();
				ShareHelper.shareContent(this,
						getResources().getString(R.string.share_content),
						downloadUrl, "", "app");
			} else {
				showDialog();
			}
			break;
		case R.id.tv_menu_update:// 侧边栏-更新
			if (HttpUtil.isNetworkAvailable(activity)) {
				// Fetches config and app info but not menus, and does not close the drawer; the
				// handler reads checkingUpdate and manualUpdate to react.
				checkingUpdate = true;
				manualUpdate = false;
				new FetchConfigThread(this, updateHandler).start();
				new FetchAppInfoThread(this, updateHandler).start();
			} else {
				showDialog();
			}
			break;
		case R.id.tv_menu_tools:// 侧边栏-工具
			toggleDrawer();
			startActivity(new Intent(this, ToolsActivity.class));
			break;
		case R.id.tv_menu_user_center:// 侧边栏-个人中心
			if (HttpUtil.isNetworkAvailable(activity)) {
				toggleDrawer();

				User user = ((PortalApplacation) activity.getApplication())
						.getSessionUser();
				if (user == null) {
					Intent intent = new Intent(activity, UserLoginActivity.class);
					startActivity(intent);
				} else {
					// Compares expireTime with the current time in milliseconds. An expired
					// session goes to login for a result, so a successful login then opens the
					// info page through onActivityResult. With no user at all, login is started
					// without a result.
					long now = System.currentTimeMillis();
					if (user.getExpireTime() > now) {
						Intent intent = new Intent(activity,
								UserInfoActivity.class);
						startActivity(intent);
					} else {
						Intent intent = new Intent(activity,
								UserLoginActivity.class);
						startActivityForResult(intent, AUTHORIZATION_USER_INFO);
					}
				}
			} else {
				showDialog();
			}
			break;
		case R.id.tv_menu_clear_cache:// 侧边栏-清除缓存
			if (HttpUtil.isNetworkAvailable(activity)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				builder.setIcon(android.R.drawable.ic_dialog_info);
				builder.setMessage("是否清除缓存？");
				builder.setNegativeButton("取消", null);
				// Confirming runs ClearCacheConfirmListener; the dialog cannot be cancelled, so one of
				// the two buttons must be pressed.
				builder.setPositiveButton("确定", new ClearCacheConfirmListener(this));
				builder.setCancelable(false);
				builder.show();
			} else {
				showDialog();
			}
			break;
		case R.id.tv_menu_user_guide:// 侧边栏-使用指南
			Config config = ((PortalApplacation)getApplication()).getConfig();
				// Needs at least one guide page in the config; with 0 pages only a toast is shown
				// and the drawer stays open.
				if(config.getGuidPageNum()<1){
					showToast("未导入功能介绍页！");
				}else{
					toggleDrawer();
					Intent userguide = new Intent(this, UserGuidePageActivity.class);
					userguide.putExtra("enter", "about");
					startActivity(userguide);
				}
			
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the drawer first; otherwise it shows the logout dialog instead of finishing
		// at once.
		if (drawerLayout.isDrawerOpen(drawerView)) {
			drawerLayout.closeDrawer(drawerView);
		} else {
			PortalUtils.showLogoutDialog(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume after an online onCreate is skipped once. Every later resume refetches
		// the config with manualUpdate set to true.
		if (skipUpdateCheck) {
			skipUpdateCheck = false;
		} else {
			manualUpdate = true;
			new FetchConfigThread(this, updateHandler).start();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Callers clear tab selection before calling this. This hides every fragment, shows the chosen
	 * one, then marks its tab as selected.
	 */
	private void selectTab(int position) {
		hideAllFragments();
		showTabFragment(position);
		selectMenuItem(position);
		afterTabSelected(position);
	}

	private void afterTabSelected(int position) {
	}

	/**
	 * These static accessors let the handler and the fragments read and write private state, and
	 * each setter returns the value it stored.
	 */
	public static WebView getWebView(MainActivity activity) {
		return activity.webView;
	}

	public static WebView setWebView(MainActivity activity, WebView webView) {
		activity.webView = webView;
		return webView;
	}

	public static String getCurrentUrl(MainActivity activity) {
		return activity.currentUrl;
	}

	public static String setCurrentUrl(MainActivity activity,
			String currentUrl) {
		activity.currentUrl = currentUrl;
		return currentUrl;
	}

	public static TextView getFirstMenuLabel(MainActivity activity) {
		return activity.firstMenuLabel;
	}

	public static TextView getSecondMenuLabel(MainActivity activity) {
		return activity.secondMenuLabel;
	}

	public static TextView getMenuVersion(MainActivity activity) {
		return activity.menuVersion;
	}

	/**
	 * Lets the handler open the update dialog for the download URL it received.
	 */
	public static void showUpdateDialogFor(MainActivity activivty, String url) {
		activivty.showUpdateDialog(url);
	}

	public static boolean isInitialCheck(MainActivity activity) {
		return activity.initialCheck;
	}

	public static boolean setInitialCheck(MainActivity activity,
			boolean initialCheck) {
		activity.initialCheck = initialCheck;
		return initialCheck;
	}

	public static boolean isCheckingUpdate(MainActivity activivty) {
		return activivty.checkingUpdate;
	}

	public static boolean setCheckingUpdate(MainActivity activivty,
			boolean checking) {
		activivty.checkingUpdate = checking;
		return checking;
	}

	public static boolean isManualUpdate(MainActivity activity) {
		return activity.manualUpdate;
	}

	// 提示有新版本
	private void showUpdateDialog(String url) {
		// The dialog cannot be cancelled. "Later" only dismisses it, and "update now" passes the
		// URL to UpdateDownloadListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setMessage("目前有新版本，是否立即更新？");
		builder.setNegativeButton("以后再说", null);
		builder.setPositiveButton("立即更新", new UpdateDownloadListener(this, url));
		builder.setCancelable(false);
		builder.show();
	}

}
