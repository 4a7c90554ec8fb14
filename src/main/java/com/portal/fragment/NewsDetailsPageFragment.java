/*
 * Shows one news item's detail in a WebView inside a pager page. newInstance stores the item, its
 * pager index and its menu as arguments. onActivityCreated reports the index to the host's
 * InfoPagerBrowseListener. It then loads the item's description as a URL; if the description is
 * empty it tries the PortalDatabase copy, and failing that starts a NewsDetailThread that answers
 * through NewsDetailsPageHandler. The handler, web client and chrome client all receive this
 * fragment and reach its state through the public getters and call* methods. Those methods inject
 * scripts that make images and phone numbers tappable through the two nested bridge classes, and
 * the host activity must implement both listener interfaces.
 */
package com.portal.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.portal.R;
import com.portal.activity.ShowWebImageActivity;
import com.portal.bean.Menu;
import com.portal.bean.News;

import unnamed.InfoPagerBrowseListener;
import unnamed.NewsActionListener;
import unnamed.NewsDetailThread;
import unnamed.NewsDetailsChromeClient;
import unnamed.NewsDetailsPageHandler;
import unnamed.NewsDetailsWebClient;
import unnamed.PortalDatabase;

/**
 * Fragment of showing Information Details Content
 */
public class NewsDetailsPageFragment extends BaseFragment implements
		View.OnClickListener {

	/**
	 * Obtained in onCreate only when arguments exist, yet loadNews dereferences it without a
	 * check.
	 */
	private PortalDatabase newsCache;
	/**
	 * Starts as the argument item; loadNews swaps in the cached copy, and setNews lets
	 * collaborators replace it.
	 */
	private News news;
	/**
	 * Pager position passed back to both listeners so the host can tell which page a callback is
	 * for.
	 */
	private int index;
	private Menu menu;

	private InfoPagerBrowseListener browseCallback;
	private NewsActionListener readListener;

	private ProgressBar progressBar;
	private WebView webView;

	/**
	 * Both are built at field initialisation, so they hold this fragment before onCreateView,
	 * while getWebView and getProgressBar still return null.
	 */
	private Handler handler = new NewsDetailsPageHandler(this);
	private WebChromeClient chromeClient = new NewsDetailsChromeClient(this);

	public static NewsDetailsPageFragment newInstance(News news, int index,
			Menu menu) {
		// The values go into a Bundle under "data", "index" and "menu" so they survive re-creation
		// of the fragment; onCreate reads them back under the same keys.
		NewsDetailsPageFragment f = new NewsDetailsPageFragment();

		Bundle args = new Bundle();
		args.putParcelable("data", news);
		args.putInt("index", index);
		args.putParcelable("menu", menu);

		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			this.news = args.getParcelable("data");
			this.menu = args.getParcelable("menu");
			this.index = args.getInt("index");
			newsCache = PortalDatabase.getInstance(getActivity());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the container attaches the returned view itself.
		View view = inflater.inflate(R.layout.content_details, container,
				false);
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		webView = (WebView) view.findViewById(R.id.content);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setWebViewClient(new NewsDetailsWebClient(this));

		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		// JavaScript must stay enabled, since both injected scripts and the bridge calls run as
		// page script.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setSupportZoom(false);

		// Before 4.2 a page's scripts reach any public method of an added object by reflection;
		// from 4.2 only the @JavascriptInterface methods, so the bridges are added there alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(
					new JavascriptInterface(this, getActivity()),
					"imagelistner");
			webView.addJavascriptInterface(
					new JavascriptCallTelInterface(this, getActivity()),
					"callTel");
		}
		return view;
	}

	@Override
	public void onDestroy() {
		// Releases the WebView's native resources, after which it must not be loaded again.
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Each cast fails at attach with a message naming the required interface, rather than
			// failing at the first callback.
			browseCallback = (InfoPagerBrowseListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement " + "OnInfoPagerBrowseCallback");
		}
		try {
			readListener = (NewsActionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement " + "OnReadAndSetInfoListener");
		}

	}

	@Override
	public void onClick(View view) {

	}

	private void loadNews() {
		// Looked up by news id; a cached record only counts if its description is non-empty.
		News cachedNews = newsCache.getNews(news.getId());
		if (cachedNews == null || TextUtils.isEmpty(cachedNews.getDescription())) {
			// Background fetch whose result arrives through handler, not through this method.
			new NewsDetailThread(getActivity(), handler, news.getId()).start();
		} else {
			webView.loadUrl(cachedNews.getDescription());
			// The cached item replaces the argument one before the listener call, so the listener
			// and getNews see the cached fields.
			news = cachedNews;
			readListener.onNewsAction(news, index);
		}
	}

	private void injectTelLinkScript() {
		// For each body element, the script finds text matching two digit patterns followed by one
		// non-digit and drops that last character. It reports each number to callTel.showBody and
		// swaps its next occurrence for a blue tel: link. at moves past each inserted link, so the
		// number inside the new href is not matched again; the element's HTML is written back once
		// at the end.
		webView
				.loadUrl("javascript:(function(){var subElem = document.getElementsByTagName('body');for(var i=0;i<subElem.length;i++){var subContent = subElem[i].innerHTML;var telArr = subContent.match(/(\\d{3,4}\\-\\d{7,8}\\D)|(1[358]\\d{9,9}\\D)/g);if(telArr!=null){for(var j=0,at=0;j<telArr.length;j++){var subTel = telArr[j].substring(0,telArr[j].length-1);window.callTel.showBody(subTel);var link='<a href=\"tel:' + subTel +  '\" style=\"color:blue\">' + subTel + '</a>';at=subContent.indexOf(subTel,at);subContent=subContent.substring(0,at)+link+subContent.substring(at+subTel.length);at+=link.length;}subElem[i].innerHTML=subContent;}}})()");
	}

	private void injectImageClickScript() {
		// Only img elements present when this runs get an onclick, which passes the image src to
		// JavascriptInterface.openImage; images added later get none.
		webView
				.loadUrl("javascript:(function(){"
						+ "var objs = document.getElementsByTagName(\"img\"); "
						+ "for(var i=0;i<objs.length;i++)  " + "{"
						+ "    objs[i].onclick=function()" + "      {"
						+ "          window.imagelistner.openImage(this.src);"
						+ "      }" + "  }" + "})()");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (browseCallback != null) {
			browseCallback.onInfoPagerBrowsed(index);
		}
		if (news != null) {
			
			// A non-empty description is loaded directly as a URL, with network images allowed,
			// plugins on and the chrome client attached; these settings are applied only on this
			// path.
			if (!TextUtils.isEmpty(news.getDescription())) {
				webView.getSettings().setBlockNetworkImage(false);
				webView.setWebChromeClient(chromeClient);
				webView.getSettings().setPluginState(WebSettings.PluginState.ON);
				webView.loadUrl(news.getDescription());
				readListener.onNewsAction(news, index);
			} else {
				// Otherwise the cache or a network fetch supplies the description.
				loadNews();
			}

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing the WebView with the fragment stops page activity while it is hidden; onResume
		// resumes it.
		webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}

	public void setNews(News news) {
		this.news = news;
	}

	public News getNews() {
		return news;
	}

	public WebView getWebView() {
		return webView;
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public NewsActionListener getReadListener() {
		return readListener;
	}

	public int getIndex() {
		return index;
	}

	public Menu getMenu() {
		return menu;
	}

	public PortalDatabase getNewsCache() {
		return newsCache;
	}

	public void callInjectImageClickScript() {
		injectImageClickScript();
	}

	public void callInjectTelLinkScript() {
		injectTelLinkScript();
	}

	/**
	 * Exposed to page scripts as window.callTel, only on API 17 and later.
	 */
	public static class JavascriptCallTelInterface {
		final NewsDetailsPageFragment fragment;
	   private Context mContext;

	   /** Instantiate the interface and set the context */
	   public JavascriptCallTelInterface(NewsDetailsPageFragment fragment,Context c) {
		  this.fragment=fragment;
	       mContext = c;
	   }

	   /** Called by the injected script for each phone number found; does nothing. */
	   @android.webkit.JavascriptInterface
	   public void showBody(String tel) {
	   }
	   @android.webkit.JavascriptInterface
	   public void onCallTel(String p)
	   {
			// ACTION_DIAL opens the dialer with the number filled in but places no call; the
			// context comes from getActivity.
			Intent callIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+p));
			mContext.startActivity(callIntent);
	   }
	   
	}

	/**
	 * Exposed to page scripts as window.imagelistner, only on API 17 and later.
	 */
	public static class JavascriptInterface {
		private Context mContext;
		final NewsDetailsPageFragment fragment;
		/** Instantiate the interface and set the context */
		public JavascriptInterface(NewsDetailsPageFragment fragment,
				Context c) {
			this.fragment = fragment;
			mContext = c;
		}

		/** Opens the clicked web image in ShowWebImageActivity */
		@android.webkit.JavascriptInterface
		public void openImage(String img) {
			
			// The src string travels under "image" for ShowWebImageActivity; bridge methods like
			// this one run on a WebView background thread, not the UI thread.
			Intent intent = new Intent();
			intent.putExtra("image", img);
			intent.setClass(mContext, ShowWebImageActivity.class);
			mContext.startActivity(intent);
		}
	}

}
