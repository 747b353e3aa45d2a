/*
 * Shows the personal-center tab: it binds its views, turns eleven rows into click targets and
 * leaves every action to a PersonalPresenter. initViews creates that presenter with this fragment
 * as its ReminderView, and the presenter reads display widgets back through the getters. initData
 * registers the listeners, sets isInitialized and calls loadData. loadData refreshes through the
 * presenter only while the tab is visible and initialized. onClick maps each row id to one
 * presenter call.
 */
package com.garvatec.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.fpresenter.PersonalPresenterImpl;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.view.ReminderView;

/**
 * 首页选项卡 -> 个人中心
 */
public class IndexPersonalFragment extends BaseFragment implements ReminderView, View.OnClickListener {

	@Bind(R.id.linear_to_myorder)
	LinearLayout linearToMyorder;
	@Bind(R.id.linear_to_mycar)
	LinearLayout linearToMycar;
	@Bind(R.id.linear_to_logistics)
	LinearLayout linearToLogistics;
	@Bind(R.id.linear_to_after_sale)
	LinearLayout linearToAfterSale;

	@Bind(R.id.linear_personal_foot)
	LinearLayout linearPersonalFoot;
	@Bind(R.id.linear_personal_suggestion)
	LinearLayout linearPersonalSuggestion;
	@Bind(R.id.linear_personal_service)
	LinearLayout linearPersonalService;
	@Bind(R.id.linear_personal_about_us)
	LinearLayout linearPersonalAboutUs;
	@Bind(R.id.linear_personal_clear_cache)
	LinearLayout linearPersonalClearCache;
	@Bind(R.id.linear_personal_share)
	LinearLayout linearPersonalShare;
	@Bind(R.id.linear_personal_update)
	LinearLayout linearPersonalUpdate;

	@Bind(R.id.linear_version_name)
	LinearLayout linearVersionName;
	@Bind(R.id.image_personal_top_logo)
	ImageView imagePersonalTopLogo;

	@Bind(R.id.tv_personal_cache_size)
	TextView tvPersonalCacheSize;
	@Bind(R.id.tv_personal_version_name_remind)
	TextView tvPersonalVersionNameRemind;
	@Bind(R.id.tv_personal_version_name)
	TextView tvPersonalVersionName;
	@Bind(R.id.tv_personal_version_name_notification)
	TextView tvPersonalVersionNameNotification;

	/**
	 * Created in initViews. loadData and onClick both call it, so initViews must have run before
	 * either reaches the presenter.
	 */
	private PersonalPresenter presenter;

	/**
	 * The tag goes into the arguments under the key "tag"; this class does not read it back.
	 */
	public static IndexPersonalFragment newInstance(String tag) {
		Bundle args = new Bundle();
		args.putString("tag", tag);
		IndexPersonalFragment fragment = new IndexPersonalFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Only KEYCODE_BACK yields false; every other code yields true, and event is ignored.
	 */
	public static boolean isNotBackKey(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}

	@Override
	protected void loadData() {
		// Both flags must be true. Before initData sets isInitialized, or while the tab is hidden,
		// no refresh is requested.
		if (isVisibleToUser && isInitialized) {
			presenter.refreshData();
		}
	}

	@Override
	protected void initData() {
		// Only these eleven rows get listeners; the other six bound views are display-only.
		linearToMyorder.setOnClickListener(this);
		linearToMycar.setOnClickListener(this);
		linearToLogistics.setOnClickListener(this);
		linearToAfterSale.setOnClickListener(this);
		linearPersonalFoot.setOnClickListener(this);
		linearPersonalSuggestion.setOnClickListener(this);
		linearPersonalService.setOnClickListener(this);
		linearPersonalAboutUs.setOnClickListener(this);
		linearPersonalClearCache.setOnClickListener(this);
		linearPersonalShare.setOnClickListener(this);
		linearPersonalUpdate.setOnClickListener(this);

		// Set before the call below so that loadData can pass its guard. If the tab is hidden at
		// this point, the refresh waits for a later loadData.
		isInitialized = true;
		loadData();
	}

	@Override
	public void initViews() {
		presenter = new PersonalPresenterImpl(this);
	}

	@Override
	public Activity getHostActivity() {
		// getActivity returns null once the fragment is detached, so the presenter gets no host
		// then.
		return getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// initData dereferences the @Bind fields, so it must run after this bind has filled them.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	/**
	 * The ReminderView getters hand these bound views to the presenter, each named after its view.
	 */
	@Override
	public TextView getCacheSizeText() {
		return tvPersonalCacheSize;
	}

	@Override
	public TextView getNewVersionNameText() {
		return tvPersonalVersionNameRemind;
	}

	@Override
	protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
	}

	@Override
	public TextView getVersionNameText() {
		return tvPersonalVersionName;
	}

	@Override
	public TextView getNewVersionNoticeText() {
		return tvPersonalVersionNameNotification;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After unbind every getter below returns null, so the presenter must not read views past
		// this point.
		ButterKnife.unbind(this);
	}

	@Override
	public LinearLayout getVersionNameLayout() {
		return linearVersionName;
	}

	@Override
	public ImageView getTopLogoImage() {
		return imagePersonalTopLogo;
	}

	@Override
	public void onClick(View v) {
		// Each id maps to one presenter call with a fixed code. For example, tapping
		// linear_to_mycar calls toTradePage(30001).
		switch (v.getId()) {
			case R.id.linear_to_myorder:
				presenter.toTradePage(30002);
				break;
			case R.id.linear_to_mycar:
				presenter.toTradePage(30001);
				break;
			case R.id.linear_to_logistics:
				presenter.toTradePage(30003);
				break;
			case R.id.linear_to_after_sale:
				presenter.toTradePage(30004);
				break;
			case R.id.linear_personal_foot:
				presenter.toPersonalPage(20005);
				break;
			case R.id.linear_personal_suggestion:
				presenter.toPersonalPage(20006);
				break;
			case R.id.linear_personal_service:
				presenter.toPersonalPage(20007);
				break;
			case R.id.linear_personal_about_us:
				presenter.toPersonalPage(20008);
				break;
			case R.id.linear_personal_clear_cache:
				presenter.clearCache();
				break;
			case R.id.linear_personal_share:
				presenter.share();
				break;
			case R.id.linear_personal_update:
				presenter.checkUpdate();
				break;
			// Any other id is ignored.
			default:
				break;
		}
	}
}
