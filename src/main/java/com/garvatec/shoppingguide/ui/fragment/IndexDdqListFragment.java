/*
 * Shows one rush-buy round's goods as a vertical list and leaves all loading to a DdqListPresenter
 * built with this fragment as its RushBuyView. newInstance stores the round in the arguments, and
 * createView inflates the layout and reads the round back. onCreateView binds the widgets, and
 * initData configures the list, marks the fragment initialized and calls loadData. loadData starts
 * a first load with 70004 only while the list has no adapter, and otherwise reports the last
 * visible position. Pull-to-refresh reloads with 70001. Page statistics start in dispatchLazyLoad
 * and end in onInvisible.
 */
package com.garvatec.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.RushBuyRoundBean;
import com.garvatec.shoppingguide.presenter.fpresenter.DdqListPresenterImpl;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.DdqListPresenter;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.view.RushBuyView;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.api.StatAgent;

public class IndexDdqListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, RushBuyView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private LinearLayoutManager layoutManager;

    private DdqListPresenter presenter; // 业务处理
    /**
     * Starts as an empty bean, so getRoundBean has a value before createView runs. createView then
     * replaces it with the round that newInstance stored under "rushBuyRound".
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean(); // fragment值

    /**
     * The round travels in the arguments Bundle, so it is still there when the fragment is
     * recreated from saved state. The key must match the one createView reads.
     */
    public static IndexDdqListFragment newInstance(RushBuyRoundBean round) {
        Bundle bundle = new Bundle();
        // 参数是Bundle形式
        bundle.putSerializable("rushBuyRound", round);
        // Fragment来Bundle实例
        IndexDdqListFragment fragment = new IndexDdqListFragment();
        // 设置参数
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * This field is static, so every instance shares it. onResume sets it to 0 and onPause to 1, and
     * whichever instance ran last decides the value.
     */
    public static int visibleState = 0;
    /**
     * A page end is reported only for a fragment whose data has been loaded, which pairs it with
     * the onPageStart sent from dispatchLazyLoad.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hasLoadedData) {
            StatAgent.onPageEnd();
        }
    }


    // 加载通用调用 loadData 原始方法
    @Override
    protected void loadData() {
        LogUtil.log("isVisible-->" + isVisibleToUser);
        // Both flags must hold. isInitialized is set in initData only after the list is
        // configured, so earlier calls do nothing.
        if (isVisibleToUser && isInitialized) {
            // Position 1 is reported before either branch. On a first load the presenter keeps 1,
            // and on a return visit it is overwritten right away by the real last visible
            // position.
            presenter.updatePosition(1);
            // A missing adapter marks a first load. The presenter is initialized and asked for
            // goods only when activity is non-null; otherwise nothing is requested and the adapter
            // stays null, so a later call tries again.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.init();
                    presenter.loadGoods(70004);
                }
            } else {
                // Reports the last row on screen, e.g. 7 when rows 3 to 7 are visible, or -1
                // (RecyclerView.NO_POSITION) when nothing is laid out.
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }


    // 基本控件初始化
    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // Kept in a field because loadData and getLayoutManager read it, so it exists only after
        // initData has run.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 0));

        // Must be set before the loadData call below, or its guard would skip this first load.
        isInitialized = true;

        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }


    @Override
    public void initViews() {
        // The presenter receives this fragment as its RushBuyView, which is how it reaches the
        // widgets and the round bean.
        presenter = new DdqListPresenterImpl(this);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseView() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // This layout has no float-button widgets, so these getters return null and
        // callers must handle null.
        return null;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return null;
    }

    @Override
    public TextView getFloatBtnNumCurrentText() {
        return null;
    }

    @Override
    public TextView getFloatBtnNumTotalText() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @Bind fields from this view through
        // IndexDdqListFragment$$ViewBinder, and a layout missing any bound id fails here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定Butter Knife
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return null;
    }

    @Override
    public LinearLayout getErrorLinearLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLinearLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // The cast relies on newInstance having stored a RushBuyRoundBean under the same key.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    /**
     * The refresh passes 70001, while the first load in loadData passes 70004.
     */
    @Override
    public void onRefresh() {
        // 刷新列表
        presenter.loadGoods(70001);
    }

    @Override
    protected void dispatchLazyLoad() {
        super.dispatchLazyLoad();

        // The page name joins the class name and the round's show value, e.g.
        // IndexDdqListFragment_ followed by getRound_show(). onInvisible reports the matching end.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + rushBuyRound.getRound_show());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the ViewBinder's unbind, which nulls all eight widget fields so the fragment does
        // not hold the destroyed view tree.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState =0;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 1;
    }
}
