/*
 * Adapts the parent GoodsSearchPresenter to a SearchView. The constructor hands the parent an
 * anonymous SearchActivityView whose getters forward to SearchView's getters, and most contract
 * methods forward to parent methods under the contract's names. searchView is kept for the two
 * things this class handles itself: the list/grid toggle and submitting the typed keyword.
 * initView runs the parent's init and then adds the toggle listener, so the toggle has no effect
 * until initView has run.
 */
package com.garvatec.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.garvatec.shoppingguide.presenter.apresenter.contract.GoodsSearchPresenterContract;
import com.garvatec.shoppingguide.ui.activity.contract.SearchActivityView;
import com.garvatec.shoppingguide.ui.activity.view.SearchView;
import com.garvatec.shoppingguide.ui.widget.CleanableEditText;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Presenter of the single-screen goods search (GoodsSearchActivity). That screen is the coupon
 * search results screen without the "search coupons"/"search all" pair, so this is
 * GoodsSearchPresenter working on GoodsSearchActivity's views under their own names. Detached
 * views stand in for the search-all button and the two tab texts the screen does not have. The
 * list/grid toggle shows the results as one-column rows or as the two-column grid.
 */
public class SearchPresenter extends GoodsSearchPresenter implements GoodsSearchPresenterContract {

    /**
     * The same view the adapter wraps, kept so this class can reach SearchView getters directly.
     */
    private SearchView searchView;

    public SearchPresenter(SearchView view) {
        // The adapter is built in a static method because no instance member can be used before
        // the super call.
        super(asSearchActivityView(view));
        searchView = view;
    }

