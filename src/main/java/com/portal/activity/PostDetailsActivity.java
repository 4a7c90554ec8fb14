/*
 * Shows one post with its replies and lets the user share it or reply to it. The post passed in
 * the intent is drawn at once by bindPost, and fetchPost then starts a background thread that
 * loads the post by id. Replies are fetched 20 at a time from replyOffset as the list nears its
 * end. Both threads report to a handler bound to this activity, which updates the post, offset and
 * flags through the static methods at the bottom. hasMoreReplies acts as a one-request lock:
 * loadReplies clears it before each fetch, and only resetValues or setHasMoreReplies sets it
 * again.
 */
package com.portal.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.bean.Post;
import com.portal.bean.User;
import com.portal.view.PostDetailsListView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import unnamed.CommentAdapter;
import unnamed.DebugLog;
import unnamed.HttpUtil;
import unnamed.PostDetailThread;
import unnamed.PostDetailsHandler;
import unnamed.ReadCommentListThread;
import unnamed.ShareHelper;
import unnamed.SharePostListener;

/**
 * Post回复详情
 * 
 */
public class PostDetailsActivity extends BaseActivity implements
		AbsListView.OnScrollListener {

	private TextView backButton;
	private TextView shareButton;
	private TextView commentButton;

	private TextView nickNameView;
	private TextView contentView;
	private ImageView picView;
	private TextView fromView;
	private TextView forwardCountView;
	private TextView replyCountView;

	private Resources resources;
	private PostDetailsListView replyListView;
	private TextView emptyView;
	private CommentAdapter replyAdapter;

	private int postId;
	private Post post;
	/**
	 * resetValues sets this to -1; it is otherwise only read and written through the static
	 * accessors.
	 */
	private int latestReplyId;
	/**
	 * Starting position of the next reply page. resetValues resets it to 0 and addReplyOffset
	 * moves it forward.
	 */
	private int replyOffset = 0;
	/**
	 * While this is true, scrolling requests no more replies. It is set through setLoading and
	 * cleared by resetValues.
	 */
	private boolean loading;
	private String pendingText;
	/**
	 * Starts false, so no reply page is requested until resetValues or setHasMoreReplies sets it
	 * to true.
	 */
	private boolean hasMoreReplies;

	private UMSocialService socialService;
	private SharePostListener socialListener;

	/**
	 * Created with the activity, so it is bound to the main thread; the post and reply threads
	 * send their results here.
	 */
	private Handler handler = new PostDetailsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_postdetails);
		readIntent();
		initSocial();
		findViews();
		bindClickListeners();
		bindPost();
		applyThemeColor();
		fetchPost();
		// Registered only after initSocial has created both the service and the listener.
		// onDestroy unregisters the same listener.
		socialService.registerListener(socialListener);
	}

	private void readIntent() {
		resources = getResources();
		// If the post extra is absent, bindPost draws nothing, but postId still drives fetchPost.
		post = (Post) getIntent().getExtras().getSerializable("post");
		postId = getIntent().getExtras().getInt("postId");
		// Created here so that bindPost can attach it to the reply list.
		replyAdapter = new CommentAdapter(activity);
	}

	/**
	 * 初始化分享组件、平台
	 */
	private void initSocial() {
		SocializeConstants.APPKEY = "YOUR_UMENG_APPKEY";
		// The service and listener are kept in fields because onCreate registers the listener and
		// onDestroy removes it.
		socialService = UMServiceFactory.getUMSocialService(
				"Android", RequestType.SOCIAL);
		SocializeConfig config = new SocializeConfig();
		config.setPlatforms(SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT,
				SHARE_MEDIA.QZONE, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
		socialService.setGlobalConfig(config);
		socialListener = new SharePostListener(this);
	}

	private void findViews() {
		backButton = (TextView) findViewById(R.id.txtBack);
		shareButton = (TextView) findViewById(R.id.txtShare);
		commentButton = (TextView) findViewById(R.id.txtComment);
		nickNameView = (TextView) findViewById(R.id.txtNickName);
		contentView = (TextView) findViewById(R.id.txtPostContent);
		picView = (ImageView) findViewById(R.id.imgViewPhoto);
		fromView = (TextView) findViewById(R.id.txtPostFrom);
		forwardCountView = (TextView) findViewById(R.id.txtForwardCount);
		replyCountView = (TextView) findViewById(R.id.txtReplyCount);
		replyListView = (PostDetailsListView) findViewById(R.id.mlvReplyList);
		emptyView = (TextView) findViewById(R.id.emptylistitem);
	}

	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		replyListView.setOnScrollListener(this);
		commentButton.setOnClickListener(this);
	}

	private void bindPost() {
		// With no post, nothing is drawn and the list gets no adapter. refreshPostView runs this
		// method again once a post has been set.
		if (post != null) {
			if (post.getUser() != null) {
				nickNameView.setText(post.getUser().getNickName());
			}
			// The image view is shown only when the picture URL is non-empty, and the base class's
			// image loader fills it. Otherwise the view is GONE and takes no space.
			if (!TextUtils.isEmpty(post.getPicUrl())) {
				picView.setVisibility(View.VISIBLE);
				picView.setTag("fullscreen");
				imageLoader.display(post.getPicUrl(), picView);
			} else {
				picView.setVisibility(View.GONE);
			}
			contentView.setText(post.getContent());
			fromView.setText(resources
					.getString(R.string.post_from, post.getFrom()));
			forwardCountView.setText(resources.getString(
					R.string.post_forward_count, post.getFwCount() + ""));
			replyCountView.setText(resources.getString(
					R.string.post_reply_count, post.getReplyCount() + ""));
			replyListView.setAdapter(replyAdapter);

			// Must run after setAdapter, because it measures the rows the adapter builds.
			fixListViewHeight(replyListView);
		}
	}

	/**
	 * 动态设置listView的显示高度
	 *
	 * @param listView
	 *            the listView that need to be adjusted
	 */
	public void fixListViewHeight(ListView listView) {
		// If there is no adapter, don't do anything
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		// Adds up the measured height of every row, each built fresh with no recycled view and
		// measured with no size limit, plus one divider between each pair of rows. For example,
		// three 80 px rows with a 2 px divider give 240 + 2 × 2 = 244 px, so every row fits
		// without the list scrolling. An empty adapter gives 0 minus one divider height.
		int totalHeight = 0;
		for (int index = 0, len = listAdapter.getCount(); index < len; index++) {
			View listViewItem = listAdapter.getView(index, null, listView);
			listViewItem.measure(0, 0);
			totalHeight = totalHeight + listViewItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ listView.getDividerHeight() * (listAdapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	private void fetchPost() {
		// Offline, the base class's dialog is shown and no request is made.
		if (HttpUtil.isNetworkAvailable(activity)) {
			new PostDetailThread(activity, handler, postId).start();
		} else {
			showDialog();
		}
	}

	private void loadReplies() {
		if (HttpUtil.isNetworkAvailable(activity)) {
			// Cleared before the thread starts, so scroll events during the fetch start no second
			// one. Paging continues only after setHasMoreReplies sets this to true again.
			if (hasMoreReplies == true) {
				hasMoreReplies = false;
				// Asks for 20 replies starting at replyOffset.
				new ReadCommentListThread(activity, handler, postId,
						replyOffset, 20).start();
			}
		} else {
			showDialog();
		}
	}

	// 1: loading, 2: list shown, other: empty view
	private void showState(int state) {
		if (state == 1) {
			// INVISIBLE rather than GONE keeps the space of both views in the layout while they
			// are hidden.
			replyListView.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.INVISIBLE);
		} else if (state == 2) {
			replyListView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.INVISIBLE);
		} else {
			replyListView.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns paging to its start: offset 0, no latest reply, not loading, and more replies
	 * allowed. The next loadReplies call therefore fetches from the first reply.
	 */
	public void resetValues() {
		DebugLog.log("resetValue");
		replyOffset = 0;
		latestReplyId = -1;
		loading = false;
		hasMoreReplies = true;
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.txtBack:
			finish();
			break;
		case R.id.txtComment:
			// Replying needs a session user. Without one, the login screen opens and no reply
			// screen starts.
			User user = ((PortalApplacation) getApplication()).getSessionUser();
			if (user == null) {
				Intent intent = new Intent(activity, UserLoginActivity.class);
				activity.startActivity(intent);
			} else {
				Intent releaseCommentIntent = new Intent(activity,
						ReleaseCommentActivity.class);
				releaseCommentIntent.putExtra("post", post);
				// The reply screen is started with request code 200, which onActivityResult
				// matches to reload the replies.
				activity.startActivityForResult(releaseCommentIntent,
						200);
			}

			break;
		case R.id.txtShare:
			User tempUser = ((PortalApplacation) getApplication()).getSessionUser();
			if (tempUser == null) {
				Intent intent = new Intent(activity, UserLoginActivity.class);
				activity.startActivity(intent);
			} else {
				// Shares the post text, its picture URL and the application's download URL.
				// Sharing also requires a logged-in user.
				String downloadUrl = ((PortalApplacation) getApplication()).getDownloadUrl();
				if (post != null) {
					ShareHelper.shareContent(this, post.getContent(),
							downloadUrl, post.getPicUrl(), "");
				}
				break;
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from the reply screen (request code 200) restarts paging, so
		// the list is fetched again from the first reply.
		if (resultCode == RESULT_OK) {
			if (requestCode == 200) {
				resetValues();
				loadReplies();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// An empty list never starts paging from here.
		if (replyListView.getCount() == 0) {
			return;
		}
		// Loads the next page once the last visible row is within 10 of the end, while nothing is
		// loading and more replies are allowed. For example, with 20 rows, paging starts when row
		// 10 or a later row is the last one visible.
		if (replyListView.getLastVisiblePosition() >= replyListView.getCount() - 10
				&& loading == false && hasMoreReplies == true) {
			loadReplies();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		socialService.unregisterListener(socialListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * The static methods below give the handler and the helper classes access to this activity's
	 * private state and steps. Each forwards to the given activity, and each setter returns the
	 * value it assigned.
	 */
	public static void loadRepliesFor(PostDetailsActivity activity) {
		activity.loadReplies();
	}

	public static void setState(PostDetailsActivity activity, int state) {
		activity.showState(state);
	}

	public static boolean setLoading(PostDetailsActivity activity,
			boolean loading) {
		return activity.loading = loading;
	}

	public static int addReplyOffset(PostDetailsActivity activity, int count) {
		return activity.replyOffset += count;
	}

	public static int getReplyOffset(PostDetailsActivity activity) {
		return activity.replyOffset;
	}

	public static int setLatestReplyId(PostDetailsActivity activity,
			int latestReplyId) {
		return activity.latestReplyId = latestReplyId;
	}

	public static int getPostId(PostDetailsActivity activity) {
		return activity.postId;
	}

	public static CommentAdapter getReplyAdapter(PostDetailsActivity activity) {
		return activity.replyAdapter;
	}

	public static void refreshPostView(PostDetailsActivity activity) {
		activity.bindPost();
	}

	public static Post setPost(PostDetailsActivity activity, Post post) {
		return activity.post = post;
	}

	public static String getPendingText(PostDetailsActivity activity) {
		return activity.pendingText;
	}

	public static void fetchPostFor(PostDetailsActivity activity) {
		activity.fetchPost();
	}

	public static int getLatestReplyId(PostDetailsActivity activity) {
		return activity.latestReplyId;
	}

	public static boolean setHasMoreReplies(PostDetailsActivity activity,
			boolean hasMoreReplies) {
		return activity.hasMoreReplies = hasMoreReplies;
	}

	public static Handler getHandler(PostDetailsActivity activity) {
		return activity.handler;
	}

}
