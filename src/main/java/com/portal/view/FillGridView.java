/*
 * Makes a GridView measure itself tall enough to show every row at once, so it can sit inside a
 * scrolling parent without scrolling on its own. onMeasure replaces the height spec with an
 * AT_MOST spec of the largest size a spec can hold.
 */
package com.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/*
 * 高度完全展开、自身不滚动的GridView
 */
public class FillGridView extends GridView {
    public FillGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public FillGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size inside the 30 bits a MeasureSpec leaves beside its
        // two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
