/*
 * Serves BaseChildFragment pages and their titles to a pager. setData stores both lists and calls
 * notifyDataSetChanged(); after that, getItem(int) returns the fragment at an index, getCount()
 * returns the fragment count and getPageTitle(int) returns the title at the same index.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garvatec.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.List;

public class BaseChildFragmentAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private Activity activity;
    private List<String> titles;
    private List<BaseChildFragment> fragments;

    /**
     * 构造方法
     */
    public BaseChildFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;
        // activity must be non-null; only its application context is kept.
        this.context = this.activity.getApplicationContext();
    }


    @Override
    public Fragment getItem(int position) {
        // fragments and titles stay null until setData runs, so getItem, getCount and getPageTitle throw a
        // NullPointerException if called earlier.
        return fragments.get(position);
    }

    /**
     * 设置数据
     *
     * @param titles    标题列表
     * @param fragments fragment列表
     */
    public void setData(List<String> titles, List<BaseChildFragment> fragments) {
        // The lists are kept by reference, not copied. titles must be at least as long as
        // fragments, e.g. 3 fragments with 2 titles fails in getPageTitle(2).
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
