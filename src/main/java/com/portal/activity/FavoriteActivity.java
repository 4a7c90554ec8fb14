/*
 * Favorites list. Every load runs FavoriteLoadTask on a new thread, and the result comes back to
 * FavoriteHandler on the main thread. The static accessors let that task, the handler and
 * FavoriteRefreshCallbackImpl reach the private fields. Loads start from onResume, from a pull to
 * refresh, and from refreshContent after the last row is deleted. showContent and showEmpty switch
 * between the list and the empty view. Edit mode lives both here and in the adapter, and onClick
 * keeps the two in step.
 */
package com.portal.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.portal.R;
import com.portal.view.PullToRefreshListViewReplace;

import unnamed.FavoriteHandler;
import unnamed.FavoriteLoadTask;
import unnamed.FavoriteNewsAdapter;
import unnamed.FavoriteRefreshCallbackImpl;
import unnamed.PortalDatabase;

/**
 * 我的收藏. The favorites are read from the local database off the main thread (FavoriteLoadTask,
 * message 200 to FavoriteHandler), on every return to this screen and on pull to refresh. The edit
 * button shows the delete icon of each row.
 */
public class FavoriteActivity extends BaseActivity {

	private PortalDatabase favoriteDao;
	/**
	 * Created when the activity is constructed, before onCreate, so it exists whenever a load task
	 * asks for it.
	 */
	private Handler handler = new FavoriteHandler(this);
	private FavoriteNewsAdapter adapter;
	private PullToRefreshListViewReplace listView;
	private View listLayout;
	private View emptyView;
	private TextView editButton;
	private boolean editMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorites_list_layout);
		favoriteDao = PortalDatabase.getInstance(this);
		listLayout = findViewById(R.id.favorites_list);
		emptyView = findViewById(R.id.favorites_empty);
		editButton = (TextView) findViewById(R.id.favorites_edit);
		listView = (PullToRefreshListViewReplace) findViewById(R.id.favorites_listview);
		((LinearLayout) findViewById(R.id.favorites_header)).addView(listView.getRefreshView(),
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		adapter = new FavoriteNewsAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new FavoriteRefreshCallbackImpl(this));
		findViewById(R.id.favorites_back).setOnClickListener(this);
		editButton.setOnClickListener(this);
		applyThemeColor();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The details screen can un-favorite an item, so the list is read again on each return.
		loadFavorites(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.favorites_back:
			finish();
			break;
		case R.id.favorites_edit:
			// The button text and the adapter's mode are set from the same flag, so the label and
			// the delete icons always match.
			editMode = !editMode;
			editButton.setText(editMode ? R.string.complete : R.string.edit);
			adapter.setEditMode(editMode);
			break;
		}
	}

	public void removeFavorite(long newsId) {
		// Only the database row is removed here. The adapter removes its own row and calls
		// refreshContent when the list becomes empty.
		favoriteDao.removeFavorite(newsId);
	}

	/**
	 * Called by the adapter when its last row has been deleted: reading the list again shows the
	 * empty view.
	 */
	public void refreshContent() {
		loadFavorites(this);
	}

	public static void loadFavorites(FavoriteActivity activity) {
		// Each call starts a new thread, so a resume and a refresh close together run two separate
		// reads.
		new Thread(new FavoriteLoadTask(activity)).start();
	}

	public static void showContent(FavoriteActivity activity) {
		// Exactly one of the list and the empty view is visible after either of these two methods.
		activity.listLayout.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
	}

	public static void showEmpty(FavoriteActivity activity) {
		activity.listLayout.setVisibility(View.GONE);
		activity.emptyView.setVisibility(View.VISIBLE);
	}

	public static PortalDatabase getFavoriteDao(FavoriteActivity activity) {
		return activity.favoriteDao;
	}

	public static Handler getHandler(FavoriteActivity activity) {
		return activity.handler;
	}

	public static FavoriteNewsAdapter getFavoriteAdapter(FavoriteActivity activity) {
		return activity.adapter;
	}

	public static PullToRefreshListViewReplace getRefreshListView(FavoriteActivity activity) {
		return activity.listView;
	}
}
