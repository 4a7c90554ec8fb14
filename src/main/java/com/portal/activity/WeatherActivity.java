/*
 * Shows a weather screen. onCreate sets the layout, creates a WeatherLoader, measures the screen
 * width, binds the list, label, city box and search button, and starts a background fetch for a
 * default city. Helper classes receive the activity and reach its private fields through the
 * static accessors. parseStringList turns an XML reply into the text of its string elements.
 */
package com.portal.activity;

import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import com.portal.R;

import unnamed.WeatherAdapter;
import unnamed.WeatherFetchThread;
import unnamed.WeatherLoader;
import unnamed.WeatherSearchListener;
import unnamed.PortalUtils;

public class WeatherActivity extends BaseActivity {
	
	
	
	private WeatherLoader loader;
	private WeatherAdapter adapter;
	
	int screenWidth = 0;
	
	private EditText cityInput;
	private TextView weatherLabel;
	private ListView listView;
	
	private ProgressBar progressBar;
		
	private Button searchButton;
		
	private String city;
	
	/**
	 * Collects, in document order, the text of each element named string at any depth, so
	 * "<r><string>a</string><string>b</string></r>" gives [a, b]. Any exception, such as null
	 * input or a string element holding child tags, ends the walk and returns what was gathered so
	 * far, which may be an empty list.
	 */
	public static ArrayList<String> parseStringList(String xml){
		 XmlPullParser parser = Xml.newPullParser();
		 ArrayList<String> weatherList = new ArrayList<String>();
	        try {
	            parser.setInput(new StringReader(xml));
	            int eType = parser.getEventType();
	           
	            while (eType != XmlPullParser.END_DOCUMENT) {
	                switch (eType) {
	                case XmlPullParser.START_DOCUMENT:
	                	break;
	                case XmlPullParser.START_TAG:
		                if("string".equals(parser.getName())){
		                		// nextText leaves the parser on the matching end tag, which the
		                		// next() below then steps past.
		                		weatherList.add(parser.nextText());
		    			}
		                break;
	                case XmlPullParser.END_TAG:
	                	break;
	                default:
	                	break;
	                }
	                eType = parser.next();
	            }

	        } catch (Exception e) {
	            e.printStackTrace();
	        }
		return weatherList;
	}
	

	/**
	 * Each call starts a new thread and hands it the what code and city unchanged.
	 */
	private void fetchWeather(int what,String city){
		new WeatherFetchThread(this,what, city).start();
	}

	/**
	 * These static bridges let helper classes call the private fetch and read private fields of a
	 * given activity.
	 */
	public static void fetchWeather(WeatherActivity activity, int what, String city){
		activity.fetchWeather(what, city);
	}

	public static WeatherLoader getLoader(WeatherActivity activity){
		return activity.loader;
	}

	public static WeatherAdapter getAdapter(WeatherActivity activity){
		return activity.adapter;
	}

	public static ProgressBar getProgressBar(WeatherActivity activity){
		return activity.progressBar;
	}

	public static TextView getWeatherLabel(WeatherActivity activity){
		return activity.weatherLabel;
	}

	public static EditText getCityInput(WeatherActivity activity){
		return activity.cityInput;
	}
	

	private void initViews() {
		listView=(ListView) findViewById(R.id.listweather);
		weatherLabel=(TextView)findViewById(R.id.weathername);
		
		cityInput=(EditText)findViewById(R.id.citystr);
		searchButton=(Button)findViewById(R.id.searchBtn);
		weatherLabel.setText("天气");
			// The adapter takes screenWidth when it is built, so screenWidth must already be set.
			adapter = new WeatherAdapter(this,screenWidth);
		listView.setAdapter(adapter);
		
		progressBar = (ProgressBar) findViewById(R.id.loading_progress);
		progressBar.setVisibility(View.VISIBLE);
		
		searchButton.setOnClickListener(new WeatherSearchListener(this));
		
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because its findViewById calls would otherwise
		// return null.
		setContentView(R.layout.weather);

		loader = new WeatherLoader(this);
		
		// Must come before initViews, which builds the adapter from screenWidth.
		screenWidth = PortalUtils.getScreenWidth(this);
		initViews();
		applyThemeColor();
		// Starts loading the hard-coded city with what code 1 as soon as the views exist.
		fetchWeather(1,"北京");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


}
