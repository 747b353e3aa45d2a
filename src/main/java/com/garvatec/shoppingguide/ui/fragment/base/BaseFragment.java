/*
 * Base for fragments whose view comes from a subclass hook and whose data loads when the page
 * becomes visible. onCreateView calls createView, which must assign rootView, then stores the host
 * activity and binds views with ButterKnife. It then calls initViews before initData, so views are
 * set up before data work starts. Each true visibility hint marks hasLoadedData and goes through
 * dispatchLazyLoad to loadData; a false hint calls onInvisible.
 */
package com.garvatec.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    /**
     * This fragment's host activity, set in onCreateView.
     */
    protected Activity activity;
    public final String className = getClass().getName();
    protected View rootView;
    protected boolean isInitialized;
    protected boolean isVisibleToUser;
    protected boolean hasLoadedData = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createView(inflater, container, savedInstanceState);
        activity = getActivity();
        // Binds against the rootView that createView assigned just above.
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        return rootView;
    }

    protected abstract void loadData();

    public abstract void initViews();

    protected abstract void initData();

    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void onInvisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见时懒加载，不可见时回调 onInvisible
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            // Set before loading and never reset in this class, so it records that at least one
            // visible hint has arrived.
            hasLoadedData = true;
            dispatchLazyLoad();
        } else {
            this.isVisibleToUser = false;
            if (hasLoadedData) {

            }
            onInvisible();
        }
    }

    /**
     * Overridable step between the visibility hint and loadData.
     */
    protected void dispatchLazyLoad() {
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
