/*
 * Train timetable query screen. A click on the query button reads the departure station, arrival
 * station and train number. If the network is up, it shows the progress bar and starts
 * TrainRequestThread with data set 10 for a train-number query or 20 for a station query. The
 * thread and the adapter reach this activity's fields through the static accessors. parseXml is a
 * generic reflection-based parser that turns repeated XML elements into a list of beans.
 */
package com.portal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.portal.R;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import unnamed.HttpUtil;
import unnamed.QueryHelper;
import unnamed.TimeTableAdapter;
import unnamed.TrainRequestThread;

public class TrainQueryResultActivity extends BaseActivity {
	//查询条件：起点站，终点站、车次编号
	private String fromCity,endCity,trainNumber;
	//三个文本编辑框,"查询"按钮，标题按钮
	private EditText fromEdit,endEdit,trainEdit;
	private Button queryButton;
	//自定义adapter、ListView  一个"正在加载"的进度条
	private TimeTableAdapter resultAdapter;
	private ListView resultList;
	private ProgressBar progressBar;
	private TextView titleView;
	//请求操作帮助类
	private QueryHelper queryHelper;
	/**
	 * Returns null until the first query, because progressBar is only looked up in onClick.
	 */
	public static ProgressBar getProgressBar(TrainQueryResultActivity activity){
		return activity.progressBar;
	}
	//获取类的所有成员变量名
	private static ArrayList<String> getFieldNames(Class clazz){
		ArrayList<String> list = new ArrayList<String>();
		Field []  fields = clazz.getDeclaredFields();
		for(int i = 0;i < fields.length;i++)
			list.add(fields[i].getName());
		return list;
	}
	//使用xml的pull方式解析，返回相应的数据列表
	public static <T> ArrayList<T> parseXml(String xml,Class<T> clazz){
		XmlPullParser parser = Xml.newPullParser();
		ArrayList<String> fieldNames = getFieldNames(clazz);
		ArrayList<T> t = new ArrayList<T>();
		Object object = null;//对象
		try{
			parser.setInput(new StringReader(xml));
			for(int eventType = parser.getEventType();eventType != XmlPullParser.END_DOCUMENT;eventType = parser.next()){
				switch(eventType){
					case XmlPullParser.START_TAG:
						String name  = parser.getName();
						if(name.equalsIgnoreCase(clazz.getSimpleName())){
							object = clazz.newInstance();
						}
						else if(fieldNames.contains(name)){
							// Values are always strings, so only String fields can be filled; for
							// other types the set fails inside setFieldValue.
							setFieldValue(object, name, parser.nextText());
						}
						break;
					case XmlPullParser.END_TAG:
						if(parser.getName().equalsIgnoreCase(clazz.getSimpleName())){
							t.add((T)object);
							object = null;
						}
				}
			}
		}catch(Exception exception){
			exception.printStackTrace();
			// Discards the items parsed so far; callers get null on any parse error.
			return null;
		}
		return t;
	}
	private void requestTrains(int dataSet){
		new TrainRequestThread(this,dataSet).start();
	}
	//为类中的成员变量赋值
	private static void setFieldValue(Object object,String name,Object value){
		try{
			Field field = object.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(object, value);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	//获取结果的Adapter
	public static TimeTableAdapter getResultAdapter(TrainQueryResultActivity activity){
		return activity.resultAdapter; 
	}
	//获取列车号
	public static String getTrainNumber(TrainQueryResultActivity activity){
		return activity.trainNumber;
	}
	private void findViews(){
		fromEdit = (EditText)findViewById(R.id.query_from_station_text);
		endEdit = (EditText)findViewById(R.id.query_end_station_text);
		trainEdit = (EditText)findViewById(R.id.query_train_number_text);
		resultList = (ListView)findViewById(R.id.query_result_list);
		queryButton = (Button)findViewById(R.id.query_button);
		titleView = (TextView)findViewById(R.id.top_menu_text);
		queryButton.setOnClickListener(this);
		resultAdapter = new TimeTableAdapter(this);
		resultList.setAdapter(resultAdapter);
		titleView.setText("火车查询");
	}
	public static String getFromCity(TrainQueryResultActivity activity){
		return activity.fromCity;
	}
	public static String getEndCity(TrainQueryResultActivity activity){
		return activity.endCity;
	}
	//获取Activity使用的查询助手
	public static QueryHelper getQueryHelper(TrainQueryResultActivity activity){
		return activity.queryHelper;
	}
	public void onClick(View v){
		super.onClick(v);
		switch (v.getId()) {
		case R.id.query_button:
			fromCity = fromEdit.getText().toString();
			endCity = endEdit.getText().toString();
			trainNumber =  trainEdit.getText().toString();
			if(!HttpUtil.isNetworkAvailable(this)){
				Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
				break;
			}
			// A train number takes priority: when it is filled in, the station fields are ignored
			// and data set 10 is used.
			if(!TextUtils.isEmpty(trainNumber)){
				progressBar = (ProgressBar)findViewById(R.id.query_progress_tip);
				progressBar.setVisibility(View.VISIBLE);
				requestTrains(10);
			}
			else{
				//出发地如果为空，则默认北京
				if(TextUtils.isEmpty(fromCity))
					fromCity = "北京";
				// A missing arrival station stops the query, while a missing departure station
				// gets the default above.
				if(TextUtils.isEmpty(endCity)){
					Toast.makeText(this, "您没有输入终点站", Toast.LENGTH_SHORT).show();
					break;
				}
				progressBar = (ProgressBar)findViewById(R.id.query_progress_tip);
				progressBar.setVisibility(View.VISIBLE);
				requestTrains(20);
			}
			break;
		default:
			break;
		}
	}
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train_result_list_activity);
		// The helper is created before findViews, so it exists before any query can start.
		queryHelper = new QueryHelper(this);
		findViews();
		applyThemeColor();
	}
}
