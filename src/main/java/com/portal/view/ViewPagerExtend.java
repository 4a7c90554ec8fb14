/*
 * A ViewPager that adds nothing and keeps only the constructor that layout inflation calls.
 */
package com.portal.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The news-details pager.
 */
public class ViewPagerExtend extends ViewPager {
	public ViewPagerExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
