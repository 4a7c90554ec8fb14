/*
 * Shows one advert picture taken from a list passed in the arguments and hands taps to an
 * AdBannerClickListener. newInstance stores the list and a position in a Bundle, and onCreate
 * reads them back. onCreateView inflates the picture view and attaches the listener, and
 * onActivityCreated loads the picture into it once the activity exists. onDestroy releases the
 * image the view holds.
 */
package com.portal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.bean.Advert;

import java.util.ArrayList;

import unnamed.AdBannerClickListener;
import unnamed.ImageHelper;
import unnamed.ImageLoader;

public class ADBannerFragment extends BaseFragment {

    /**
     * Stays null when the fragment has no arguments, and then no picture is loaded.
     */
    private ArrayList<Advert> adverts;
    /**
     * Position in adverts of the single advert this fragment shows.
     */
    private int index;
    private ImageView imageView;
    private ImageLoader advertImageLoader;

    public static ADBannerFragment newInstance(ArrayList<Advert> adverts,int index) {
        ADBannerFragment fragment = new ADBannerFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", adverts);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    // Accessors used by the click listener
    public static ArrayList<Advert> getAdverts(ADBannerFragment fragment) {
        return fragment.adverts;
    }

    public static int getIndex(ADBannerFragment fragment) {
        return fragment.index;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept in its own field, separate from the imageLoader that BaseFragment sets in the super
        // call just above.
        this.advertImageLoader = ((PortalApplacation) getActivity()
                .getApplication()).getImageLoader(getActivity());
        // Guards the lookup: with three adverts, an index of 3 fails the size check and the view
        // stays empty instead of throwing.
        if (adverts != null && adverts.size() > index) {
            advertImageLoader.display(adverts.get(index).getPicUrl(), imageView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (null != args){
            adverts = args.getParcelableArrayList("list");
            index = args.getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad_banner, container, false);
        imageView = (ImageView) view.findViewById(R.id.im_advert);
        imageView.setOnClickListener(new AdBannerClickListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // imageView is set only in onCreateView, so it is null when no view was ever created.
        if (null != imageView){
            ImageHelper.releaseImage(imageView);
            imageView.setImageDrawable(null);
        }
    }
}
