/*
 * Base for fragments that build their view through a subclass hook and load data each time they
 * become visible. onCreateView calls createView, which must assign rootView, then records the host
 * activity, binds views with ButterKnife and runs initData before initViews. setUserVisibleHint
 * sends a true hint to lazyLoad and a false one to onInvisible.
 */
package com.garvatec.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseChildFragment extends Fragment {

    /**
     * Static, so every instance shares one reference: the activity of whichever fragment last
     * created its view.
     */
    protected static Activity activity;
    public final String className = getClass().getName();
    protected View rootView;
    protected boolean isDataReady;
    protected boolean isVisibleToUser;
    protected boolean hasLoaded = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind and the returned view both depend on the rootView that this call
        // assigns.
        createView(inflater, container, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        initData();
        initViews();
        return rootView;
    }

    protected abstract void initViews();

    public abstract void initData();

    protected void lazyLoad() {
        loadData();
    }

    protected abstract void loadData();

    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void onInvisible() {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见时懒加载，不可见时回调 onInvisible
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            hasLoaded = true;
            // Runs on every true hint, not only the first, so loadData may be called many times.
            lazyLoad();
        } else {
            this.isVisibleToUser = false;
            if (hasLoaded) {

            }
            onInvisible();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public abstract void initEvents();

    @Override
    public void onPause() {
        super.onPause();
    }


}
