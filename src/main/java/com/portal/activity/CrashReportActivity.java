/*
 * Crash feedback form. onCreate binds the two fields and the commit button. A click takes the
 * ExceptionInfo from the launching intent, adds the trimmed email and description, and gives it to
 * ExceptionFeedbackThread. The screen then closes at once and does not wait for the send.
 */
package com.portal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.portal.R;
import com.portal.bean.ExceptionInfo;

import unnamed.ExceptionFeedbackThread;

/**
 * 异常反馈: opened by CrashHandler after a crash; sends the crash report with the user's email and
 * description when the user asks for it.
 */
public class CrashReportActivity extends BaseActivity {
	private EditText emailText;
	private EditText descriptionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exception_feedback);
		applyThemeColor();
		emailText = (EditText) findViewById(R.id.exception_email);
		descriptionText = (EditText) findViewById(R.id.exception_description);
		findViewById(R.id.exception_commit).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The report is read from the "exception" extra at click time, not in onCreate.
		ExceptionInfo exceptionInfo = getIntent().getParcelableExtra("exception");
		// Both inputs are trimmed, so text made only of spaces is sent as an empty string.
		exceptionInfo.setEmail(emailText.getText().toString().trim());
		exceptionInfo.setDescription(descriptionText.getText().toString().trim());
		// The send runs on its own thread, so finish below closes the form while the request may
		// still be running.
		new ExceptionFeedbackThread(this, exceptionInfo).start();
		showToast(getString(R.string.sending_crash_report));
		finish();
	}
}
