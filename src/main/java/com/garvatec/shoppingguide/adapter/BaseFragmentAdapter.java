/*
 * Serves BaseFragment pages and titles to a pager. setData installs two index-aligned lists and
 * calls notifyDataSetChanged(), and the overrides then read from them: getItem(int) returns the
 * fragment, getCount() returns the count and getPageTitle(int) returns the title.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

public class BaseFragmentAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private Activity activity;
    private List<String> titles;
    private List<BaseFragment> fragments;

    /**
     * 构造方法
     */
    public BaseFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;
        // The constructor dereferences activity, so it must be non-null; context is its
        // application context.
        this.context = this.activity.getApplicationContext();
    }


    @Override
    public Fragment getItem(int position) {
        // Until setData has run, fragments is null and this call, getCount() and getPageTitle(int) all throw.
        return fragments.get(position);
    }

    /**
     * 设置数据
     *
     * @param titles    标题列表
     * @param fragments fragment列表
     */
    public void setData(List<String> titles, List<BaseFragment> fragments) {
        // Both lists are stored as given, without copying. The count comes from fragments, so
        // titles needs an entry for every fragment index.
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * The fragment at position, as handed to setData.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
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
