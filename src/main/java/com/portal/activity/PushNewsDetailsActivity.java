/*
 * Shows one news item opened from a push message in a WebView, fetching it by the id in the intent
 * on a background thread. The thread's result reaches a handler bound to this activity. The
 * WebView runs JavaScript and exposes two bridge objects, one that opens a tapped image full
 * screen and one that opens the dialer for a phone number. Helper classes call injectImageScript
 * and injectTelScript through the static methods to connect pages to those bridges. The favorite
 * button toggles a flag and saves it with the item in the local database, and leaving by Home or
 * Back opens the main activity.
 */
package com.portal.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.portal.R;
import com.portal.bean.News;

import unnamed.HttpUtil;
import unnamed.NewsDetailThread;
import unnamed.PortalDatabase;
import unnamed.PushNewsChromeClient;
import unnamed.PushNewsHandler;
import unnamed.PushNewsWebViewClient;
import unnamed.ShareHelper;

/**
 * 推送消息详情
 * 
 */
public class PushNewsDetailsActivity extends BaseActivity {

	private ProgressBar progressBar;
	private WebView webView;
	/**
	 * Created with the activity and handed out only through getChromeClient; nothing in this class
	 * sets it on the WebView.
	 */
	private WebChromeClient chromeClient = new PushNewsChromeClient(this);
	private ImageView backButton;
	private ImageView favoriteButton;
	private ImageView shareButton;
	private News news;
	/**
	 * 0 when the intent carries no newsId.
	 */
	private long newsId;
	private PortalDatabase newsStore;
	/**
	 * Starts false each time the screen opens; this class does not read it from the stored item.
	 */
	private boolean favorited;
	private Handler handler = new PushNewsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newsdetails);
		readIntent();
		findViews();
		bindClickListeners();
		loadNews();
	}

	private void readIntent() {
		Intent intent = getIntent();
		newsId = intent.getLongExtra("newsId", 0);
	}

	private void findViews() {
		backButton = (ImageView) findViewById(R.id.imgHome);
		favoriteButton = (ImageView) findViewById(R.id.imgFavorite);
		shareButton = (ImageView) findViewById(R.id.imgShare);
		progressBar = (ProgressBar) findViewById(R.id.proLoading);
		webView = (WebView) findViewById(R.id.webViewContent);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setWebViewClient(new PushNewsWebViewClient(this));
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// JavaScript must be enabled for the injected scripts and both bridge objects to work.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setSupportZoom(false);
		// The names "imagelistner" and "callTel" must match the window properties used in the
		// injected scripts; renaming either one breaks that link.
		webView.addJavascriptInterface(new JavascriptInterface(this, this),
				"imagelistner");
		webView.addJavascriptInterface(new JavascriptCallTelInterface(this, this), "callTel");
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
	}

	private void loadNews() {
		// Taken here so that onClick can save favorites. When offline, news stays null and the
		// favorite and share buttons do nothing.
		newsStore = PortalDatabase.getInstance(activity);
		if (HttpUtil.isNetworkAvailable(activity)) {
			new NewsDetailThread(this, handler, newsId).start();
		} else {
			showDialog();
		}
	}

	private void goToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imgHome:
			goToMain();
			break;
		case R.id.imgFavorite:
			if (news != null) {
				// Acts only once news has loaded. Each tap toggles the flag, swaps the icon, shows
				// a toast, and writes the new state with the item to the database.
				favorited = !favorited;
				if (favorited) {
					favoriteButton.setImageResource(R.drawable.icon_favorite);
					Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
				} else {
					favoriteButton.setImageDrawable(getResources().getDrawable(
							R.drawable.favorite_button));
					Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
				}
				if (news != null) {
					news.setFavorited(favorited);
					newsStore.saveFavorite(news);
				}
			}
			break;
		case R.id.imgShare:
			if (news != null) {
				ShareHelper.shareContent(this, news.getName(),
						news.getShareUrl(), news.getPicUrl(), "");
			}
			break;
		}
	}

	// Makes every image in the page open full screen on click
	private void injectImageScript() {
		// Only img elements present when this runs get the handler, which passes their src to the
		// imagelistner bridge. Images added later get none.
		webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
	}

	// Turns phone numbers in the page body into tel: links
	private void injectTelScript() {
		// Matches landline numbers (3–4 digits, hyphen, 7–8 digits) and mobile numbers (1, then 3,
		// 5 or 8, then 9 digits), each followed by a non-digit that is cut off. Each match is
		// reported to showBody and wrapped in a blue tel: link where it occurs, searching on past the
		// links already put in. Rewriting innerHTML drops click handlers set earlier by injectImageScript.
		webView.loadUrl("javascript:(function(){var subElem = document.getElementsByTagName('body');for(var i=0;i<subElem.length;i++){var subContent = subElem[i].innerHTML;var telArr = subContent.match(/(\\d{3,4}\\-\\d{7,8}\\D)|(1[358]\\d{9,9}\\D)/g);if(telArr!=null){for(var j=0,at=0;j<telArr.length;j++){var subTel = telArr[j].substring(0,telArr[j].length-1);window.callTel.showBody(subTel);var link='<a href=\"tel:' + subTel +  '\" style=\"color:blue\">' + subTel + '</a>';at=subContent.indexOf(subTel,at);subContent=subContent.substring(0,at)+link+subContent.substring(at+subTel.length);at+=link.length;}subElem[i].innerHTML=subContent;}}})()");
	}

	@Override
	public void onBackPressed() {
		// Opens the main activity and finishes this one, then also lets the default Back handling
		// run.
		goToMain();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// WebView.onPause and onResume exist only from API 11 (Honeycomb), hence the version
		// checks. They pause and resume the page along with the activity.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.onPause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.onResume();
		}
	}

	/**
	 * The static methods below give the handler and the helper classes access to this activity's
	 * private fields and script steps, each acting on the given activity.
	 */
	public static WebView getWebView(PushNewsDetailsActivity activity) {
		return activity.webView;
	}

	public static WebChromeClient getChromeClient(
			PushNewsDetailsActivity activity) {
		return activity.chromeClient;
	}

	public static News setNews(PushNewsDetailsActivity activity, News news) {
		return activity.news = news;
	}

	public static ProgressBar getProgressBar(PushNewsDetailsActivity activity) {
		return activity.progressBar;
	}

	public static News getNews(PushNewsDetailsActivity activity) {
		return activity.news;
	}

	public static void injectImageScriptFor(PushNewsDetailsActivity activity) {
		activity.injectImageScript();
	}

	public static void injectTelScriptFor(PushNewsDetailsActivity activity) {
		activity.injectTelScript();
	}

	//用javascript得到电话号码并用javascript拨号
	public static class JavascriptCallTelInterface {
		private Context context;
		final PushNewsDetailsActivity activity;
		public JavascriptCallTelInterface(PushNewsDetailsActivity activity, Context context) {
			this.activity = activity;
			this.context = context;
		}
		
		@android.webkit.JavascriptInterface
		public void showBody(String tel){
			// Called by the injected script for each number found; nothing to do
		}
		
		@android.webkit.JavascriptInterface
		public void onCallTel(String tel) {
			// ACTION_DIAL opens the dialer with the number filled in, so no call starts until the
			// user places it.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
			context.startActivity(intent);
		}
	}

	//点击网页图片时全屏显示
	public static class JavascriptInterface {
		private Context context;
		final PushNewsDetailsActivity activity;

		public JavascriptInterface(PushNewsDetailsActivity activity, Context context) {
			this.activity = activity;
			this.context = context;
		}

		@android.webkit.JavascriptInterface
		public void openImage(String img) {
			Intent intent = new Intent();
			intent.putExtra("image", img);
			intent.setClass(context, ShowWebImageActivity.class);
			context.startActivity(intent);
		}
	}

}
