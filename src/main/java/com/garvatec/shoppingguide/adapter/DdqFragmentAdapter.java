/*
 * Builds one IndexDdqListFragment page per RushBuyRoundBean and titles each page with that round's
 * getRound_show(). setRounds swaps in a new list and calls notifyDataSetChanged(), and the page
 * count and titles then follow the new list.
 */
package com.garvatec.shoppingguide.adapter;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garvatec.shoppingguide.model.RushBuyRoundBean;
import com.garvatec.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

public class DdqFragmentAdapter extends FragmentStatePagerAdapter {

    private List<RushBuyRoundBean> rounds;


    public DdqFragmentAdapter(FragmentManager fm, List<RushBuyRoundBean> rounds) {
        super(fm);
        // rounds may be null here; only getCount() handles null, reporting zero pages.
        this.rounds = rounds;
    }

    /**
     * 返回-2（POSITION_NONE），刷新时重建全部页面
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    public void setRounds(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rounds != null ? rounds.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs a non-null rounds with an entry at position, the same as createFragment.
        return rounds.get(position).getRound_show();
    }

    public BaseFragment createFragment(int position) {
        // newInstance runs on every getItem(int) call, so each request yields a fresh fragment bound to
        // that round.
        return IndexDdqListFragment.newInstance(rounds.get(position));
    }
}
