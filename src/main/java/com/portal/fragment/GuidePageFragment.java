/*
 * Shows one full-screen guide image decoded from a drawable resource, and adds a
 * GuidePageClickListener to the last page only. onCreate reads the resource id, page position and
 * entry flag from the arguments and records the screen size. onCreateView builds the image view,
 * and onActivityCreated decodes the bitmap at screen size into it. onDestroy recycles that bitmap.
 */
package com.portal.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.portal.PortalApplacation;
import com.portal.R;

import unnamed.GuidePageClickListener;
import unnamed.ImageLoader;
import unnamed.PortalUtils;

public class GuidePageFragment extends BaseFragment {

    private int pageId;
    private int pageIndex;
    private String enterPageFlag;
    private Bitmap bitmap;
    private ImageView imageView;
    private int screenHeight;
    private int screenWidth;

    public static GuidePageFragment newInstance(int id,int index,String enterFlag) {
        GuidePageFragment fragment = new GuidePageFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("index", index);
        args.putString("enterPageFlag", enterFlag);
        fragment.setArguments(args);
        return fragment;
    }

    // Accessor used by the click listener
    public static String getEnterPageFlag(GuidePageFragment fragment) {
        return fragment.enterPageFlag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Done here because onActivityCreated runs after onCreateView, so imageView already exists
        // and the screen size is known.
        this.bitmap = ImageLoader.decodeBitmap(getResources(), pageId, screenWidth, screenHeight);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments must be present, as newInstance sets them; this method reads them without a
        // null check.
        this.pageId = args.getInt("id");
        this.pageIndex = args.getInt("index");
        this.enterPageFlag = args.getString("enterPageFlag");
        this.screenHeight = PortalUtils.getScreenHeight(getActivity());
        this.screenWidth = PortalUtils.getScreenWidth(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int num = ((PortalApplacation) getActivity().getApplication()).getConfig().getGuidPageNum();
        // Inflated with no parent and cast directly, so the layout's root must itself be an
        // ImageView.
        this.imageView = (ImageView) inflater.inflate(R.layout.fragment_guide_item, null);
        // FIT_XY stretches the bitmap to fill the view on both axes, whatever its aspect ratio.
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Only the final page reacts to taps: with 4 guide pages only index 3 gets the listener,
        // and with a count of 0 no page does.
        if (pageIndex == num - 1) {
            this.imageView.setOnClickListener(new GuidePageClickListener(this));
        }
        return imageView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
            // Cleared after recycling so the recycled bitmap is not referenced or recycled again.
            bitmap = null;
        }
    }
}
