/*
 * Hosts the goods search screen. It fills its layout views through @Bind fields, exposes them one
 * by one through the SearchView getters, and leaves searching, list switching and error display to
 * a SearchPresenter that reads those getters. initListeners creates the presenter with this
 * activity. initViews then sets up both two-column grids, registers the activity as the click and
 * pull-to-refresh listener, and asks the presenter to prepare its views and load hot words, hot
 * categories and history. Taps on the back, search and keyword areas, and refresh gestures, are
 * forwarded to the presenter. The soft keyboard is hidden whenever the screen pauses, stops or
 * closes.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.apresenter.SearchPresenter;
import com.garvatec.shoppingguide.presenter.apresenter.contract.GoodsSearchPresenterContract;
import com.garvatec.shoppingguide.ui.activity.view.SearchView;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.ui.widget.CleanableEditText;
import com.garvatec.shoppingguide.ui.widget.CustomDrawerLayout;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.common.KeyboardUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 商品搜索页面类
 */

public class GoodsSearchActivity extends BaseActivity implements OnRefreshListener,SearchView {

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
    @Bind(R.id.tv_right_search)
    TextView tvRightSearch;
    @Bind(R.id.linear_right_search)
    LinearLayout linearRightSearch;
    @Bind(R.id.tbtn_list_gird)
    ToggleButton tgbtnListGird;
    @Bind(R.id.linear_list_gird)
    LinearLayout linearListGird;
    @Bind(R.id.tv_top_search_fix_width)
    TextView tvTopSearchFixWidth;

    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    /**
     * These two fields keep their snake_case names, and the binder refers to them by exactly these
     * names, so renaming one means renaming it in both classes.
     */
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;


