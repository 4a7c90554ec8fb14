package com.portal.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.portal.R;

import unnamed.ContentSwipeListener;
import unnamed.SavedStateCreator;

/**
 * A sliding menu: the content layout lies over the actions layout and slides right (its scrollX
 * goes negative) to show the actions. ContentSwipeListener follows horizontal drags and animates
 * the slides. spacing_type right_offset (0): spacing is the part of the content left visible;
 * actions_width (1): spacing is the width of the actions.
 */
public class ActionsContentView extends ViewGroup {
	private static final int SPACING_ACTIONS_WIDTH = 1;

	private final FrameLayout viewActionsContainer;
	private final FrameLayout viewContentContainer;
	private final GestureDetector gestureDetector;
	private final ContentSwipeListener swipeListener;
	private final Drawable shadowDrawable;
	private final int shadowWidth;
	private int mFlingDuration = 250;
	private int mSpacingType;
	private int mSpacing;
	private int mActionsSpacing;

	public ActionsContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionsContentView);
		mSpacingType = a.getInteger(R.styleable.ActionsContentView_spacing_type, 0);
		mSpacing = a.getDimensionPixelSize(R.styleable.ActionsContentView_spacing,
				getResources().getDimensionPixelSize(R.dimen.default_actionscontentview_spacing));
		mActionsSpacing = a.getDimensionPixelSize(R.styleable.ActionsContentView_actions_spacing,
				getResources().getDimensionPixelSize(R.dimen.default_actionscontentview_actions_spacing));
		int actionsLayout = a.getResourceId(R.styleable.ActionsContentView_actions_layout, 0);
		int contentLayout = a.getResourceId(R.styleable.ActionsContentView_content_layout, 0);
		shadowDrawable = a.getDrawable(R.styleable.ActionsContentView_shadow_drawable);
		shadowWidth = a.getDimensionPixelSize(R.styleable.ActionsContentView_shadow_width, 0);
		a.recycle();

		viewActionsContainer = new FrameLayout(context);
		viewContentContainer = new FrameLayout(context) {
			@Override
			public boolean dispatchTouchEvent(MotionEvent ev) {
				// Touches left of the slid content fall through to the actions beneath.
				if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < -getScrollX()) {
					return false;
				}
				return super.dispatchTouchEvent(ev);
			}

			@Override
			protected void dispatchDraw(Canvas canvas) {
				if (shadowDrawable != null && shadowWidth > 0) {
					shadowDrawable.setBounds(-shadowWidth, 0, 0, getHeight());
					shadowDrawable.draw(canvas);
				}
				super.dispatchDraw(canvas);
			}
		};
		LayoutInflater inflater = LayoutInflater.from(context);
		if (actionsLayout != 0) {
			inflater.inflate(actionsLayout, viewActionsContainer, true);
		}
		if (contentLayout != 0) {
			inflater.inflate(contentLayout, viewContentContainer, true);
		}
		addView(viewActionsContainer);
		addView(viewContentContainer);
		swipeListener = new ContentSwipeListener(this, new Scroller(context));
		gestureDetector = new GestureDetector(context, swipeListener);
		gestureDetector.setIsLongpressEnabled(false);
	}

	public static FrameLayout getContentLayout(ActionsContentView view) {
		return view.viewContentContainer;
	}

	public static int getFlingDuration(ActionsContentView view) {
		return view.mFlingDuration;
	}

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
	public boolean dispatchTouchEvent(MotionEvent ev) {
		gestureDetector.onTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_UP && swipeListener.handleTouchRelease(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		} else if (swipeListener.isDragging()) {
			// A horizontal drag belongs to the slide, not to the views under the finger.
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		super.dispatchTouchEvent(ev);
		// The whole gesture stays here, so that a drag may start over any child.
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int actionsWidth = mSpacingType == SPACING_ACTIONS_WIDTH ? mSpacing : width - mSpacing;
		int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		viewActionsContainer.measure(MeasureSpec.makeMeasureSpec(actionsWidth, MeasureSpec.EXACTLY), exactHeight);
		viewContentContainer.measure(MeasureSpec.makeMeasureSpec(width - mActionsSpacing, MeasureSpec.EXACTLY),
				exactHeight);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		viewActionsContainer.layout(0, 0, viewActionsContainer.getMeasuredWidth(), b - t);
		viewContentContainer.layout(mActionsSpacing, 0, r - l, b - t);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Keeps the side that was shown after a new size, without animation.
		swipeListener.toggleContent();
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.isContentShown = swipeListener.isAtStart();
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		if (saved.isContentShown) {
			swipeListener.showContent(0);
		} else {
			swipeListener.hideContent(0);
		}
	}

	public static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		boolean isContentShown;

		SavedState(Parcelable superState) {
			super(superState);
		}

		public SavedState(Parcel in) {
			super(in);
			isContentShown = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(isContentShown ? 1 : 0);
		}
	}
}
