/*
 * Base fragment that gives subclasses the application's image loader once the activity exists, and
 * a way to ask the host activity to show its dialog.
 */
package com.portal.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.portal.PortalApplacation;
import com.portal.activity.BaseActivity;

import unnamed.ImageLoader;

public class BaseFragment extends Fragment {

    public ImageLoader imageLoader;

    /**
     * Casts the host, so every subclass must be shown inside a BaseActivity.
     */
    public void notifyActivity() {
        ((BaseActivity) getActivity()).showDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageLoader = ((PortalApplacation) getActivity().getApplication()).getImageLoader(getActivity());
    }
}