    /**
     * recyResult is the RecyclerView bound to swipe_target. The presenter reaches it and
     * resultLayoutManager through getRecyResult and getResultLayoutManager.
     */
    @Bind(R.id.layout_search_result_list)
    RelativeLayout relativeSearchResult;
    @Bind(R.id.swipe_target)
    RecyclerView recyResult;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.layout_search_result_recommend)
    RelativeLayout relativeSearchRecommend;
    @Bind(R.id.recycler_view_search_recommend)
    RecyclerView recyclerViewSearchRecommend;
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

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Both managers start with two columns. resultLayoutManager is exposed to the presenter, while
     * recommendLayoutManager is only used in initViews.
     */
    private GridLayoutManager resultLayoutManager;
    private GridLayoutManager recommendLayoutManager;

    @Bind(R.id.order_view_search_result_list)
    GoodsListOrderByFilterView orderByView;

    /**
     * Both decorations are built in initViews but are not added to recyResult in this class. They
     * are only handed out through getListSpaceDecoration and getGridSpaceDecoration, and stay null
     * until initViews runs.
     */
    private SpaceItemDecoration listSpaceDecoration;
    private SpaceItemDecoration gridSpaceDecoration;
    /**
     * Created in initListeners with this activity as its view. Every presenter call in initViews,
     * onClick and onRefresh dereferences it, so initListeners has to run first or those calls
     * throw NullPointerException.
     */
    private GoodsSearchPresenterContract presenter;

    /**
     * Declared as CustomDrawerLayout but returned from getDrawerFilter typed as DrawerLayout, so
     * callers only see the DrawerLayout API.
     */
    @Bind(R.id.drawer_search_filter)
    CustomDrawerLayout draFilter;

    @Override
    protected void initBeforeView() {
    }

    /**
     * The getters below implement SearchView and return bound views unchanged. The presenter
     * reaches the screen only through them, so each one returns null before binding and after
     * unbind.
     */
    @Override
    public ToggleButton getTgbtnListGird() {
        return tgbtnListGird;
    }

    @Override
    public GoodsListOrderByFilterView getOrderByView() {
        return orderByView;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public DrawerLayout getDrawerFilter() {
        return draFilter;
    }

    @Override
    public RelativeLayout getRelativeSearchResult() {
        return relativeSearchResult;
    }

    @Override
    public RelativeLayout getRelativeSearchRecommend() {
        return relativeSearchRecommend;
    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearSearchKeywordAndResult() {
        return linearSearchKeywordAndResult;
    }

    /**
     * Returns the field bound to linear_search_keyword_and_result_click, not the view onClick
     * listens on; no listener is registered on this one here.
     */
    @Override
    public LinearLayout getLinearSearchKeywordAndResultClick() {
        return linearSearchKeywordAndResultClick;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    @Override
    public TextView getTvSearchResultNum() {
        return tvSearchResultNum;
    }

    @Override
    public LinearLayout getLinearResultRemind() {
        return linearResultRemind;
    }

    @Override
    public LinearLayout getLinearRightSearch() {
        return linearRightSearch;
    }

    @Override
    public LinearLayout getLinearListGird() {
        return linearListGird;
    }

    @Override
    public LinearLayout getLinearHotList() {
        return linearHotList;
    }

    @Override
    public LinearLayout getLinearCategoryList() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getLinearHistoryList() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    @Override
    public RecyclerView getRecyclerViewSearchRecommend() {
        return recyclerViewSearchRecommend;
    }

    @Override
    public RelativeLayout getLayoutSearchWordRelative() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getListRelativeSearchWord() {
        return list_relative_search_word;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        resultLayoutManager = new GridLayoutManager(this, 2);
        recyResult.setLayoutManager(resultLayoutManager);
        // The integer arguments go to SpaceItemDecoration unchanged; their meaning is defined in
        // that class.
        gridSpaceDecoration = new SpaceItemDecoration(10012, 8);
        listSpaceDecoration = new SpaceItemDecoration(10013, 0);
        // Registering this activity means a pull on swipeToLoadLayout lands in onRefresh, and taps
        // on back, right search and the keyword area land in onClick.
        swipeToLoadLayout.setOnRefreshListener(this);
        linearLeftBack.setOnClickListener(this);

        // the recommend grid does not scroll on its own
        recommendLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewSearchRecommend.setLayoutManager(recommendLayoutManager);
        recyclerViewSearchRecommend.addItemDecoration(new SpaceItemDecoration(10008, 8));

        linearRightSearch.setOnClickListener(this);
        linearSearchKeywordAndResult.setOnClickListener(this);


        // The presenter prepares its views before any data load starts. This method then starts
        // the three loads in this order without waiting between them.
        presenter.initView();

        presenter.loadHotWords();
        presenter.loadHotCategories();

        presenter.loadHistory();
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    /**
     * Every pull-to-refresh calls presenter.search with the same fixed code; nothing from the
     * gesture itself is passed along.
     */
    @Override
    public void onRefresh() {
        presenter.search(70001);
    }

    /**
     * Only creates the presenter. It must run before initViews so that presenter is non-null
     * there.
     */
    @Override
    public void initListeners() {
        presenter = new SearchPresenter(this);
    }

    @Override
    protected void initAfterView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    /**
     * Returns the inherited intent field rather than calling getIntent().
     */
    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public Activity getActivity() {
        return GoodsSearchActivity.this;
    }

    /**
     * Ids not listed fall through to default and do nothing. The keyword area passes true to
     * toggleSearchMode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 展开搜索
            case R.id.linear_search_keyword_and_result:
                presenter.toggleSearchMode(true);
                break;
            // 返回关闭Activity
            case R.id.linear_left_back:
                closeActivity();
                break;
            // 开始搜索
            case R.id.linear_right_search:
                presenter.submitSearch();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 关闭当前的GoodsSearchActivity
     */
    public void closeActivity() {
        // Hides the keyboard from edtSearchKeyword before finish(). onPause and onStop hide it
        // again, with flags 0, as the activity goes away.
        KeyboardUtil.hideKeyboard(edtSearchKeyword);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding here and in onStop covers leaving the screen by any route, not just through
        // closeActivity. The log lines only trace lifecycle state.
        KeyboardUtil.hideKeyboard(getEdtSearchKeyword(),0);
        LogUtil.log("Ac_status------->","onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.log("Ac_status------->","onResume");
    }
    @Override
    protected void onStop() {
        super.onStop();
        KeyboardUtil.hideKeyboard(getEdtSearchKeyword(),0);
        LogUtil.log("Ac_status------->","onStop");
    }

    /**
     * Returns the list that initViews gave resultLayoutManager; the manager itself is null before
     * initViews runs.
     */
    @Override
    public RecyclerView getRecyResult() {
        return recyResult;
    }

    @Override
    public GridLayoutManager getResultLayoutManager() {
        return resultLayoutManager;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Both decorations are null until initViews runs. They are the same instances on every call,
     * so a caller can remove one it added earlier.
     */
    @Override
    public SpaceItemDecoration getListSpaceDecoration() {
        return listSpaceDecoration;
    }

    @Override
    public SpaceItemDecoration getGridSpaceDecoration() {
        return gridSpaceDecoration;
    }
}
