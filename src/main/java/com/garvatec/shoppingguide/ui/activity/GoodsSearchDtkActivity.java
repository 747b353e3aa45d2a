/*
 * The search screen for goods: it inflates one layout, holds every widget of that screen as a
 * bound field, and hands those widgets to a GoodsSearchPresenter through the SearchActivityView
 * getters, so the presenter, not this class, fills and toggles them. Control starts in
 * initListeners, which builds the presenter with this activity as its view. Then initViews sets up
 * the two grids and asks the presenter to build the default view and load hot words, categories
 * and history. Pull-to-refresh and the back button are the only events handled here. Pause and
 * stop both hide the keyboard.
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

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.apresenter.GoodsSearchPresenter;
import com.garvatec.shoppingguide.presenter.apresenter.contract.SearchPresenterContract;
import com.garvatec.shoppingguide.ui.activity.contract.SearchActivityView;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.ui.widget.CleanableEditText;
import com.garvatec.shoppingguide.ui.widget.CustomDrawerLayout;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.common.KeyboardUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 类描述:商品搜索
 */

public class GoodsSearchDtkActivity extends BaseActivity implements OnRefreshListener, SearchActivityView {

  @Bind(R.id.relative_search_keyword_bac)
  RelativeLayout relativeSearchKeyWordBac;
  @Bind(R.id.linear_left_back)
  LinearLayout linearLeftBack;
  @Bind(R.id.linear_search_keyword_bac)
  LinearLayout linear_search_keyword_bac;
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
  /**
   * The field with the Click suffix holds the view with the _click id, while
   * linearSearchKeywordAndResult holds the plain one; getSearchBox returns this
   * one.
   */
  @Bind(R.id.linear_search_keyword_and_result_click)
  LinearLayout linearSearchKeywordAndResultClick;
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
  @Bind(R.id.layout_search_word_relative)
  RelativeLayout layout_search_word_relative;
  @Bind(R.id.list_relative_search_word)
  ListView list_relative_search_word;
  @Bind(R.id.layout_search_result_list)
  RelativeLayout relativeSearchResult;
  /**
   * The result list sits under the swipe_target id inside swipeToLoadLayout, so pull-to-refresh on
   * that layout drives onRefresh below.
   */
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
  @Bind(R.id.order_view_search_result_list)
  GoodsListOrderByFilterView orderByView;
  /**
   * Kept as the custom subclass but handed out as a plain DrawerLayout by getFilterContainer.
   */
  @Bind(R.id.drawer_search_filter)CustomDrawerLayout draFilter;

  // 商品列表网格布局
  private GridLayoutManager resultLayoutManager;
  // 商品网格布局间隔设置
  private SpaceItemDecoration resultSpaceDecoration;
  // 推荐列表网格布局
  private GridLayoutManager recommendLayoutManager;
  /**
   * Built in initViews but, like resultSpaceDecoration, never added to a list here; the presenter
   * gets both through their getters and decides where they go.
   */
  private SpaceItemDecoration listSpaceDecoration;

  // 视图控制层接口调用
  private SearchPresenterContract presenter;

  /**
   * The getters from here on only return the bound field as is; the presenter reaches the screen's
   * widgets through them, so they must not be called before binding.
   */
  @Override
  public LinearLayout getErrorLayout() {
    return linearErrorReload;
  }

  @Override
  public Button getRetryButton() {
    return btnErrorReload;
  }

  /**
   * Left empty; nothing has to happen before the views exist.
   */
  @Override
  protected void initBeforeView() {

  }

  @Override
  public GoodsListOrderByFilterView getOrderByView() {
    return orderByView;
  }

  @Override
  public DrawerLayout getFilterContainer() {
    return draFilter;
  }

  @Override
  public RelativeLayout getGoodsResultLayout() {
    return relativeSearchResult;
  }

  @Override
  public RelativeLayout getEmptyView() {
    return relativeSearchRecommend;
  }

  @Override
  public CleanableEditText getSearchInput() {
    return edtSearchKeyword;
  }

  @Override
  public LinearLayout getKeywordBar() {
    return linearSearchKeywordAndResult;
  }

  @Override
  public LinearLayout getSearchBox() {
    return linearSearchKeywordAndResultClick;
  }

