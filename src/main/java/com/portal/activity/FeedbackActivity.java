/*
 * Collects feedback (subject, email, phone, content) under a company name that the user cannot
 * edit, and checks it before submission. One instance serves as text watcher and focus listener
 * for all four input fields, so each keystroke re-evaluates every field's "required" marker.
 * Submission and result handling live in listener and handler objects built with this activity.
 * Those objects reach its private fields through the static accessors. They call isFormValid
 * before sending.
 */
package com.portal.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.bean.CompanyInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.FeedbackResultHandler;
import unnamed.FeedbackSubmitListener;

public class FeedbackActivity extends BaseActivity implements TextWatcher, View.OnFocusChangeListener{
	
	private EditText companyEdit;
    private EditText subjectEdit, emailEdit, phoneEdit, contentEdit;
    private Button submitButton;
    private TextView subjectHint, emailHint, phoneHint, contentHint;
    /**
     * Built with this activity so results delivered to it can act on the form; outside classes
     * reach it through getHandler.
     */
    private Handler handler = new FeedbackResultHandler(this);
	
	/**
	 * 供外部监听器访问的方法
	 */
	public static boolean isFormValid(FeedbackActivity activity) {
		return activity.validateForm();
	}
	
	public static EditText getSubjectEdit(FeedbackActivity activity) {
		return activity.subjectEdit;
	}
	
	public static EditText getContentEdit(FeedbackActivity activity) {
		return activity.contentEdit;
	}
	
	public static EditText getEmailEdit(FeedbackActivity activity) {
		return activity.emailEdit;
	}
	
	public static EditText getPhoneEdit(FeedbackActivity activity) {
		return activity.phoneEdit;
	}
	
	public static Handler getHandler(FeedbackActivity activity) {
		return activity.handler;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.feedback_layout);
		
		// Views must be looked up first, because bindListeners dereferences the fields initViews
		// assigns.
		initViews();
		bindListeners();
		applyThemeColor();
	}

	/**
	 * 显示控件
	 */
	private void initViews() {
		submitButton = (Button)findViewById(R.id.submit_button);
		companyEdit = (EditText)findViewById(R.id.company_edit);
		subjectEdit = (EditText)findViewById(R.id.subject_edit);
		emailEdit = (EditText)findViewById(R.id.email_edit);
		phoneEdit = (EditText)findViewById(R.id.phone_edit);
		contentEdit = (EditText)findViewById(R.id.content_edit);
		subjectHint = (TextView)findViewById(R.id.subject_hint);
		emailHint = (TextView)findViewById(R.id.email_hint);
		phoneHint = (TextView)findViewById(R.id.phone_hint);
		contentHint = (TextView)findViewById(R.id.content_hint);
		// The company name comes from the application's shared CompanyInfo; when that is null or
		// its name is empty, a string resource is used instead.
		PortalApplacation portalApp = (PortalApplacation) getApplication();
		CompanyInfo tmpCompany = portalApp.getCompanyInfo();
		String targetCompany = "";
		if(tmpCompany != null){
			targetCompany = tmpCompany.getName();
		}
		if(TextUtils.isEmpty(targetCompany))
			targetCompany = getResources().getString(R.string.file_name);
		companyEdit.setText(targetCompany);
		// Disabled so the prefilled company name is shown but cannot be changed.
		companyEdit.setEnabled(false);
		subjectEdit.requestFocus();
	}
	
	/**
	 * Checks run in a fixed order (subject empty, email empty, email format, phone empty, phone
	 * format, content empty), and only the first failing check shows its toast; true is returned
	 * only when all pass.
	 */
	private boolean validateForm(){
		if(TextUtils.isEmpty(subjectEdit.getText().toString())){
			showToast("\u8bf7\u586b\u5199\u53cd\u9988\u4e3b\u9898\uff01");
		}else if(TextUtils.isEmpty(emailEdit.getText().toString())){
			showToast("\u8bf7\u586b\u5199\u90ae\u4ef6\u5730\u5740\uff01");
		}else if(!isValidEmail(emailEdit.getText().toString())){
			showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u90ae\u4ef6\u5730\u5740\uff01");
		}else if(TextUtils.isEmpty(phoneEdit.getText().toString())){
			showToast("\u8bf7\u586b\u5199\u624b\u673a\u53f7\u7801\uff01");
		}else if(!isValidPhone(phoneEdit.getText().toString())){
			showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\uff01");
		}else if(TextUtils.isEmpty(contentEdit.getText().toString())){
			showToast("\u8bf7\u586b\u5199\u53cd\u9988\u5185\u5bb9\uff01");
		}else{
			return true;
		}
		return false;
	}
	
	/**
	 * 验证邮箱地址
	 */
	private boolean isValidEmail(String str){
		// Example: "a.b@x-y.com" matches as word, ".b" segment, "@", "x-y", then ".com".
		String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(str);
		// The whole text must be the address.
		return m.matches();
	}
	
	private boolean isValidPhone(String str){
		// Guards direct callers; validateForm already rejects empty input before calling this.
		if(TextUtils.isEmpty(str))
			return false;
		// Exactly 11 digits: "13812345678" matches (1, 3, 8, then eight digits), while
		// "13012345678" fails because the third digit must be 1 to 9.
		String regex = "1[358][1-9]\\d{8}";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(str);
		return m.matches();
	}
	
	/**
	 * 添加各个控件监听器
	 */
	private void bindListeners(){
		submitButton.setOnClickListener(new FeedbackSubmitListener(this));
		
		subjectEdit.addTextChangedListener(this);
		emailEdit.addTextChangedListener(this);
		phoneEdit.addTextChangedListener(this);
		contentEdit.addTextChangedListener(this);
		subjectEdit.setOnFocusChangeListener(this);
		emailEdit.setOnFocusChangeListener(this);
		phoneEdit.setOnFocusChangeListener(this);
		contentEdit.setOnFocusChangeListener(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Any of the four fields can trigger this, so it reads the content field's focus state
		// directly rather than using v: the hint shows only while that field is not focused.
		if(!contentEdit.isFocused())
			contentEdit.setHint(R.string.feedback_hint);
		else
			contentEdit.setHint("");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// One watcher is shared by all fields and s is not consulted, so every marker is
		// recomputed: visible while its field is empty, invisible otherwise.
		if(TextUtils.isEmpty(subjectEdit.getText().toString())){
			subjectHint.setVisibility(View.VISIBLE);
		}else{
			subjectHint.setVisibility(View.INVISIBLE);
		}
		if(TextUtils.isEmpty(emailEdit.getText().toString())){
			emailHint.setVisibility(View.VISIBLE);
		}else{
			emailHint.setVisibility(View.INVISIBLE);
		}
		if(TextUtils.isEmpty(phoneEdit.getText().toString())){
			phoneHint.setVisibility(View.VISIBLE);
		}else{
			phoneHint.setVisibility(View.INVISIBLE);
		}
		if(TextUtils.isEmpty(contentEdit.getText().toString())){
			contentHint.setVisibility(View.VISIBLE);
		}else{
			contentHint.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
