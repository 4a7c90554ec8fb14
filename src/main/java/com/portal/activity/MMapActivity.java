/*
 * Shows a Baidu map with the user's live location and a company marker, and plans a route from the
 * user to the company by bus, car or on foot. Startup initialises the application-wide map
 * manager, then the map, location client, overlays and buttons, and finally starts a thread that
 * fetches company info and delivers it to a handler. Listener, handler and task classes built with
 * this activity update its state (company info, city, locating flag) through the static accessors.
 * Route requests need both a location fix and, for bus mode, the city and company info.
 */
package com.portal.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.bean.CompanyInfo;
import com.umeng.socom.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.FetchCompanyInfoThread;
import unnamed.HttpUtil;
import unnamed.MapCompanyHandler;
import unnamed.MapOverlay;
import unnamed.MapSearchListener;
import unnamed.MyLocationListener;
import unnamed.NetworkStateListener;
import unnamed.PortalUtils;
import unnamed.RouteTimeoutTask;

public class MMapActivity extends BaseActivity {
	
	private MapView mapView;
	private PortalApplacation portalApp;
	private MapController mapController;
	private MKSearch search;
	private Handler delayHandler;
	private MapSearchListener searchListener;
	/**
	 * The location client sends fixes to locationListener; it is stopped both on back and in
	 * onDestroy.
	 */
	private LocationClient locationClient = null;
	private MyLocationListener locationListener;
	private MyLocationOverlay myLocationOverlay;
	
	private CompanyInfo companyInfo; //公司信息
	private String city; //所在城市
	/**
	 * One LocationData object is shared with myLocationOverlay, so updating its fields moves the
	 * drawn position; zero latitude or longitude is treated as no fix yet.
	 */
	private LocationData locationData; //用户位置信息
	
	/**
	 * Route mode: 0 bus (transit), 1 drive, 2 walk; clicks set it and searchRoute branches on it.
	 */
	private int searchMode = 0; //0:公交 
	
	private ProgressDialog progressDialog;
	private ImageView backButton; //后退按钮
    private Button busButton, driveButton, walkButton, locateButton; //模式切换按钮
    private EditText startEdit, endEdit;
    /**
     * Public so outside classes can add company items to the marker overlay and its list.
     */
    public MapOverlay overlay;
    public List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    /**
     * Set by the locate button and readable and resettable through isLocating and setLocating.
     */
    private boolean locating = false;
	
	Handler handler = new MapCompanyHandler(this);
	
	/**
	 * 供外部监听器访问的方法
	 */
	public static CompanyInfo getCompanyInfo(MMapActivity activity) {
		return activity.companyInfo;
	}
	
	public static CompanyInfo setCompanyInfo(MMapActivity activity, CompanyInfo companyInfo) {
		activity.companyInfo = companyInfo;
		return companyInfo;
	}
	
	public static String setCity(MMapActivity activity, String city) {
		activity.city = city;
		return city;
	}
	
	public static boolean setLocating(MMapActivity activity, boolean locating) {
		activity.locating = locating;
		return locating;
	}
	
	public static EditText getEndEdit(MMapActivity activity) {
		return activity.endEdit;
	}
	
	public static MapView getMapView(MMapActivity activity) {
		return activity.mapView;
	}
	
	public static MapController getMapController(MMapActivity activity) {
		return activity.mapController;
	}
	
	public static ProgressDialog getProgressDialog(MMapActivity activity) {
		return activity.progressDialog;
	}
	
	public static LocationData getLocationData(MMapActivity activity) {
		return activity.locationData;
	}
	
	public static MyLocationOverlay getMyLocationOverlay(MMapActivity activity) {
		return activity.myLocationOverlay;
	}
	
	public static boolean isLocating(MMapActivity activity) {
		return activity.locating;
	}
	
	public static MKSearch getSearch(MMapActivity activity) {
		return activity.search;
	}
	
	public static String getCity(MMapActivity activity) {
		return activity.city;
	}
	
	public static Bitmap createInfoBitmap(MMapActivity activity) {
		return activity.buildInfoBitmap();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		portalApp = (PortalApplacation) getApplication();
		
		// The map manager lives in the application and is created and initialised only once,
		// before the layout holding the MapView is inflated.
		if (portalApp.mapManager == null) {
			portalApp.mapManager = new BMapManager(this);
			portalApp.mapManager.init("YOUR_BAIDU_MAP_KEY", new NetworkStateListener(this));
		}
		setContentView(R.layout.company_pos_layout);
		// Shown by each route button and dismissed here when the search stops early.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("查询中请稍候...");
		initMap();
		applyThemeColor();
	}
	
