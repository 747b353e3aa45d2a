/*
 * Hosts a tab strip above a ViewPager that pages between two NineNineListFragment lists.
 * onCreateView binds the @Bind views from the root view the base class returns. initData then
 * builds the pages, the adapter and one tab per title, and it dereferences those bound views, so
 * binding must come first. createView also stores the float-button views in static fields, which
 * other classes read through the static getters. The static isTabVisible flag is raised in
 * dispatchLazyLoad and lowered in onInvisible, each alongside a START or END log line.
 */
package com.garvatec.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.garvatec.shoppingguide.ui.fragment.NineNineListFragment;
import com.garvatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.garvatec.shoppingguide.ui.widget.tablayout.RushBuyRoundTab;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页选项卡 -> 九块九二级列表容器Fragment
 */
public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

	private BaseChildFragmentAdapter pagerAdapter;
	private List<BaseChildFragment> childFragments = new ArrayList<>();
	private List<RushBuyRoundTab> tabItems = new ArrayList<>();

	/**
	 * Static, so every instance shares it. It is true from dispatchLazyLoad until onInvisible runs
	 * with hasLoadedData set.
	 */
	public static boolean isTabVisible = false;

	@Bind(R.id.tab)
	FrameLayout tab;
	@Bind(R.id.view_cut_line)
	View viewCutLine;
	@Bind(R.id.linear_tab)
	LinearLayout linearTab;
	@Bind(R.id.viewpager)
	ViewPager viewpager;

	/**
	 * These float-button views are static so other classes can reach them through the getters
	 * below. Each createView overwrites them, so they point at the most recently inflated view
	 * tree until onDestroyView clears them.
	 */
	private static TextView tvFloatBtnNumCurrent;
	private static TextView tvFloatBtnNumTotal;

	private static LinearLayout linearFloatBtnNum;
	private static LinearLayout linearFloatBtnToTop;
	private static RelativeLayout relativeFloatBtn;

	private String[] tabNames;
	private CustomTabLayout tabLayout;

	public static RelativeLayout getRelativeFloatBtn() {
		return relativeFloatBtn;
	}

	public static TextView getTvFloatBtnNumCurrent() {
		return tvFloatBtnNumCurrent;
	}

	public static TextView getTvFloatBtnNumTotal() {
		return tvFloatBtnNumTotal;
	}

	public static LinearLayout getLinearFloatBtnToTop() {
		return linearFloatBtnToTop;
	}

	public static LinearLayout getLinearFloatBtnNum() {
		return linearFloatBtnNum;
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
		// Without loaded data, neither the END log nor the reset happens, so the flag keeps its
		// current value.
		if (hasLoadedData) {
			LogUtil.log("STAT_LOG_TAG-END->tab_nine");
			isTabVisible = false;
		}
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void initData() {
		// The indicator layout is inflated without attaching and then added by hand. The tab
		// layout is looked up inside it, so this needs tab to be bound already.
		tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
		tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
		tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);


		// Two pages are built from the first two names, so the string array must hold at least two
		// entries or this throws ArrayIndexOutOfBoundsException.
		childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
		childFragments.add(NineNineListFragment.newInstance(tabNames[1]));


		pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
		// Arrays.asList wraps tabNames as a fixed-size list. The same list titles the adapter
		// pages and drives the tab loop below.
		List<String> titles = Arrays.asList(tabNames);
		pagerAdapter.setData(titles, childFragments);
		viewpager.setAdapter(pagerAdapter);


		for (String tabName : titles) {
			RushBuyRoundTab rushBuyTabItem = new RushBuyRoundTab();
			rushBuyTabItem.setTitle(tabName);
			tabItems.add(rushBuyTabItem);
		}

		// Runs after setAdapter, so the pager already holds its pages when the tabs are linked to
		// it.
		tabLayout.setViewPager(viewpager, tabItems);


		// A limit of 2 keeps up to two pages on each side alive, so with two pages neither is
		// destroyed when swiping.
		viewpager.setOffscreenPageLimit(2);
	}

	@Override
	public void initViews() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// findViewById returns null for an id missing from this layout, and the matching static
		// getter would then return null.
		rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);

		tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
		tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
		linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
		linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
		relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the @Bind fields and the static float-button references.
		ButterKnife.unbind(this);
		tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
		linearFloatBtnNum = linearFloatBtnToTop = null;
		relativeFloatBtn = null;
	}

	@Override
	protected void dispatchLazyLoad() {
		super.dispatchLazyLoad();
		// Counterpart to onInvisible: after the base class's lazy load, it marks the tab visible
		// and logs the START line.
		isTabVisible = true;
		LogUtil.log("STAT_LOG_TAG-START->tab_nine");
		NineNineListFragment.noOp();
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.log("STAT_LOG_TAG-onStart->tab_nine");
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.log("STAT_LOG_TAG-onResume->tab_nine");
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.log("STAT_LOG_TAG-onPause->tab_nine");
	}
}
