/*
 * Reply list of a topic, with FillListView's full-height behaviour and no changes.
 */
package com.portal.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The reply list of a topic, laid out at full height under the topic (as FillListView).
 */
public class PostDetailsListView extends FillListView {
	public PostDetailsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
