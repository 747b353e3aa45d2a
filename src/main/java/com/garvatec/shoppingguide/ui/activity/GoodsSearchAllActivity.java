/*
 * Runs the goods search screen as the view half of a presenter: it owns the bound views and the
 * two grid layouts, and SearchPresenter2 drives the screen by reading those views through the
 * GoodsSearchAllView getters. initListeners creates the presenter. initViews sets up the result
 * and recommendation grids and then calls presenter.init, so initListeners has to run first or
 * initViews fails on a null presenter. A pull on the refresh layout calls presenter.searchAll, and
 * the back button hides the keyboard and finishes the page. Pausing or stopping the page also
 * hides the keyboard.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.apresenter.SearchPresenter2;
import com.garvatec.shoppingguide.presenter.apresenter.contract.GoodsSearchPresenter;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.ui.activity.contract.GoodsSearchAllView;
import com.garvatec.shoppingguide.ui.widget.CleanableEditText;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.common.KeyboardUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;

/**
 * Listens for refresh itself. The click handling it installs with setOnClickListener(this) goes
 * through onClick, which overrides a method from a supertype.
 */
public class GoodsSearchAllActivity extends BaseActivity implements OnRefreshListener, GoodsSearchAllView {
    /**
     * Bound fields stay package-private because GoodsSearchAllActivity$$ViewBinder assigns them
     * directly. They hold null before bind and after unbind.
     */
    @Bind(R.id.relative_search_keyword_bac)
    RelativeLayout relativeSearchKeyWordBac;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.tv_search_result_num)
    TextView tvSearchResultNum;
    @Bind(R.id.linear_result_remind)
    LinearLayout linearResultRemind;
    @Bind(R.id.linear_search_keyword_and_result)
    LinearLayout linearSearchKeywordAndResult;
    @Bind(R.id.linear_search_keyword_and_result_click)
    LinearLayout linearSearchKeywordAndResultClick;
    /**
     * The four right-side views pair up in the getters. The dtk layout and text are returned by
     * getSearchButton and getTabNormalText; the all layout and text by getCurrentSearchButton and
     * getTabSelectedText.
     */
    @Bind(R.id.linear_right_search_dtk)
    LinearLayout linear_right_search_dtk;
    @Bind(R.id.tv_right_search_dtk)
    TextView tv_right_search_dtk;
    @Bind(R.id.linear_right_search_all)
    LinearLayout linear_right_search_all;
    @Bind(R.id.tv_right_search_all)
    TextView tv_right_search_all;
    @Bind(R.id.tv_top_search_fix_width)
    TextView tvTopSearchFixWidth;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    /**
     * Handed out by getResultLayout. relativeSearchRecommend below is handed out by
     * getNoResultLayout, so the presenter reaches the two areas only under those roles.
     */
    @Bind(R.id.layout_search_result_list)
    RelativeLayout relativeSearchResult;

    //布局管理器作用：管理RecycleView界面的布局，有线性布局，网格布局、瀑布流布局
    private GridLayoutManager resultLayoutManager;
    @Bind(R.id.swipe_target)
    RecyclerView recyResult;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.layout_search_result_recommend)
    RelativeLayout relativeSearchRecommend;
    @Bind(R.id.recycler_view_search_recommend)
    RecyclerView recyclerViewSearchRecommend;
    private GridLayoutManager recommendLayoutManager;// 推荐商品布局管理器

    //悬浮按钮
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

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
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    // Order By View
    @Bind(R.id.order_view_search_result_list)
    GoodsListOrderByView orderByView;

    /**
     * Null until initListeners assigns it. initViews and onRefresh dereference it without a check.
     */
    private GoodsSearchPresenter presenter;


    /**
     * The reload area for network errors; getRetryButton below hands out btnErrorReload alongside
     * it.
     */
    @Override
    public LinearLayout getNetErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    protected void initBeforeView() {

    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderByView;
    }

    @Override
    public RelativeLayout getResultLayout() {
        return relativeSearchResult;
    }

    @Override
    public RelativeLayout getNoResultLayout() {
        return relativeSearchRecommend;
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchWordLayout() {
        return linearSearchKeywordAndResult;
    }

    @Override
    public LinearLayout getEditWordButton() {
        return linearSearchKeywordAndResultClick;
    }

    @Override
    public TextView getSearchWordText() {
        return tvSearchKeyword;
    }

    @Override
    public TextView getResultCountText() {
        return tvSearchResultNum;
    }

    @Override
    public LinearLayout getSearchButton() {
        return linear_right_search_dtk;
    }

    @Override
    public LinearLayout getCurrentSearchButton() {
        return linear_right_search_all;
    }

    @Override
    public TextView getTabNormalText() {
        return tv_right_search_dtk;
    }

    @Override
    public TextView getTabSelectedText() {
        return tv_right_search_all;
    }

    @Override
    public RecyclerView getRecommendRecyclerView() {
        return recyclerViewSearchRecommend;
    }

    @Override
    public RelativeLayout getWordRelativeLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getWordRelativeListView() {
        return list_relative_search_word;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingText() {
        return tvLoadingMessage;
    }

    /**
     * Builds a two-column result grid and a two-column recommendation grid, then wires refresh and
     * the back click. Only after that does it call presenter.init, so the presenter finds the
     * layout managers and listeners already in place.
     */
    @Override
    public void initViews(Bundle bundle) {
        //设置RecycleView 网格布局管理器
        resultLayoutManager = new GridLayoutManager(this, 2);
        // Two columns. The presenter reads this same instance back through getLayoutManager,
        // so replacing it here changes what the presenter sees.
        recyResult.setLayoutManager(resultLayoutManager);
        // addItemDecoration appends, so a second call to initViews would stack another spacing
        // decoration on each list.
        recyResult.addItemDecoration(new SpaceItemDecoration(10018, 10));
        // A pull on the refresh layout lands in onRefresh below.
        swipeToLoadLayout.setOnRefreshListener(this);
        // 其它事件
        linearLeftBack.setOnClickListener(this);
        // 推荐商品
        recommendLayoutManager = new GridLayoutManager(this, 2) {
            // 布局管理器的开关项，固定返回 false
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewSearchRecommend.setLayoutManager(recommendLayoutManager);
        recyclerViewSearchRecommend.addItemDecoration(new SpaceItemDecoration(10008, 8));
        //初始化数据
        presenter.init();
    }

    @Override
    public void onRefresh() {
        // Each pull reruns the full search through the presenter with the fixed code 70001. The
        // presenter can reach the refresh layout through getSwipeRefreshLayout.
        presenter.searchAll(70001);
    }

    @Override
    public void initListeners() {
        // Passes this activity as the view, so the presenter reaches every view through the
        // getters here. It must run before initViews, which calls presenter.init.
        presenter = new SearchPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        // This layout must define every id the binder requires, or binding stops with an
        // exception.
        return R.layout.activity_goods_search_all;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only linear_left_back has a case. A click from any other view that routes here does
        // nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                closeSearchPage();
                break;
        }
    }

    @Override
    protected void initAfterView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 页面不可见时隐藏键盘
        KeyboardUtil.hideKeyboard(getSearchEditText(), 0);
        // The lifecycle trace lines share the tag "Ac_status------->" with onResume and onStop.
        LogUtil.log("Ac_status------->", "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.log("Ac_status------->", "onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 页面不可见时隐藏键盘
        KeyboardUtil.hideKeyboard(getSearchEditText(), 0);
        LogUtil.log("Ac_status------->", "onStop");
    }

    @Override
    public RecyclerView getGoodsRecyclerView() {
        return recyResult;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        // The same object that initViews created, and null before initViews runs. The presenter's
        // reads depend on that instance staying in place.
        return resultLayoutManager;
    }

    @Override
    public Intent getLaunchIntent() {
        // Returns the inherited intent field as it is, with no copy and no null check.
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeRefreshLayout() {
        return swipeToLoadLayout;
    }

    public void closeSearchPage() {
        // Hides the keyboard for the search box before finish. This overload takes no second
        // argument, unlike the calls in onPause and onStop.
        KeyboardUtil.hideKeyboard(edtSearchKeyword);
        finish();
    }

    @Override
    public RelativeLayout getFloatButton() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getListNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getListNumCurrentText() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getListNumTotalText() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getGoTopButton() {
        return linearFloatBtnToTop;
    }

    @Override
    public SpaceItemDecoration getTopDecoration() {
        // Both decoration getters return null, so a caller gets no decoration object from this
        // activity, and one that uses the result without a check would fail.
        return null;
    }

    @Override
    public SpaceItemDecoration getBottomDecoration() {
        return null;
    }
}
