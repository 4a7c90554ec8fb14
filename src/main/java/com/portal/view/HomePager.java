/*
 * A ViewPager that keeps the base class's behaviour and only holds a scrollEnabled flag, which
 * starts as true.
 */
package com.portal.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class HomePager extends ViewPager {
	private boolean scrollEnabled = true;

	public HomePager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
