/*
 * Shows a screen titled with a heading and three entries: a capture button and two tools. Each
 * entry gets its own listener object built around this activity. initViews must run before
 * setListeners, because the listeners are attached to the views it finds.
 */
package com.portal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.portal.R;

import unnamed.CaptureClickListener;
import unnamed.ToolOneClickListener;
import unnamed.ToolTwoClickListener;

public class ToolsActivity extends BaseActivity implements View.OnClickListener{
	//控件
	private TextView toolOneView;
	private TextView toolTwoView;
	private TextView captureButton;
	private TextView titleView;
	private void initViews(){
		toolOneView = (TextView)findViewById(R.id.tool_one);
		toolTwoView = (TextView)findViewById(R.id.tool_two);
		captureButton = (TextView)findViewById(R.id.tool_capture);
		titleView = (TextView)findViewById(R.id.top_menu_text);
		titleView.setText("小工具");
	}
	private void setListeners(){
		captureButton.setOnClickListener(new CaptureClickListener(this));
		toolOneView.setOnClickListener(new ToolOneClickListener(this));
		toolTwoView.setOnClickListener(new ToolTwoClickListener(this));
	}
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tools);
		initViews();
		applyThemeColor();
		setListeners();
	}
}
