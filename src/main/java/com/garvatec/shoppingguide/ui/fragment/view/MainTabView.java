package com.garvatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.widget.DragFloatView;
import com.garvatec.shoppingguide.ui.widget.HackyViewPager;
import com.garvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Views for the main tab screen: the pager, tab layout, grid and draggable float view.
 * getBaseFragment gives presenters the owning fragment.
 */
public interface MainTabView {
    LinearLayout getLinearLayout();
    TextView getTextView();
    ImageView getImageView();

    Activity getHostActivity();
    BaseFragment getBaseFragment();

    GridView getGridView();
    HackyViewPager getViewPager();
    DragFloatView getDragFloatView();
    CustomTabLayout getTabLayout();
    View getCutLineIndicatorView();

    LinearLayout getErrorReloadLayout();
    ImageView getFloatAdImageView();





}