	@Override
	public void finish() {
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		// Unregister the listener before stopping the client so no further fixes reach this
		// finishing activity.
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// The MapView is paused and resumed with the activity; the null check covers calls made
		// before initMap has assigned it.
		if (mapView != null)
			mapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		if (mapView != null)
			mapView.onResume();
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
     * 配置地图控件，如Zoom控件显示、删除等
     */
    private void configureMapControls() {
        mapView.setBuiltInZoomControls(true); //设置启用内置的缩放控件
    	mapView.setDoubleClickZooming(true); //设置启用双击放大操作
    }
    
    /**
     * 初始化百度地图的相关信息
     */
	private void initMap() {
		mapView = (MapView)this.findViewById(R.id.map_view);
		delayHandler = new Handler();
		configureMapControls();
		mapController = mapView.getController();
		search = new MKSearch();
		locationListener = new MyLocationListener(this);
		searchListener = new MapSearchListener(this);
		// Search results go to searchListener, which is built with this activity.
		search.init(portalApp.mapManager, searchListener);
		
		locationClient = null;
		// GPS on, bd09ll coordinates, and a fix requested every 5000 ms; locateButton also asks
		// for one immediately.
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		locationClient.start();
		mapController.setZoom(15);
		mapController.enableClick(true);
		
		locationData = new LocationData();
		// The location overlay draws from locationData and is added to the map before the company
		// overlay, so the marker layer goes on top of it.
		myLocationOverlay = new MyLocationOverlay(mapView);
		myLocationOverlay.setData(locationData);
		mapView.getOverlays().add(myLocationOverlay);
		myLocationOverlay.enableCompass();
		mapView.refresh();
		
		initButtons();
		addCompanyOverlay();
		// Runs last, once overlays and buttons exist, so the handler can fill in companyInfo and
		// markers.
		new FetchCompanyInfoThread(this, handler).start();
	}
	
	/**
	 * Renders the company name and address into a bitmap for the map; companyInfo must be non-null
	 * here.
	 */
	private Bitmap buildInfoBitmap() {
		LayoutInflater inflater = LayoutInflater.from(activity);
		LinearLayout view = (LinearLayout)inflater.inflate(
				R.layout.company_name_address, null);
		TextView title = (TextView)view.findViewById(R.id.title);
		TextView address = (TextView)view.findViewById(R.id.address);
		title.setText(companyInfo.getName());
		address.setText(companyInfo.getAddress());
		int width = (int) address.getPaint().measureText(companyInfo.getAddress()); //获取地址的宽度
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) address.getLayoutParams();
		// Address width is capped at screen width minus four side margins, e.g. 720 px with a 16
		// px margin gives 656 px, so a longer address gets a fixed width instead of its natural
		// one.
		int maxWidth = PortalUtils.getScreenWidth(activity) - 4*getResources().getDimensionPixelSize(R.dimen.side_margin);
		Log.d("TAG", "width : "+maxWidth);
		Log.d("TAG", "lp.width : "+lp.width);
		if(width > maxWidth){
			lp.width = maxWidth;
			address.setLayoutParams(lp);
		}
		view.setDrawingCacheEnabled(true);
		return layoutToBitmap(view);
	}
	
	/**
	 * Measures with UNSPECIFIED so the layout takes its natural size, lays it out at the origin,
	 * then reads the drawing cache as the bitmap and finally removes the layout's child views.
	 */
	public static Bitmap layoutToBitmap(LinearLayout ll) {
		ll.measure(
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
				);
		ll.layout(0, 0,  ll.getMeasuredWidth(), ll.getMeasuredHeight());
		ll.buildDrawingCache();
		Bitmap bitmap = ll.getDrawingCache();
		ll.removeAllViews();
		return bitmap;
	}
	
	/**
	 * 添加公司位置覆盖物
	 */
	private void addCompanyOverlay(){
		Drawable marker = getResources().getDrawable(R.drawable.icon_marka);  //得到需要标在地图上的资源
		// The company marker overlay starts empty; items are added later once company info
		// arrives.
		overlay = new MapOverlay(this, marker); 
		mapView.getOverlays().add(overlay); //添加覆盖物到地图
	}
	