  @Override
  public TextView getKeywordText() {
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
  public LinearLayout getSearchAllButton() {
    return linear_right_search_all;
  }

  @Override
  public TextView getTabDtkText() {
    return tv_right_search_dtk;
  }

  @Override
  public TextView getTabAllText() {
    return tv_right_search_all;
  }

  @Override
  public LinearLayout getHotContainer() {
    return linearHotList;
  }

  @Override
  public LinearLayout getCategoryContainer() {
    return linearCategoryList;
  }

  @Override
  public LinearLayout getHistoryContainer() {
    return linearHistoryList;
  }

  @Override
  public TagFlowLayout getHotFlow() {
    return flowlayoutSearchHot;
  }

  @Override
  public TagFlowLayout getCategoryFlow() {
    return flowlayoutSearchCategory;
  }

  @Override
  public TagFlowLayout getHistoryFlow() {
    return flowlayoutSearchHistory;
  }

  @Override
  public LinearLayout getClearHistoryButton() {
    return linearClearHistory;
  }

  @Override
  public RecyclerView getRecommendRecycler() {
    return recyclerViewSearchRecommend;
  }

  @Override
  public RelativeLayout getSearchWordLayout() {
    return layout_search_word_relative;
  }

  @Override
  public ListView getSearchWordList() {
    return list_relative_search_word;
  }

  /**
   * Assumes binding has finished and the presenter exists: recyResult, swipeToLoadLayout and
   * presenter are all used without null checks.
   */
  @Override
  public void initViews(Bundle savedInstanceState) {
    // 初始化搜索结果列表网格布局
    resultLayoutManager = new GridLayoutManager(this, 2);
    // Two columns for the result list, kept in a field so getResultLayoutManager returns the same
    // instance.
    recyResult.setLayoutManager(resultLayoutManager);
    // 商品间隔
    resultSpaceDecoration = new SpaceItemDecoration(10012, 8);
    // The constructor arguments are passed through unchanged, and neither decoration is attached
    // here.
    listSpaceDecoration = new SpaceItemDecoration(10013, 0);
    // 初始化刷新控件
    swipeToLoadLayout.setOnRefreshListener(this);
    // 左侧返回按钮
    linearLeftBack.setOnClickListener(this);
    // 初始化推荐列表网格布局
    recommendLayoutManager = new GridLayoutManager(this, 2) {
      // Only the recommendation grid overrides canScrollVertically(), making it return false; the
      // result grid keeps the default.
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    recyclerViewSearchRecommend.setLayoutManager(recommendLayoutManager);
    // Unlike the result list, the recommendation list gets its spacing right here, so its
    // decoration needs no getter.
    recyclerViewSearchRecommend.addItemDecoration(new SpaceItemDecoration(10008,
        8));

    // 初始化搜索页面默认视图
    presenter.init();
    // 加载本地热搜词
    presenter.loadLocalHotWords();
    // 加载分类
    presenter.loadCategories();
    // 加载搜索历史记录
    presenter.loadSearchHistory();

  }

  @Override
  public LinearLayout getLoadingLayout() {
    return linearLoading;
  }

  @Override
  public TextView getLoadingMessage() {
    return tvLoadingMessage;
  }

  /**
   * A pull gesture always sends the same fixed value to searchGoods; the presenter decides what
   * reloads and when the refresh indicator stops.
   */
  @Override
  public void onRefresh() {
    // 下拉刷新
    presenter.searchGoods(70001);
  }

  /**
   * presenter is assigned only here, and initViews calls it right away, so this must run before
   * initViews or the first presenter call will throw a NullPointerException.
   */
  @Override
  public void initListeners() {
    // 视图层与控制层接口绑定
    presenter = new GoodsSearchPresenter(this);
  }

  /**
   * 关闭搜索页，隐藏键盘
   */
  public void closeSearch() {
    // The keyboard is hidden while the edit box is still attached, before finish() tears the
    // screen down.
    KeyboardUtil.hideKeyboard(edtSearchKeyword);
    finish();
  }

  /**
   * Left empty; all setup is done in initViews.
   */
  @Override
  protected void initAfterView() {

  }

  @Override
  public int getLayoutId() {
    // The layout must contain every id bound above, or binding fails for the missing one.
    return R.layout.activity_goods_search_dtk;
  }

  @Override
  public Activity getActivity() {
    // Lets the presenter use this screen wherever it needs an Activity.
    return this;
  }

  @Override
  public void onClick(View v) {
    // Only the back control is matched; a click from any other view falls through and does
    // nothing.
    switch (v.getId()) {
      // 左侧返回
      case R.id.linear_left_back:
        closeSearch();
        break;

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Does nothing beyond the superclass; layout and binding are left to BaseActivity.
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pause and stop both hide the keyboard with the two-argument overload, unlike closeSearch, so
    // it does not stay up after the screen loses focus.
    KeyboardUtil.hideKeyboard(getSearchInput(),0);
    LogUtil.log("Ac_status------->", "onPause");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Resuming only logs; the keyboard is not shown again here.
    LogUtil.log("Ac_status------->", "onResume");
  }

  @Override
  protected void onStop() {
    super.onStop();
    KeyboardUtil.hideKeyboard(getSearchInput(),0);
    LogUtil.log("Ac_status------->", "onStop");
  }

  @Override
  public RecyclerView getGoodsRecycler() {
    return recyResult;
  }

  @Override
  public GridLayoutManager getResultLayoutManager() {
    return resultLayoutManager;
  }

  @Override
  public Intent getLaunchIntent() {
    // Returns the intent field inherited from BaseActivity, not getIntent(), so the presenter sees
    // whatever value the base class stored.
    return intent;
  }

  @Override
  public SwipeToLoadLayout getSwipeRefresh() {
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

  @Override
  public SpaceItemDecoration getListSpaceDecoration() {
    // The same instance built in initViews each call, or null if initViews has not run yet.
    return listSpaceDecoration;
  }

  @Override
  public SpaceItemDecoration getGridSpaceDecoration() {
    return resultSpaceDecoration;
  }
}
