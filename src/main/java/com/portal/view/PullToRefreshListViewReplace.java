/*
 * Same pull handling as the grid. Each touch goes to a PullRefreshHeader with a flag saying the
 * list shows its first row. A true answer scrolls back to row 0, and then the list handles the
 * touch itself.
 */
package com.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.portal.R;

import unnamed.OnRefreshListener;

/**
 * A ListView with pull to refresh. Its pull header is handed out by getRefreshView() and placed by
 * the host above the list; hosts that set their own scroll listener forward onScroll to it.
 */
public class PullToRefreshListViewReplace extends ListView implements AbsListView.OnScrollListener {
	private final PullRefreshHeader header;
	/**
	 * Written only by onScroll and read only as the comparison with 0 in onTouchEvent.
	 */
	private int firstVisibleItem;

	public PullToRefreshListViewReplace(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new PullRefreshHeader(context, R.layout.view_pull_to_refresh_head);
		// If this listener is replaced and the host does not forward onScroll, firstVisibleItem
		// keeps its last value and the at-top flag goes stale.
		super.setOnScrollListener(this);
	}

	/** The pull header, not yet in any parent. */
	public View getRefreshView() {
		return header.view;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		header.listener = listener;
	}

	public void onRefreshComplete() {
		header.complete();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// setSelection(0) jumps to the first row without animation whenever the header reports
		// true.
		if (header.onTouch(ev, firstVisibleItem == 0)) {
			setSelection(0);
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the first visible item matters to the pull.
	}
}