	/**
	 * 初始化searchbox相关背景页面等控件
	 */
	private void initButtons(){
		//后退按钮
		backButton = (ImageView)findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		//模式切换按钮
        busButton = (Button)findViewById(R.id.bus_button);
        walkButton = (Button)findViewById(R.id.walk_button);
        driveButton = (Button)findViewById(R.id.drive_button);
        locateButton = (Button)findViewById(R.id.locate_button);
        busButton.setOnClickListener(this);
        walkButton.setOnClickListener(this);
        driveButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        
        startEdit = (EditText)findViewById(R.id.start_edit);
        // Both endpoints are display-only; the route always runs from the current fix to the
        // company.
        startEdit.setEnabled(false);
        
        endEdit = (EditText)findViewById(R.id.end_edit);
        endEdit.setEnabled(false);
	}
	
	/**
	 * 切换路线搜索模式
	 * @param mode 搜索模式
	 */
	private void highlightMode(int mode){
		// Resets all three buttons to their normal background, then selects one; any mode other
		// than 0 or 1 selects walk.
		busButton.setBackgroundResource(R.drawable.pic_but_2_rol);
		walkButton.setBackgroundResource(R.drawable.pic_but_3_rol);
		driveButton.setBackgroundResource(R.drawable.pic_but_4_rol);
		if(mode == 0)
			busButton.setBackgroundResource(R.drawable.pic_but_2_sel);
		else if(mode == 1)
			driveButton.setBackgroundResource(R.drawable.pic_but_4_sel);
		else
			walkButton.setBackgroundResource(R.drawable.pic_but_3_sel);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The base class handles the click first, then this switch acts on this screen's own
		// buttons.
		switch(v.getId()){
		case R.id.back_btn:
			if(locationClient != null){
				locationClient.unRegisterLocationListener(locationListener);
				locationClient.stop();
			}
			finish();
			break;
		case R.id.bus_button:
			// Note the mapping: walk is 2 and drive is 1, matching searchRoute's branches.
			searchMode = 0;
			highlightMode(0);
			progressDialog.show();
			searchRoute();
			break;
		case R.id.walk_button:
			searchMode = 2;
			highlightMode(2);
			progressDialog.show();
			searchRoute();
			break;
		case R.id.drive_button:
			searchMode = 1;
			highlightMode(1);
			progressDialog.show();
			searchRoute();
			break;
		case R.id.locate_button:
			// Flags that a user-requested fix is pending, then asks the client for a fresh
			// location.
			locating = true;
			locationClient.requestLocation(); //获取最新的位置
			break;
		}
	}
	
	/**
	 * 搜索路线
	 */
	private void searchRoute(){
		// Without a network the search is abandoned and the progress dialog dismissed.
		if(!HttpUtil.isNetworkAvailable(this)){
			showDialog();
			progressDialog.dismiss();
			return;
		}
		// A fix counts only when both coordinates are non-zero; otherwise the dialog is closed and
		// a toast asks for GPS.
		if(locationData != null && locationData.latitude != 0 && locationData.longitude != 0){
			
		}else{
			if(progressDialog.isShowing())
				progressDialog.dismiss();
			showToast("未获取到您当前位置,请确认GPS导航服务是否打开");
			return;
		}
		MKPlanNode start = new MKPlanNode();
		// Degrees become integer microdegrees, e.g. 39.915 becomes 39915000; the cast truncates
		// any remainder.
		start.pt = new GeoPoint((int) (locationData.latitude * 1E6), (int) (locationData.longitude * 1E6));
		MKPlanNode end = new MKPlanNode();
		// The end node has no point until the company info has arrived.
		if(companyInfo != null)
			end.pt = new GeoPoint((int) (companyInfo.getLatitude() * 1E6), (int) (companyInfo.getLongtitude() * 1E6));
		// Transit search needs a city; if the city or company info is still missing, a
		// RouteTimeoutTask is posted to run after 3000 ms instead of searching.
		if(searchMode == 0){
			if(TextUtils.isEmpty(city) || companyInfo == null)
				delayHandler.postDelayed(new RouteTimeoutTask(this), 3000);
			else
				search.transitSearch(city, start, end);
		}else if(searchMode == 1){
			// Driving and walking searches pass null for both city arguments and use only the two
			// points.
			search.drivingSearch(null, start, null, end);
		}else if(searchMode == 2){
			search.walkingSearch(null, start, null, end);
		}
	}
}
