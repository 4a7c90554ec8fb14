/*
 * State machine of a pull-to-refresh header driven by the host's touch events. The host passes
 * each MotionEvent to onTouch along with whether the list shows its first item. onTouch turns the
 * finger travel into a header top padding and one of four states, and starts the refresh listener
 * on release. While refreshing, moves are ignored until the host calls complete, which hides the
 * header and stamps the update time.
 */
package com.portal.view;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.portal.R;

import unnamed.OnRefreshListener;

/**
 * The pull header of PullToRefreshListViewReplace and PullToRefreshGridView and its states. The
 * header is not a child of the list: the host adds it above the list, and its top padding (from
 * minus its height to 0 and more) lets it slide out as the finger pulls.
 */
final class PullRefreshHeader {
	static final int DONE = 0;
	static final int PULL_TO_REFRESH = 1;
	static final int RELEASE_TO_REFRESH = 2;
	static final int REFRESHING = 3;
	/** Finger travel per pixel of header shown. */
	private static final int RATIO = 3;

	final View view;
	private final ImageView arrowView;
	private final ProgressBar progressBar;
	private final TextView tipsView;
	private final TextView lastUpdatedView;
	private final int height;
	private int state;
	private boolean recording;
	private int startY;
	OnRefreshListener listener;

	PullRefreshHeader(Context context, int layoutId) {
		view = LayoutInflater.from(context).inflate(layoutId, null);
		arrowView = (ImageView) view.findViewById(R.id.head_arrowImageView);
		progressBar = (ProgressBar) view.findViewById(R.id.head_progressBar);
		tipsView = (TextView) view.findViewById(R.id.head_tipsTextView);
		lastUpdatedView = (TextView) view.findViewById(R.id.head_lastUpdatedTextView);
		// The header is measured with unspecified sizes before it is attached, to get its natural
		// height. That height sets the hidden padding and the release threshold.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		height = view.getMeasuredHeight();
		// Starts in DONE, which sets the padding to minus the height, so the header begins fully
		// hidden.
		show(DONE);
	}

	private void show(int newState) {
		state = newState;
		progressBar.setVisibility(newState == REFRESHING ? View.VISIBLE : View.GONE);
		arrowView.setVisibility(newState == REFRESHING ? View.GONE : View.VISIBLE);
		// The arrow points the other way only in RELEASE_TO_REFRESH. Dropping back to
		// PULL_TO_REFRESH turns it back.
		arrowView.setRotation(newState == RELEASE_TO_REFRESH ? 180 : 0);
		if (newState == RELEASE_TO_REFRESH) {
			tipsView.setText(R.string.pull_to_refresh_release_label);
		} else if (newState == REFRESHING) {
			tipsView.setText(R.string.pull_to_refresh_refreshing_label);
			// Padding 0 holds the whole header in view for as long as the refresh lasts.
			view.setPadding(0, 0, 0, 0);
		} else {
			// For PULL_TO_REFRESH the padding is not changed here. onTouch sets it on the same
			// move to follow the finger.
			tipsView.setText(R.string.pull_to_refresh_pull_label);
			if (newState == DONE) {
				view.setPadding(0, -height, 0, 0);
			}
		}
	}

	/**
	 * Follows a touch of the list. A pull starts only while the list shows its first item (atTop).
	 * Returns true while the header is being pulled out.
	 */
	boolean onTouch(MotionEvent ev, boolean atTop) {
		// Raw coordinates: the list itself moves down as the header grows above it.
		int y = (int) ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull can start only if the list is already at its first item when the finger
			// touches down.
			recording = atTop;
			startY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// This handles a gesture that begins mid-list. Recording starts, with a new start
			// point, on the first move where the list reaches its top.
			if (!recording && atTop) {
				recording = true;
				startY = y;
			}
			// Moves are ignored while a refresh runs, so a second pull cannot start another
			// refresh.
			if (recording && state != REFRESHING) {
				// Suppose the header is 60 px tall. A 150 px move gives 50, so the state is
				// PULL_TO_REFRESH with padding -10. A 180 px move gives 60, so the state is
				// RELEASE_TO_REFRESH with padding 0. Moving up gives a value of 0 or less, which
				// means DONE.
				int pulled = (y - startY) / RATIO;
				int newState = pulled <= 0 ? DONE : pulled < height ? PULL_TO_REFRESH : RELEASE_TO_REFRESH;
				if (newState != state) {
					show(newState);
				}
				// True tells the host to consume the move instead of scrolling the list. In DONE
				// the move falls through to the list.
				if (newState != DONE) {
					view.setPadding(0, pulled - height, 0, 0);
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			recording = false;
			// Only a real ACTION_UP in the release state starts a refresh. A cancelled gesture or
			// an early release hides the header again.
			if (state == RELEASE_TO_REFRESH && ev.getAction() == MotionEvent.ACTION_UP) {
				show(REFRESHING);
				if (listener != null) {
					listener.onRefresh();
				}
			} else if (state != REFRESHING) {
				show(DONE);
			}
			break;
		}
		return false;
	}

	/** Ends a refresh: the header slides back and shows the time of this update. */
	void complete() {
		// The update time is stamped only when a refresh completes, never on a pull that is
		// abandoned.
		show(DONE);
		lastUpdatedView.setText(view.getContext().getString(R.string.pull_to_refresh_update)
				+ new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
	}
}
