/*
 * Holds the state of the horizontal list for its helper classes. FlingRunnable drives the Scroller
 * and marks touchMode. ListDataObserver sets the data-changed flag through setDataChanged.
 * resetList returns to the start. The adapter is only stored, and getListAdapter and getAdapter
 * return the same object. The list keeps no selection.
 */
package com.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list that scrolls horizontally; currentX is the scroll position (0 = first item at the left
 * edge). No layout uses this view: it holds what FlingRunnable, ListDataObserver and
 * ListLayoutTask call.
 */
public class HorizontialListView extends AdapterView<ListAdapter> {
	/** 4 while FlingRunnable drives the scroller, -1 otherwise. */
	public int touchMode = -1;
	public Scroller scroller;
	public int currentX;
	private boolean dataChanged;
	private ListAdapter adapter;

	public HorizontialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Created once with the view and shared with FlingRunnable through the public field.
		scroller = new Scroller(context);
	}

	public ListAdapter getListAdapter() {
		return adapter;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public View getSelectedView() {
		// This list keeps no selection.
		return null;
	}

	@Override
	public void setSelection(int position) {
		// This list keeps no selection.
	}

	/**
	 * Static, so ListDataObserver can set the private flag without a setter on the instance.
	 */
	public static void setDataChanged(HorizontialListView view, boolean changed) {
		view.dataChanged = changed;
	}

	/** Back to the first item, with no children. */
	public static void resetList(HorizontialListView view) {
		view.currentX = 0;
		// Removes the children without asking for a new layout pass, so the caller decides when
		// layout happens.
		view.removeAllViewsInLayout();
	}
}
