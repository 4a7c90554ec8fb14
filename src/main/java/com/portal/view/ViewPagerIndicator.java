/*
 * Measures itself to the dot row plus padding. It draws every dot with the off drawable, centred
 * in the content box, and draws the on drawable over the current index, shifted sideways by
 * scrollOffset. The setters only store a value and redraw; setPageCount also requests a layout
 * because the measured width depends on it.
 */
package com.portal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.portal.R;

/**
 * A row of dots, one per page, the current one highlighted. The highlight can be drawn shifted by
 * a scroll offset (in pixels) while the pager moves between pages.
 */
public class ViewPagerIndicator extends View {
	private final Drawable dotOn;
	private final Drawable dotOff;
	private final int dotPadding;
	private int pageCount;
	private int currentIndex;
	/**
	 * Pixel shift added to the highlight as is; nothing here bounds it to one step.
	 */
	private int scrollOffset;

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		dotOn = context.getResources().getDrawable(R.drawable.indicator_on);
		dotOff = context.getResources().getDrawable(R.drawable.indicator_off);
		dotPadding = context.getResources().getDimensionPixelSize(R.dimen.view_indicator_padding);
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
		requestLayout();
		invalidate();
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setCurrentIndex(int index) {
		this.currentIndex = index;
		invalidate();
	}

	public void setScrollOffset(int offset) {
		this.scrollOffset = offset;
		invalidate();
	}

	private int rowWidth() {
		// Dots plus the gaps between them. For example, 3 dots of 10 px with 6 px padding give
		// 3*10 + 2*6 = 42. The guard makes zero pages give 0 instead of minus one padding.
		return pageCount <= 0 ? 0 : pageCount * dotOff.getIntrinsicWidth() + (pageCount - 1) * dotPadding;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = rowWidth() + getPaddingLeft() + getPaddingRight();
		int height = dotOff.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom();
		// resolveSize lets an exact or smaller parent limit override the wanted size.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int step = dotOff.getIntrinsicWidth() + dotPadding;
		// Centres the row inside the padding. For example, width 100, no padding and a 42 px row
		// give left 29; a row wider than the view gives a negative left.
		int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth()) / 2;
		int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - dotOff.getIntrinsicHeight()) / 2;
		for (int i = 0; i < pageCount; i++) {
			int x = left + i * step;
			// Every dot is drawn off first, including the current one, and the on dot is then
			// drawn over it at its own intrinsic size.
			dotOff.setBounds(x, top, x + dotOff.getIntrinsicWidth(), top + dotOff.getIntrinsicHeight());
			dotOff.draw(canvas);
		}
		// An index outside 0 to pageCount-1 draws no highlight.
		if (currentIndex >= 0 && currentIndex < pageCount) {
			int x = left + currentIndex * step + scrollOffset;
			dotOn.setBounds(x, top, x + dotOn.getIntrinsicWidth(), top + dotOn.getIntrinsicHeight());
			dotOn.draw(canvas);
		}
	}
}
