/*
 * Makes a ListView measure itself tall enough for all its items, for use inside a scrolling
 * parent.
 */
package com.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/*
 * 高度完全展开、自身不滚动的ListView
 */
public class FillListView extends ListView {
	public FillListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FillListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The AT_MOST size is Integer.MAX_VALUE >> 2, the largest that fits next to the two mode
		// bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
