/*
 * Screen for writing a reply to a post. Confirm trims the typed text, refuses empty text with a
 * toast, and otherwise sends it with the post id on a background thread. canSubmit blocks a second
 * send while one is running: initTexts sets it to true once, sending clears it, and only
 * setCanSubmit opens it again. The outcome arrives at a handler bound to this activity, which
 * reaches the progress bar, status text and flag through the static methods.
 */
package com.portal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.bean.Post;
import com.portal.bean.User;

import unnamed.ContentTextWatcher;
import unnamed.ReleaseCommentHandler;
import unnamed.ReplyThread;

/**
 * 用户回复某一条Post详情
 * 
 */
public class ReleaseCommentActivity extends BaseActivity {

	private TextView cancelButton;
	private TextView titleView;
	private TextView confirmButton;
	private EditText contentEdit;
	private ImageView faceButton;
	private ImageView pictureButton;

	private TextView statusView;
	private ProgressBar progressBar;

	/**
	 * Taken from the application session, and taken again after a successful return with request
	 * code 300.
	 */
	private User currentUser;

	private Post post;
	/**
	 * The trimmed text from the last Confirm tap. submitComment sends this stored value, not the
	 * live field.
	 */
	private String content;
	private boolean canSubmit;

	private Handler handler = new ReleaseCommentHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release_comment);
		findViews();
		// Order against findViews does not matter, because readIntent touches no views.
		readIntent();
		bindClickListeners();
		initTexts();
	}

	private void readIntent() {
		currentUser = ((PortalApplacation) getApplication()).getSessionUser();
		post = (Post) getIntent().getSerializableExtra("post");
	}

	private void findViews() {
		cancelButton = (TextView) findViewById(R.id.txtCancel);
		titleView = (TextView) findViewById(R.id.txtCommentTitle);
		confirmButton = (TextView) findViewById(R.id.txtConfirm);
		LinearLayout layout = (LinearLayout) findViewById(R.id.layoutForward);
		View line = findViewById(R.id.vew1);
		contentEdit = (EditText) findViewById(R.id.etPostContent);
		faceButton = (ImageView) findViewById(R.id.imgFace);
		pictureButton = (ImageView) findViewById(R.id.imgPic);
		// Hides the forward section and its divider line so only the text field stays. The face
		// and picture buttons are made INVISIBLE, so they keep their space.
		line.setVisibility(View.GONE);
		layout.setVisibility(View.GONE);
		faceButton.setVisibility(View.INVISIBLE);
		pictureButton.setVisibility(View.INVISIBLE); // 隐藏插图、表情按钮
		statusView = (TextView) findViewById(R.id.txtStatus);
		progressBar = (ProgressBar) findViewById(R.id.loadingProgressBar);
	}

	private void bindClickListeners() {
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		faceButton.setOnClickListener(this);
		pictureButton.setOnClickListener(this);
		contentEdit.addTextChangedListener(new ContentTextWatcher(this));
	}

	private void submitComment() {
		// Without a post, nothing is sent and the progress bar stays hidden.
		if (post != null) {
			if (canSubmit == true) {
				// Cleared before the thread starts, so repeated taps send no duplicates. Another
				// send is possible only after setCanSubmit sets this to true again.
				canSubmit = false;
				progressBar.setVisibility(View.VISIBLE);
				new ReplyThread(activity, handler, post.getId(), content)
						.start();
			}
		}
	}

	private void initTexts() {
		// Opens sending for the first time once the screen is set up.
		canSubmit = true;
		cancelButton.setText("取消");
		titleView.setText("发表评论");
		confirmButton.setText("确认发布");
		contentEdit.setHint("在此输入您要评论的信息");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 300) {
				currentUser = ((PortalApplacation) getApplication()).getSessionUser();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.txtCancel:
			finish();
			break;
		case R.id.txtConfirm:
			// For example, "  hi  " is sent as "hi". Text made only of spaces trims to empty and
			// is refused with the toast.
			content = contentEdit.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				showToast("请先输入内容！");
			} else {
				submitComment();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The static methods below let the handler reach this activity's progress bar, status text and
	 * send flag. setCanSubmit returns the value it assigned.
	 */
	public static ProgressBar getProgressBar(ReleaseCommentActivity activity) {
		return activity.progressBar;
	}

	public static TextView getStatusView(ReleaseCommentActivity activity) {
		return activity.statusView;
	}

	public static boolean setCanSubmit(ReleaseCommentActivity activity,
			boolean canSubmit) {
		return activity.canSubmit = canSubmit;
	}

}
