/*
 * Stacks three panels inflated from the hideContent, hideHeader and hideFooter attributes. The
 * content area is shifted by the bar heights, a header sits over the whole view, and a footer is
 * pinned to the bottom edge. Every touch goes first to a GestureDetector fed by
 * VerticalSlideListener, which also holds a Scroller. A gesture the detector claims clears the
 * pressed highlight and never reaches the children. A size change asks the listener to
 * scrollToHidden, and static accessors share bounds, the content and footer panels and
 * scrollDuration with other classes.
 */
package com.portal.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.portal.R;

import unnamed.TouchInterceptLayout;
import unnamed.VerticalSlideListener;

public class HideAllView extends ViewGroup {
	/**
	 * A TouchInterceptLayout built with this view, so it can act on this view's state.
	 */
	private LinearLayout contentLayout;
	private GestureDetector gestureDetector;
	private VerticalSlideListener scrollController;
	private LinearLayout headerLayout;
	private LinearLayout footerLayout;
	private Rect bounds = new Rect();

	/**
	 * Both bar heights come from the bottombar_height and topbar_height dimens, in pixels, and
	 * drive measuring and layout below.
	 */
	private int bottomBarHeight = 0;
	private int topBarHeight = 0;
	/**
	 * Exposed through getScrollDuration; nothing in this class changes it.
	 */
	private int scrollDuration = 200;
	private boolean touchEnabled = true;

	public HideAllView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HideAllView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLayout(context, attrs);
	}

	private void initLayout(Context context, AttributeSet attrs) {
		setClipChildren(false);
		setClipToPadding(false);
		// A resource id of 0 means the attribute is absent, and the matching panel then stays an
		// empty LinearLayout.
		TypedArray attribute = getContext().obtainStyledAttributes(attrs, R.styleable.HideContentView);
		int headerLayoutResId = attribute.getResourceId(R.styleable.HideContentView_hideHeader, 0);
		int contentLayoutResId = attribute.getResourceId(R.styleable.HideContentView_hideContent, 0);
		int footerLayoutResId = attribute.getResourceId(R.styleable.HideContentView_hideFooter, 0);
		topBarHeight = context.getResources().getDimensionPixelSize(R.dimen.topbar_height);
		bottomBarHeight = context.getResources().getDimensionPixelSize(R.dimen.bottombar_height);
		attribute.recycle();
		scrollController = new VerticalSlideListener(this, new Scroller(context));
		gestureDetector = new GestureDetector(context, scrollController);
		// With long press disabled, holding a finger still lets later moves reach the listener's
		// scroll callbacks.
		gestureDetector.setIsLongpressEnabled(false);
		contentLayout = new TouchInterceptLayout(this, context);
		headerLayout = new LinearLayout(context);
		footerLayout = new LinearLayout(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		if (contentLayoutResId != 0) {
			inflater.inflate(contentLayoutResId, contentLayout, true);
		}
		if (footerLayoutResId != 0) {
			inflater.inflate(footerLayoutResId, footerLayout, true);
		}
		if (headerLayoutResId != 0) {
			inflater.inflate(headerLayoutResId, headerLayout, true);
		}
		// Children are added as content, header, footer, so the header and footer draw above the
		// content.
		addView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		addView(headerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		addView(footerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Depth-first search that clears only the first pressed view it finds and returns true once it
	 * has. For example, if the group itself is pressed, its children are not visited.
	 */
	private static boolean clearPressed(ViewGroup group) {
		if (group.isPressed()) {
			group.setPressed(false);
			return true;
		}
		int n = group.getChildCount();
		for (int i = 0; i < n; ++i) {
			View child = group.getChildAt(i);
			if (child.isPressed()) {
				child.setPressed(false);
				return true;
			}
			if (child instanceof ViewGroup) {
				if (clearPressed((ViewGroup) child)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * When the detector claims the event, children never see it and false is returned. An
	 * IllegalArgumentException raised during dispatch is logged, and false is returned.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean result = false;
		try {
			if (!touchEnabled) {
				result = super.dispatchTouchEvent(ev);
			} else {
				if (gestureDetector.onTouchEvent(ev)) {
					clearPressed(this);
				} else {
					result = super.dispatchTouchEvent(ev);
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int n = getChildCount();
		for (int i = 0; i < n; i++) {
			View child = getChildAt(i);
			if (child == footerLayout) {
				// The footer ends at the bottom edge with its measured height. For example, a view
				// 800 high with a footer 56 high gives a footer from 744 to 800.
				child.layout(0, b - t - child.getMeasuredHeight(), r - l, b - t);
			} else if (child == contentLayout) {
				// The content starts at topBarHeight minus bottomBarHeight. For example, 48 - 56 =
				// -8 places it 8 px above this view's top, and it runs to the bottom edge.
				child.layout(0, topBarHeight - bottomBarHeight, r - l, b - t);
			} else if (child == headerLayout) {
				// The header is laid out over the full height, although it was measured at
				// topBarHeight.
				child.layout(0, 0, r - l, b - t);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int n = getChildCount();
		for (int i = 0; i < n; i++) {
			View child = getChildAt(i);
			if (child == contentLayout) {
				int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
				// The content is measured exactly at the parent height minus the top bar. For
				// example, 800 - 48 = 752.
				int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(parentHeight - topBarHeight,
						MeasureSpec.EXACTLY);
				child.measure(widthMeasureSpec, childHeightMeasureSpec);
			} else if (child == footerLayout) {
				int childheightMeasureSpec = MeasureSpec.makeMeasureSpec(bottomBarHeight, MeasureSpec.EXACTLY);
				child.measure(widthMeasureSpec, childheightMeasureSpec);
			} else if (child == headerLayout) {
				int headerheightMeasureSpec = MeasureSpec.makeMeasureSpec(topBarHeight, MeasureSpec.EXACTLY);
				child.measure(widthMeasureSpec, headerheightMeasureSpec);
			} else {
				child.measure(widthMeasureSpec, heightMeasureSpec);
			}
		}

		// ViewGroup does not measure children itself, hence the loop above. super only sets this
		// view's own size from the incoming specs.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// When the size is unchanged, the controller is not asked to scrollToHidden.
		if (w != oldw || h != oldh) {
			scrollController.scrollToHidden();
		}
	}
	

	public static Rect getBounds(HideAllView view) {
		return view.bounds;
	}

	public static LinearLayout getMiddleLayout(HideAllView view) {
		return view.contentLayout;
	}

	public static LinearLayout getBottomLayout(HideAllView view) {
		return view.footerLayout;
	}

	public static int getScrollDuration(HideAllView view) {
		return view.scrollDuration;
	}
}
