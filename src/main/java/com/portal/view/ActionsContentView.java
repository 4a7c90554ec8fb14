/*
 * Keeps the state of the sliding menu for its helper classes. The content container is built in
 * the constructor, and the static accessors let ContentSwipeListener read the container, fling
 * duration and spacing settings. onLayout places no children. SavedState keeps only the base view
 * state that SavedStateCreator rebuilds.
 */
package com.portal.view;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A sliding menu: the content layout lies over the actions layout and slides right (its scrollX
 * goes negative) to show the actions. ContentSwipeListener follows horizontal drags and animates
 * the slides. spacing_type right_offset (0): spacing is the part of the content left visible;
 * actions_width (1): spacing is the width of the actions. No layout uses this view: it holds what
 * ContentSwipeListener and SavedStateCreator call.
 */
public class ActionsContentView extends ViewGroup {
	private final FrameLayout viewContentContainer;
	/**
	 * The slide animation length that ContentSwipeListener reads through getFlingDuration. Nothing
	 * here changes it from 250.
	 */
	private int mFlingDuration = 250;
	private int mSpacingType;
	private int mSpacing;
	private int mActionsSpacing;

	public ActionsContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Created here but not added as a child in this class.
		viewContentContainer = new FrameLayout(context);
	}

	public static FrameLayout getContentLayout(ActionsContentView view) {
		return view.viewContentContainer;
	}

	public static int getFlingDuration(ActionsContentView view) {
		return view.mFlingDuration;
	}

	/**
	 * Returns 0 or 1 as described above. The spacing from getSpacing means different things for
	 * each value.
	 */
	public static int getSpacingType(ActionsContentView view) {
		return view.mSpacingType;
	}

	public static int getSpacing(ActionsContentView view) {
		return view.mSpacing;
	}

	public static int getActionsSpacing(ActionsContentView view) {
		return view.mActionsSpacing;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}

	/**
	 * Adds no fields of its own, so only the base view state survives saving and restoring.
	 */
	public static class SavedState extends View.BaseSavedState {

		public SavedState(Parcel in) {
			super(in);
		}
	}
}
