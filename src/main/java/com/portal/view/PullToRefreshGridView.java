/*
 * A grid that passes every touch to a PullRefreshHeader, together with whether its first cell is
 * at the top, and jumps back to cell 0 when the header's onTouch answers true. It listens to its
 * own scroll only to keep firstVisibleItem current. setOnRefreshListener and onRefreshComplete do
 * nothing but hand over to the header.
 */
package com.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.portal.R;

import unnamed.OnPullRefreshListener;

/**
 * A GridView with pull to refresh, as PullToRefreshListViewReplace: getRefreshView() hands out the
 * pull header that the host places above the grid, onRefreshComplete() ends a refresh.
 */
public class PullToRefreshGridView extends GridView implements AbsListView.OnScrollListener {
	private final PullRefreshHeader header;
	/**
	 * Index of the first visible cell as last reported to onScroll. It is only compared with 0 to
	 * make the at-top flag given to the header.
	 */
	private int firstVisibleItem;

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new PullRefreshHeader(context, R.layout.view_pull_to_gird_head);
		// The grid registers itself through super so that it hears its own scroll. A later
		// setOnScrollListener by a host replaces it, and firstVisibleItem then stops updating.
		super.setOnScrollListener(this);
	}

	/** The pull header, not yet in any parent. */
	public View getRefreshView() {
		return header.view;
	}

	public void setOnRefreshListener(OnPullRefreshListener listener) {
		header.listener = listener;
	}

	public void setListAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	/** Ends a refresh. */
	public void onRefreshComplete() {
		header.complete();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The grid still handles the touch afterwards, so a pull never stops the grid from seeing
		// the event.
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
