/*
 * Shows a paged list of posts 20 at a time, loaded by a PostListThread that reports back through a
 * PostListHandler tied to this fragment. The fields offset, total, allLoaded and canRequest hold
 * the paging state, and initTexts sets their start values. canRequest acts as a one-at-a-time gate
 * that loadData clears. A scroll that stops near the end of the list loads the next page, and the
 * refresh button restarts from offset 0. The publish button needs a network and sends the user to
 * login if there is no session user.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.activity.BaseActivity;
import com.portal.activity.ReleasePostActivity;
import com.portal.activity.UserLoginActivity;
import com.portal.bean.User;

public class EnterpriseCircleFragment extends BaseFragment implements
		View.OnClickListener, AbsListView.OnScrollListener {
	private TextView refreshButton;
	private TextView titleView;
	ListView listView;
	PostAdapter adapter;
	private ScrollView emptyView;
	private TextView publishButton;
	/**
	 * Package-visible together with total, allLoaded and canRequest so that code outside this
	 * class in the package can update paging after a page arrives.
	 */
	int offset = 0;
	int total;
	boolean allLoaded;
	boolean canRequest;
	private Handler handler = new PostListHandler(this);
	/**
	 * 1 shows only the progress bar, 2 shows only the list, and any other value shows only the
	 * empty view.
	 */
	private void showState(int state) {
		if (state == 1) {
			listView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else if (state == 2) {
			listView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Static entry point for package code that holds the fragment but cannot call the private
	 * showState.
	 */
	static void showStateOf(EnterpriseCircleFragment fragment, int state) {
		fragment.showState(state);
	}

	private void initAdapter() {
		adapter = new PostAdapter(activity);
		User user = UserStore.loadUser(activity);
		// getExpireTime is compared with System.currentTimeMillis, so it is taken as epoch
		// milliseconds. A saved user whose expiry has already passed is not set as the application
		// user.
		if (user != null
				&& user.getExpireTime() > System.currentTimeMillis()) {
			((PortalApplacation) activity.getApplication()).setUser(user);
		}
	}

	private void initViews() {
		this.contentView = inflater.inflate(R.layout.enterprise_circle_layout,
				null);
		this.refreshButton = (TextView) contentView
				.findViewById(R.id.refreshButton);
		this.titleView = (TextView) contentView.findViewById(R.id.titleView);
		this.publishButton = (TextView) contentView
				.findViewById(R.id.publishButton);
		this.listView = (ListView) contentView.findViewById(R.id.listView);
		this.emptyView = (ScrollView) contentView
				.findViewById(R.id.emptyView_layout);
		this.progressBar = (ProgressBar) contentView
				.findViewById(R.id.progressBar);
		// Hidden at start so that loadData can bring it up on failure.
		this.emptyView.setVisibility(View.GONE);
	}

	private void bindListeners() {
		this.refreshButton.setOnClickListener(this);
		this.publishButton.setOnClickListener(this);
		this.listView.setOnScrollListener(this);
		// The adapter must exist before this runs, which is why initView calls initAdapter first.
		this.listView.setOnItemClickListener(adapter);
	}

	private void initTexts() {
		this.refreshButton.setText("刷新");
		this.publishButton.setText("发布信息");
		this.titleView.setText("企业圈子");
		this.listView.setAdapter(adapter);
		// A total of -1 means the post count is not yet known.
		this.total = -1;
		this.offset = 0;
		this.allLoaded = false;
		this.canRequest = true;
	}

	/**
	 * canRequest is cleared before the request so one load runs at a time. The progress bar shows
	 * only for page 0.
	 */
	private void loadData() {
		if (HttpUtil.isNetworkAvailable(activity)) {
			if (canRequest) {
				canRequest = false;
				if (offset == 0) {
					progressBar.setVisibility(View.VISIBLE);
				}
				new PostListThread(activity, handler, offset, 20).start();
			}
		} else {
			showDialog();
			// Posts already on screen stay visible while offline. The empty view replaces them
			// only when nothing has been loaded.
			if (adapter == null || adapter.getCount() == 0) {
				showState(3);
			}
		}
	}

	/**
	 * Resets paging but leaves canRequest, so no request starts while canRequest is false.
	 */
	public void reload() {
		this.offset = 0;
		this.total = -1;
		this.allLoaded = false;
		loadData();
	}

	public EnterpriseCircleFragment(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected void initView() {
		// The order is required: the adapter must exist before listeners and setAdapter use it,
		// and the views must exist before listeners are bound and the first load runs.
		initAdapter();
		initViews();
		bindListeners();
		initTexts();
		loadData();
	}

	@Override
	protected void refreshView() {
		// The list reloads only when the empty view is showing, so returning to a screen that
		// already has posts keeps it as it is.
		if (emptyView.getVisibility() == View.VISIBLE) {
			reload();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refreshButton:
			// Ignored while canRequest is false.
			if (canRequest) {
				this.offset = 0;
				this.total = -1;
				this.allLoaded = false;
				loadData();
			}
			break;
		case R.id.publishButton:
			if (HttpUtil.isNetworkAvailable(activity)) {
				if (((PortalApplacation) activity.getApplication()).getSessionUser() == null) {
					Intent intent = new Intent(activity, UserLoginActivity.class);
					activity.startActivity(intent);
				} else {
					Intent intent = new Intent(activity,
							ReleasePostActivity.class);
					// The request code 301 lets the host activity recognize the result from the
					// publish screen.
					activity.startActivityForResult(intent, 301);
				}
			} else {
				showDialog();
			}
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (imageLoader != null) {
			imageLoader.setPauseWork(false);
			// Image loading pauses during a fling and resumes in any other state.
			if (scrollState == SCROLL_STATE_FLING) {
				imageLoader.setPauseWork(true);
			} else {
				imageLoader.setPauseWork(false);
			}
		}
		// A page is fetched once the last visible row is within 10 of the end. For example, with
		// 40 rows and the last visible position at 30, 30 >= 40 - 10, so the next page is
		// requested unless all posts are loaded or a request is already running.
		if (listView.getCount() != 0
				&& listView.getLastVisiblePosition() >= listView.getCount() - 10) {
			if (!allLoaded && canRequest) {
				loadData();
			}
		}
	}
}