    @Override
    public void initView() {
        // The parent's init runs first, then the toggle listener is added.
        init();
        searchView.getTgbtnListGird().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means one column and view type 50001; unchecked means two columns and
                // 50002. For example, checking the toggle turns a two-column grid into single
                // rows.
                searchView.getResultLayoutManager().setSpanCount(isChecked ? 1 : 2);
                switchResultView(isChecked ? 50001 : 50002);
                // The results list may have no adapter yet, for example before any search; the
                // check only skips the redraw.
                if (searchView.getRecyResult().getAdapter() != null) {
                    searchView.getRecyResult().getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void loadHotWords() {
        // Each of these contract methods forwards to the parent method of the matching purpose
        // with no extra step.
        loadLocalHotWords();
    }

    @Override
    public void loadHotCategories() {
        loadCategories();
    }

    @Override
    public void loadHistory() {
        loadSearchHistory();
    }

    @Override
    public void search(int fromType) {
        searchGoods(fromType);
    }

    @Override
    public void toggleSearchMode(boolean searchMode) {
        // Passes the parent's currentHotTag along with the new mode.
        setSearchMode(searchMode, currentHotTag);
    }

    /**
     * 搜索按钮: searches the typed keyword.
     */
    @Override
    public void submitSearch() {
        // The typed text is trimmed before it is used.
        String searchInput = ("" + searchView.getEdtSearchKeyword().getText().toString()).trim();
        // Wraps the keyword in a hot-word object with act 1 and the keyword as both name and
        // description, so a typed keyword goes through the same setCurrentSearch and searchKeyword
        // path as a tapped tag.
        Goods_Search_Hot_New hotTag = new Goods_Search_Hot_New();
        hotTag.setAct(1);
        hotTag.setName(searchInput);
        hotTag.setDescribe(searchInput);
        setCurrentSearch(hotTag);
        searchKeyword(hotTag);
    }

    /**
     * Each getter looks up the matching SearchView getter on every call, except the three that
     * return the fields below.
     */
    private static SearchActivityView asSearchActivityView(final SearchView view) {
        return new SearchActivityView() {
            // Built once when the adapter is made, with the activity as context, so each of the
            // three getters returns the same object on every call.
            private final LinearLayout noSearchAllButton = new LinearLayout(view.getActivity());
            private final TextView noTabDtkText = new TextView(view.getActivity());
            private final TextView noTabAllText = new TextView(view.getActivity());

            @Override
            public Activity getActivity() {
                return view.getActivity();
            }

            @Override
            public Intent getLaunchIntent() {
                return view.getLaunchIntent();
            }

            @Override
            public CleanableEditText getSearchInput() {
                return view.getEdtSearchKeyword();
            }

            // The clickable wrapper is returned as the search box, and the plain layout inside it
            // as the keyword bar.
            @Override
            public View getSearchBox() {
                return view.getLinearSearchKeywordAndResultClick();
            }

            @Override
            public LinearLayout getKeywordBar() {
                return view.getLinearSearchKeywordAndResult();
            }

            @Override
            public TextView getKeywordText() {
                return view.getTvSearchKeyword();
            }

            @Override
            public TextView getResultCountText() {
                return view.getTvSearchResultNum();
            }

            @Override
            public View getSearchButton() {
                return view.getLinearRightSearch();
            }

            @Override
            public View getSearchAllButton() {
                return noSearchAllButton;
            }

            @Override
            public TextView getTabDtkText() {
                return noTabDtkText;
            }

            @Override
            public TextView getTabAllText() {
                return noTabAllText;
            }

            @Override
            public GoodsListOrderByFilterView getOrderByView() {
                return view.getOrderByView();
            }

            @Override
            public DrawerLayout getFilterContainer() {
                return view.getDrawerFilter();
            }

            @Override
            public LinearLayout getHotContainer() {
                return view.getLinearHotList();
            }

            @Override
            public TagFlowLayout getHotFlow() {
                return view.getFlowlayoutSearchHot();
            }

            @Override
            public LinearLayout getCategoryContainer() {
                return view.getLinearCategoryList();
            }

            @Override
            public TagFlowLayout getCategoryFlow() {
                return view.getFlowlayoutSearchCategory();
            }

            @Override
            public LinearLayout getHistoryContainer() {
                return view.getLinearHistoryList();
            }

            @Override
            public TagFlowLayout getHistoryFlow() {
                return view.getFlowlayoutSearchHistory();
            }

            @Override
            public LinearLayout getClearHistoryButton() {
                return view.getLinearClearHistory();
            }

            @Override
            public RelativeLayout getSearchWordLayout() {
                return view.getLayoutSearchWordRelative();
            }

            @Override
            public ListView getSearchWordList() {
                return view.getListRelativeSearchWord();
            }

            @Override
            public RelativeLayout getGoodsResultLayout() {
                return view.getRelativeSearchResult();
            }

            @Override
            public SwipeToLoadLayout getSwipeRefresh() {
                return view.getSwipeToLoadLayout();
            }

            @Override
            public RecyclerView getGoodsRecycler() {
                return view.getRecyResult();
            }

            // The same GridLayoutManager whose span count initView's toggle changes, so the parent
            // and the toggle share one layout manager.
            @Override
            public GridLayoutManager getResultLayoutManager() {
                return view.getResultLayoutManager();
            }

            // The recommend layout serves as the view shown when a search has no results.
            @Override
            public RelativeLayout getEmptyView() {
                return view.getRelativeSearchRecommend();
            }

            @Override
            public RecyclerView getRecommendRecycler() {
                return view.getRecyclerViewSearchRecommend();
            }

            @Override
            public LinearLayout getErrorLayout() {
                return view.getLinearErrorReload();
            }

            @Override
            public Button getRetryButton() {
                return view.getBtnErrorReload();
            }

            @Override
            public LinearLayout getLoadingLayout() {
                return view.getLinearLoading();
            }

            @Override
            public TextView getLoadingMessage() {
                return view.getTvLoadingMessage();
            }

            // From here on the floating-button getters keep SearchView's names, unlike the renamed
            // getters above.
            @Override
            public RelativeLayout getRelativeFloatBtn() {
                return view.getRelativeFloatBtn();
            }

            @Override
            public LinearLayout getLinearFloatBtnNum() {
                return view.getLinearFloatBtnNum();
            }

            @Override
            public TextView getTvFloatBtnNumCurrent() {
                return view.getTvFloatBtnNumCurrent();
            }

            @Override
            public TextView getTvFloatBtnNumTotal() {
                return view.getTvFloatBtnNumTotal();
            }

            @Override
            public LinearLayout getLinearFloatBtnToTop() {
                return view.getLinearFloatBtnToTop();
            }

            // Both spacing decorations are forwarded unchanged, one for rows and one for the grid.
            @Override
            public SpaceItemDecoration getListSpaceDecoration() {
                return view.getListSpaceDecoration();
            }

            @Override
            public SpaceItemDecoration getGridSpaceDecoration() {
                return view.getGridSpaceDecoration();
            }
        };
    }
}
