/*
 * Runs a goods search screen as a presenter that reads widgets from, and writes them back to, a
 * SearchActivityView, switching between an input mode (history, hot words, categories,
 * associated-word suggestions) and a result mode (keyword bar plus a paged goods list). The active
 * query is held in currentHotTag together with sortOrder and goodsFilter; typed text, history, hot
 * tags, categories and suggestions each build or pick a Goods_Search_Hot_New, pass it to
 * setCurrentSearch and then call searchGoods. searchGoods fetches page 1, sets page to 2 and
 * stores cacId, and the scroll listener it installs calls loadMoreGoods to append later pages.
 * Every request subscribes on the io scheduler and observes on the Android main thread, so the
 * callbacks touch views on the main thread. init attaches the listeners and creates the suggestion
 * adapter, then ends by searching currentHotTag.
 */
package com.garvatec.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.aapush.util.JsonUtils;
import com.garvatec.shoppingguide.adapter.GoodsSearchWordAdapter;
import com.garvatec.shoppingguide.adapter.RecSearchDtkGoodsListAdapter;
import com.garvatec.shoppingguide.adapter.RecSearchRecommendGoodsListAdapter;
import com.garvatec.shoppingguide.database.FilterDao;
import com.garvatec.shoppingguide.database.GoodsSearchDao;
import com.garvatec.shoppingguide.database.source.FilterDataSource;
import com.garvatec.shoppingguide.database.source.GoodsSearchDataSource;
import com.garvatec.shoppingguide.database.config.AppConfig;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.GoodsSearchWordRelativeBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.db.Goods_Search_Category;
import com.garvatec.shoppingguide.model.db.Goods_Search_History;
import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.garvatec.shoppingguide.model.response.ResponseSearchCategory;
import com.garvatec.shoppingguide.model.response.ResponseSearchGoods;
import com.garvatec.shoppingguide.model.response.ResponseSearchHot;
import com.garvatec.shoppingguide.model.response.ResponseSearchWordRelative;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.apresenter.contract.SearchPresenterContract;
import com.garvatec.shoppingguide.ui.activity.CategoryGoodsListActivity;
import com.garvatec.shoppingguide.ui.activity.GoodsSearchAllActivity;
import com.garvatec.shoppingguide.ui.activity.WebViewAdActivity;
import com.garvatec.shoppingguide.ui.activity.contract.SearchActivityView;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.garvatec.shoppingguide.ui.widget.toast.ToastUtil;
import com.garvatec.shoppingguide.util.ListPagingUtil;
import com.garvatec.shoppingguide.util.common.KeyboardUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.garvatec.shoppingguide.util.navigation.UrlNavigator;
import com.xckj.stat.sdk.api.StatAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsSearchPresenter implements SearchPresenterContract {

    /**
     * Source of every widget used here; activity starts other screens and builds request bodies,
     * while context (the application context) inflates tag views and reads resources.
     */
    private SearchActivityView view;
    private Activity activity;
    private Context context;

    /**
     * Sort value sent with every goods request; setSearchMode(true, ...) puts it back to "average"
     * and the order-by view's sort listener changes it.
     */
    private String sortOrder = "average";
    /**
     * Filter value sent with every goods request; cleared on entering input mode and replaced by
     * the order-by view's filter listener.
     */
    private String goodsFilter = "";

    /**
     * Lists behind the flow layouts. Their tag click listeners read these fields by position, so a
     * field must be replaced together with the adapter built from it, or a click could resolve to
     * the wrong entry.
     */
    private List<Goods_Search_History> goodsSearchHistoryList = new ArrayList<>();
    private ArrayList<Goods_Search_Hot_New> goodsSearchHotList = new ArrayList<>();
    private ArrayList<Goods_Search_Category> goodsSearchCategoryList = new ArrayList<>();
    private List<GoodsSearchWordRelativeBean> data_word_relative = new ArrayList<>();

    /**
     * Tag from the launch intent's "goods_search_click" extra; it may be null and only replaces
     * currentHotTag when present.
     */
    private Goods_Search_Hot_New launchedHotTag = new Goods_Search_Hot_New();
    /**
     * Query being shown: its name fills the input and the keyword bar, and its describe value is
     * sent as key_word. Without a launch tag it starts as an empty tag, so init drops into input
     * mode.
     */
    protected Goods_Search_Hot_New currentHotTag = new Goods_Search_Hot_New();

    /**
     * Suggestion list adapter, created once in init and updated through setData.
     */
    private GoodsSearchWordAdapter searchWordAdapter;
    /**
     * Result adapter, created on the first non-empty search reply and reused after that through
     * setData and appendData.
     */
    private RecSearchDtkGoodsListAdapter searchGoodsDtkAdapter;
    private RecSearchRecommendGoodsListAdapter recommendAdapter;

    /**
     * Up to eight recommended goods shown next to the empty view.
     */
    private List<GoodsNormalBean> data_recommend = new ArrayList<>();
    /**
     * data_goods_list and data_goods_list_dim hold the page-1 lists of the latest search;
     * loadMoreGoods does not change them, and the size of data_goods_list decides which list later
     * pages come from.
     */
    private List<GoodsNormalBean> data_goods_list = new ArrayList<>();
    private List<GoodsNormalBean> data_goods_list_dim = new ArrayList<>();
    /**
     * Last page appended by loadMoreGoods.
     */
    private List<GoodsNormalBean> nextPageData = new ArrayList<>();

    /**
     * Written by the scroll listener: the last visible item when scrolling stops and the first
     * visible item while scrolling; loadMoreGoods compares it with total.
     */
    private int currentPosition;
    /**
     * Next page to request: searchGoods sets it to 1 and then to 2 after the first page arrives,
     * and each non-empty loadMoreGoods reply adds one.
     */
    private int page;
    /**
     * Trimmed input text that loadRelativeWords last requested suggestions for.
     */
    private String keyword;
    /**
     * Result count from the server, shown in the count text and passed to updatePosition.
     */
    private int total;
    /**
     * Value from the last goods reply that loadMoreGoods sends back with the next page;
     * searchGoods clears it for a new query.
     */
    private String cacId = "";

    /**
     * hotHelper stores history and hot words, filterHelper is handed to the order-by view.
     */
    private GoodsSearchDataSource hotHelper = new GoodsSearchDao();
    private FilterDataSource filterHelper = new FilterDao();

    public GoodsSearchPresenter(SearchActivityView searchActivityView) {
        view = searchActivityView;
        activity = view.getActivity();
        context = activity.getApplicationContext();
        // A launch tag lets init go straight to results instead of showing the input panels.
        Intent launchIntent = view.getLaunchIntent();
        launchedHotTag = (Goods_Search_Hot_New) launchIntent.getSerializableExtra("goods_search_click");
        if (launchedHotTag != null) {
            currentHotTag = launchedHotTag;
        }
    }


    /**
     * Attaches listeners and initial styling, then searches currentHotTag. The order-by view is
     * initialised before its listeners are attached, and the suggestion adapter is created before
     * the text watcher is added, because the watcher's loadRelativeWords callback writes into that
     * adapter.
     */
    @Override
    public void init() {
        // A switch value of 1 shows the search-all button; any other value hides it.
        if (AppConfig.getSearchAllSwitch(context) == 1) {
            view.getSearchAllButton().setVisibility(View.VISIBLE);
        } else {
            view.getSearchAllButton().setVisibility(View.GONE);
        }
        view.getOrderByView().init(activity, view.getFilterContainer(), filterHelper);
        view.getOrderByView().setOrderTagSelected("average");
        // Sort and filter changes each start a fresh page-1 search through setSortOrder or
        // setGoodsFilter.
        view.getOrderByView().setOnSortChangeListener(new GoodsListOrderByFilterView.OnSortChangeListener() {
            @Override
            public void onSortChanged(String sort) {
                setSortOrder(sort);
            }
        });
        view.getOrderByView().setOnGoodsFilterChangeListener(new GoodsListOrderByFilterView.OnGoodsFilterChangeListener() {
            @Override
            public void onGoodsFilterChanged(String filter) {
                setGoodsFilter(filter);
            }
        });
        // Result list starts with the grid spacing decoration.
        switchResultView(50002);
        view.getSearchWordLayout().setVisibility(View.GONE);
        searchWordAdapter = new GoodsSearchWordAdapter(context, data_word_relative);
        view.getSearchWordList().setAdapter(searchWordAdapter);
        // A tapped suggestion hides the list and searches that word.
        searchWordAdapter.setOnWordClickListener(new GoodsSearchWordAdapter.OnWordClickListener() {
            @Override
            public void onWordClick(View view, int position) {
                GoodsSearchPresenter.this.view.getSearchWordLayout().setVisibility(View.GONE);
                GoodsSearchWordRelativeBean clickedWord = (GoodsSearchWordRelativeBean) searchWordAdapter.getItem(position);
                searchRelativeWord(clickedWord);
            }
        });
        // The watcher asks for suggestions after each edit; the editor listener searches on the
        // IME search action or Enter.
        view.getSearchInput().addTextChangedListener(textWatcher);
        view.getSearchInput().setOnEditorActionListener(editorActionListener);
        // Tapping the search box goes back to input mode with the current name prefilled.
        view.getSearchBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSearchMode(true, currentHotTag);
            }
        });
        // Clears stored history through the DAO and reloads it, so the history container hides
        // when nothing is left.
        view.getClearHistoryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotHelper.deleteHistoryWhere("");
                loadSearchHistory();
            }
        });
        // Dtk tab styled as selected (full white), the all tab as unselected (70% white).
        view.getTabDtkText().setTextColor(context.getResources().getColor(R.color.color_white));
        view.getTabAllText().setTextColor(context.getResources().getColor(R.color.color_white_70));
        view.getTabDtkText().setTextSize(14);
        view.getTabAllText().setTextSize(14);
        // Builds a search tag from the trimmed input with act 1 and the same text as name and
        // describe, switches to result mode, then lets searchKeyword decide: empty input goes back
        // to input mode, anything else searches.
        view.getSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchInput = ("" + view.getSearchInput().getText().toString()).trim();
                Goods_Search_Hot_New indexHotTag = new Goods_Search_Hot_New();
                indexHotTag.setAct(1);
                indexHotTag.setName(searchInput);
                indexHotTag.setDescribe(searchInput);
                setCurrentSearch(indexHotTag);
                searchKeyword(indexHotTag);
            }
        });
        // Search-all passes the query to GoodsSearchAllActivity and finishes this screen, so
        // pressing back does not come back here.
        view.getSearchAllButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchInput = ("" + view.getSearchInput().getText().toString()).trim();
                Goods_Search_Hot_New hotTag = new Goods_Search_Hot_New();
                hotTag.setAct(1);
                hotTag.setName(searchInput);
                hotTag.setDescribe(searchInput);
                setCurrentSearch(hotTag);

                // Reads the name that setCurrentSearch has just stored from hotTag.
                String keyword = currentHotTag.getName();

                if (keyword == null || keyword.equals("")) {
                    setSearchMode(true, currentHotTag);
                    ToastUtil.show("");
                    view.getSearchInput().requestFocus();
                } else {
                    // switchKeyboard gets 0 on every search path and 1 only when input mode opens.
                    KeyboardUtil.switchKeyboard(view.getSearchInput(), 0);
                    Intent intent = new Intent(activity, GoodsSearchAllActivity.class);
                    Bundle bundle = new Bundle();
                    if (hotTag != null) {
                        bundle.putSerializable("goods_search_click", hotTag);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    // 统计--搜索点击-点击搜索工具--某一个关键词
                    StatAgent.onEvent(activity, "linear_search_click_keyword", keyword);
                }
            }
        });
        // A launched tag with a name goes straight to results; the default empty tag falls into
        // input mode inside searchKeyword.
        if (currentHotTag != null) {
            searchKeyword(currentHotTag);
        }
    }


    /**
     * Starts a fresh search for currentHotTag: resets paging, posts page 1 with size 20 and the
     * current sort and filter, then fills the result list or shows the empty view with
     * recommendations. fromType 70001 hides the loading overlay and every other value shows it; on
     * success 70002 also saves the describe value to history, and in the first-adapter branch only
     * when the tag's column is not 10.
     */
    @Override
    public void searchGoods(int fromType) {
        // Switching to result mode hides the history, suggestion and error panels before the new
        // results arrive.
        if (view.getGoodsResultLayout() != null) {
            view.getGoodsResultLayout().setVisibility(View.VISIBLE);
            setSearchMode(false, currentHotTag);
        }
        if (fromType == 70001) {
            hideLoadingView();
        } else {
            showLoadingView();
        }
        // Drops the old query's paging so the new one starts at page 1 without the previous cacId.
        page = 1;
        cacId = "";
        Map<String, Object> search = new HashMap<>();
        search.put("", RequestBuilder.urlEncode("list/search"));
        search.put("key_word", RequestBuilder.urlEncode(currentHotTag.getDescribe()));
        search.put("page", RequestBuilder.urlEncode("" + page));
        search.put("size", RequestBuilder.urlEncode("20"));
        search.put("sort", RequestBuilder.urlEncode(sortOrder));
        search.put("goods_filter", RequestBuilder.urlEncode(goodsFilter));
        ApiClient.create("http://mapi.guide-service.example/").fetchSearchGoods(
                RequestBuilder.buildRequestBody(search, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchGoods>() {
                    @Override
                    public void call(ResponseSearchGoods responseSearchGoods) {
                        if (responseSearchGoods != null) {
                            hideLoadingView();
                            data_goods_list = responseSearchGoods.getData().getData();
                            data_goods_list_dim = responseSearchGoods.getData().getData_dim();
                            // No results in either list: shows count 0 and the empty view, hides
                            // the result layout, moves the position counter to the top and loads
                            // recommendations.
                            if (data_goods_list.size() <= 0 && data_goods_list_dim.size() <= 0) {
                                if (view.getSwipeRefresh() != null) {
                                    view.getResultCountText().setText("0");
                                    view.getSwipeRefresh().setRefreshing(false);
                                    view.getGoodsResultLayout().setVisibility(View.GONE);
                                    updatePosition(0);
                                    view.getEmptyView().setVisibility(View.VISIBLE);
                                    loadRecommendGoods();
                                }
                            } else {
                                LogUtil.log("iGoodsSearchDtkActivity-->" + view);
                                if (view.getErrorLayout() != null) {
                                    view.getErrorLayout().setVisibility(View.GONE);
                                }
                                // Total counts the whole result set, not only this page, and feeds
                                // both the count text and the position counter.
                                total = responseSearchGoods.getTotal();
                                if (total > 0) {
                                }
                                view.getResultCountText().setText(total + "");
                                // Reuse path: scrolls to the top first so the new first page is
                                // seen from its beginning rather than at the old offset.
                                if (searchGoodsDtkAdapter != null) {
                                    view.getGoodsRecycler().scrollToPosition(0);
                                    searchGoodsDtkAdapter.setData(data_goods_list, data_goods_list_dim);
                                    view.getSwipeRefresh().setRefreshing(false);
                                    // State 3 is the value loadMoreGoods also sets after a good
                                    // page; the scroll listener only loads more while the state is
                                    // neither 0 nor 2, so this makes paging possible again for the
                                    // new query.
                                    searchGoodsDtkAdapter.setLoadState(3);
                                    if (view.getResultCountText() != null) {
                                        view.getResultCountText().setVisibility(View.VISIBLE);
                                    }
                                    if (fromType == 70002) {
                                        hotHelper.saveKeyword(currentHotTag.getDescribe());
                                    }
                                    // setupScrollListener clears earlier listeners first, so
                                    // calling it after every search does not stack them.
                                    setupScrollListener();
                                    // Page 1 is shown, so the next request asks for page 2 with
                                    // the cacId from this reply.
                                    page = 2;
                                    cacId = responseSearchGoods.getCac_id();
                                } else {
                                    // First non-empty result: creates the adapter and a click
                                    // listener that copies id, image, title, price, coupon value
                                    // and sell count of the tapped item into a detail bean with
                                    // fromType 20009.
                                    searchGoodsDtkAdapter = new RecSearchDtkGoodsListAdapter(activity, data_goods_list, data_goods_list_dim);
                                    searchGoodsDtkAdapter.setOnItemClickListener(new RecSearchDtkGoodsListAdapter.DtkGoodsItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                                            bean.setId(searchGoodsDtkAdapter.getItem(position).getId());
                                            bean.setImage(searchGoodsDtkAdapter.getItem(position).getImage());
                                            bean.setFromType(20009);
                                            bean.setGoodsName(searchGoodsDtkAdapter.getItem(position).getTitle());
                                            bean.setPrice(searchGoodsDtkAdapter.getItem(position).getPrice());
                                            bean.setCoupon_value(searchGoodsDtkAdapter.getItem(position).getCoupon_value());
                                            bean.setSell_num(searchGoodsDtkAdapter.getItem(position).getSell_num());
                                            GoodsDetailNavigator.open(activity, bean);
                                        }
                                    });
                                    view.getGoodsRecycler().setAdapter(searchGoodsDtkAdapter);
                                    page = 2;
                                    cacId = responseSearchGoods.getCac_id();
                                    view.getSwipeRefresh().setRefreshing(false);
                                    searchGoodsDtkAdapter.setLoadState(3);
                                    if (view.getResultCountText() != null) {
                                        view.getResultCountText().setVisibility(View.VISIBLE);
                                    }
                                    // Unlike the reuse branch, this branch skips saving when the
                                    // tag's column is 10.
                                    if (fromType == 70002
                                            && currentHotTag.getColumn() != 10) {
                                        hotHelper.saveKeyword(currentHotTag.getDescribe());
                                    }
                                    setupScrollListener();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // On failure, while the swipe-refresh view exists, the overlay and refresh
                    // spinner are stopped, the retry layout is shown and the adapter state goes
                    // back to 3 so scrolling is not held at 0.
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view.getSwipeRefresh() != null) {
                            hideLoadingView();
                            view.getSwipeRefresh().setRefreshing(false);
                            showRetryButton();
                            if (searchGoodsDtkAdapter != null) {
                                searchGoodsDtkAdapter.setLoadState(3);
                            }
                        }
                    }
                });
    }

    /**
     * Search entry for typed and launched queries. An empty or null name puts the screen into
     * input mode and focuses the field; otherwise the keyboard is hidden, searchGoods runs with
     * 70002 (so the keyword is saved to history) and a stat event records the name. The name is
     * only checked here; the request sends the describe value.
     */
    public void searchKeyword(Goods_Search_Hot_New hotTag) {
        String keyword = hotTag.getName();
        if (keyword == null || keyword.equals("")) {
            setSearchMode(true, hotTag);
            ToastUtil.show("");
            view.getSearchInput().requestFocus();
        } else {
            KeyboardUtil.switchKeyboard(view.getSearchInput(), 0);
            searchGoods(70002);
            // 统计--搜索点击-点击搜索工具--某一个关键词
            StatAgent.onEvent(activity, "linear_search_click_keyword", keyword);
        }
    }

    /**
     * true switches to input mode: reloads history, resets sort and filter and the order-by view,
     * hides the keyword bar, count, results, error and empty views, focuses the input (prefilled
     * with the name, cursor at the end), opens the keyboard and asks for suggestions. false
     * switches to result mode: a non-empty name goes into the input and the keyword bar and the
     * keyboard is hidden, while an empty name leaves the views unchanged.
     */
    public void setSearchMode(boolean searchMode, Goods_Search_Hot_New searchHotTag) {
        String keyword = searchHotTag.getName();
        if (searchMode) {
            loadSearchHistory();
            updatePosition(0);
            // Each return to input mode forgets the previous sort and filter, so the next search
            // uses the defaults.
            sortOrder = "average";
            goodsFilter = "";
            view.getOrderByView().reset();
            view.getOrderByView().setOrderTagSelected(sortOrder);
            view.getKeywordBar().setVisibility(View.GONE);
            view.getResultCountText().setVisibility(View.GONE);
            view.getGoodsResultLayout().setVisibility(View.GONE);
            view.getErrorLayout().setVisibility(View.GONE);
            view.getEmptyView().setVisibility(View.GONE);
            view.getSearchInput().requestFocus();
            view.getSearchInput().setFocusable(true);
            view.getSearchInput().requestFocusFromTouch();
            if (keyword != null && keyword.length() > 0) {
                // setText fires the text watcher, which also calls loadRelativeWords, before the
                // explicit call below.
                view.getSearchInput().setText("" + keyword);
                view.getSearchInput().setSelection(keyword.length());
            }
            KeyboardUtil.switchKeyboard(view.getSearchInput(), 1);
            loadRelativeWords();
        } else {
            if (keyword == null || keyword.equals("")) {

            } else {
                view.getSearchInput().clearFocus();
                // This setText fires the text watcher as well; the keyword bar is made visible
                // before that request's reply can run on the main thread, so the reply's
                // visibility check keeps suggestions hidden in result mode.
                view.getSearchInput().setText(keyword);
                view.getKeywordText().setText(keyword);
                view.getKeywordBar().setVisibility(View.VISIBLE);
                KeyboardUtil.switchKeyboard(view.getSearchInput(), 0);
            }
        }
    }

    /**
     * Shows the hot words stored in the DAO at once, then calls loadHotWords, which replaces them
     * with the server list when it is non-empty. The stored list is shown without the assign
     * filter that loadHotWords applies to server words.
     */
    @Override
    public void loadLocalHotWords() {
        goodsSearchHotList = hotHelper.queryHotKeywords("");
        LogUtil.log("goodsSearchHot--list-local->" + goodsSearchHotList.size());
        if (goodsSearchHotList.size() > 0) {
            if (view.getHotContainer() != null) {
                view.getHotContainer().setVisibility(View.VISIBLE);
            }
            view.getHotFlow().setAdapter(new TagAdapter<Goods_Search_Hot_New>(goodsSearchHotList) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_Hot_New s) {
                    return createHotTagView(s);
                }
            });
            view.getHotFlow().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Reads the field at click time, so after loadHotWords swaps the list a click
                    // resolves against the new list, which matches the new adapter set at the same
                    // time.
                    onHotTagClick(goodsSearchHotList.get(position));
                    return true;
                }
            });
            view.getHotFlow().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                }
            });
        } else {
            if (view.getHotContainer() != null) {
                view.getHotContainer().setVisibility(View.GONE);
            }
        }
        loadHotWords();
    }


    /**
     * Lets ListPagingUtil show or hide the floating count and back-to-top buttons for the new
     * scroll state.
     */
    public void handleScrollState(int newState) {
        ListPagingUtil.handleScrollState(newState, view.getLinearFloatBtnNum(), view.getLinearFloatBtnToTop());
    }

    /**
     * Fetches hot categories; a non-empty reply fills the category flow and shows its container,
     * an empty reply hides the container, and an error is only printed.
     */
    @Override
    public void loadCategories() {
        Map<String, Object> search = new HashMap<>();
        search.put("", RequestBuilder.urlEncode("home/hot-categories"));
        ApiClient.create("http://mapi.guide-service.example/").fetchSearchCategory(
                RequestBuilder.buildRequestBody(search, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchCategory>() {
                    @Override
                    public void call(ResponseSearchCategory responseSearchCategory) {
                        if (responseSearchCategory != null) {
                            if (responseSearchCategory.getData().size() > 0) {
                                // Field and adapter are replaced together because the click
                                // listener below indexes into this field.
                                goodsSearchCategoryList = (ArrayList<Goods_Search_Category>) responseSearchCategory.getData();
                                if (view.getCategoryContainer() != null) {
                                    view.getCategoryContainer().setVisibility(View.VISIBLE);
                                }
                                view.getCategoryFlow().setAdapter(new TagAdapter<Goods_Search_Category>(goodsSearchCategoryList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, Goods_Search_Category category) {
                                        return createCategoryView(category);
                                    }
                                });
                                view.getCategoryFlow().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        onCategoryClick(goodsSearchCategoryList.get(position));
                                        return true;
                                    }
                                });
                                view.getCategoryFlow().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {
                                    }
                                });

                            } else {
                                if (view.getCategoryContainer() != null) {

                                }
                                view.getCategoryContainer().setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view.getSearchInput() != null) {

                        }
                    }
                });
    }

    /**
     * Updates the floating position counter through ListPagingUtil.checkPreload, passing the
     * position, the latest server total as text, 10, the floating views and the result recycler.
     */
    public void updatePosition(int position) {
        ListPagingUtil.checkPreload(position, total + "",
                10,
                view.getRelativeFloatBtn(),
                view.getTvFloatBtnNumCurrent(),
                view.getTvFloatBtnNumTotal(),
                view.getLinearFloatBtnToTop(),
                view.getGoodsRecycler());
    }

    /**
     * Reloads history newest first ("search_time DESC"); a non-empty list fills the history flow
     * and shows its container, an empty one hides the container.
     */
    @Override
    public void loadSearchHistory() {
        goodsSearchHistoryList = hotHelper.queryHistoryOrdered("search_time DESC");
        if (goodsSearchHistoryList.size() > 0) {
            if (view.getHistoryContainer() != null) {
                view.getHistoryContainer().setVisibility(View.VISIBLE);
            }
            view.getHistoryFlow().setAdapter(new TagAdapter<Goods_Search_History>(goodsSearchHistoryList) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_History s) {
                    return createHistoryView(s);
                }
            });
            view.getHistoryFlow().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Click resolves against the list loaded in this call, which is the same list
                    // the adapter was built from.
                    onHistoryClick(goodsSearchHistoryList.get(position));
                    return true;
                }
            });
            view.getHistoryFlow().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                }
            });
        } else {
            if (view.getHistoryContainer() != null) {
                view.getHistoryContainer().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the error layout with a retry button that runs searchGoods(70002), so a retry that
     * succeeds also saves the keyword to history.
     */
    public void showRetryButton() {
        if (view.getHistoryContainer() != null) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
            view.getRetryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchGoods(70002);
                }
            });
        }
    }

    /**
     * Replaces all scroll listeners on the result list with one that updates the position counter
     * and starts paging. When scrolling stops, more goods load only if the last visible item is
     * the last item and the adapter state is neither 0 nor 2. Example: 21 items with last visible
     * index 20 gives 20 + 1 == 21, so a request starts.
     */
    public void setupScrollListener() {
        view.getGoodsRecycler().clearOnScrollListeners();
        view.getGoodsRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                handleScrollState(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //RecyclerView.SCROLL_STATE_IDLE:静止状态； RecyclerView
                    // .SCROLL_STATE_DRAGGING,
                    // 拉动状态 ；RecyclerView
                    // .SCROLL_STATE_SETTLING
                    currentPosition = view.getResultLayoutManager().findLastVisibleItemPosition();
                    // With a single item, the state is set to 2, which blocks paging until a new
                    // search sets it back to 3.
                    if (view.getResultLayoutManager().getItemCount() == 1) {
                        //当页面填充不满时 不执行加载
                        searchGoodsDtkAdapter.setLoadState(2);
                    } else {
                        LogUtil.log("getItemCount-->" + view.getResultLayoutManager().getItemCount());
                        if ((currentPosition + 1) == view.getResultLayoutManager().getItemCount()
                                && searchGoodsDtkAdapter.getLoadState() != 0 &&
                                searchGoodsDtkAdapter.getLoadState() != 2) {
                            // The state ends at 0, which the check above excludes, so further idle
                            // events cannot start a second request until the reply sets 3, 11, 2
                            // or 4.
                            searchGoodsDtkAdapter.setLoadState(1);
                            searchGoodsDtkAdapter.setLoadState(0);
                            loadMoreGoods();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While moving, the counter follows the first visible item instead of the last.
                currentPosition = view.getResultLayoutManager().findFirstVisibleItemPosition();
                updatePosition(currentPosition); // 取第一个可见的位置
            }
        });
    }

    /**
     * Fetches the next page for the current query with the same sort, filter and cacId. If page 1
     * returned at least 10 normal items, later pages come from data; otherwise from data_dim. A
     * non-empty reply appends the items, adds one to page and stores the new cacId; an empty reply
     * sets state 11 when currentPosition is below total and 2 otherwise; an error sets 4, which
     * reopens paging.
     */
    public void loadMoreGoods() {
        Map<String, Object> search = new HashMap<>();
        search.put("", RequestBuilder.urlEncode("list/search"));
        search.put("key_word", RequestBuilder.urlEncode(currentHotTag.getDescribe()));
        search.put("page", RequestBuilder.urlEncode("" + page));
        search.put("size", RequestBuilder.urlEncode("20"));
        search.put("sort", RequestBuilder.urlEncode(sortOrder));
        search.put("", RequestBuilder.urlEncode(cacId));
        search.put("goods_filter", RequestBuilder.urlEncode(goodsFilter));
        // data_goods_list is written only by searchGoods, so this branch stays fixed for the whole
        // query. Example: a first page with 6 normal items pages through data_dim from then on.
        if (data_goods_list.size() >= 10) {
            ApiClient.create("http://mapi.guide-service.example/").fetchSearchGoods(
                    RequestBuilder.buildRequestBody(search, activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResponseSearchGoods>() {
                        @Override
                        public void call(ResponseSearchGoods basicResBean) {
                            if (basicResBean != null) {
                                if (basicResBean.getData().getData().size() > 0) {
                                    // Only the normal branch refreshes total; the dim branch keeps
                                    // the total from earlier replies.
                                    total = basicResBean.getTotal();
                                    view.getResultCountText().setText(total + "");
                                    searchGoodsDtkAdapter.setLoadState(3);
                                    nextPageData = basicResBean.getData().getData();
                                    searchGoodsDtkAdapter.appendData(nextPageData);
                                    page++;
                                    cacId = basicResBean.getCac_id();
                                } else {
                                    // Example: an empty page with currentPosition 35 and total 120
                                    // gives state 11; with currentPosition 120 or more it gives 2,
                                    // which ends paging.
                                    if (currentPosition < total) {
                                        searchGoodsDtkAdapter.setLoadState(11);
                                    } else {
                                        searchGoodsDtkAdapter.setLoadState(2);
                                    }
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            searchGoodsDtkAdapter.setLoadState(4);
                            LogUtil.log("HTTP_ERROR", "");
                            throwable.printStackTrace();
                        }
                    });
        } else {
            // The dim branch adds one more parameter to the request before posting it.
            search.put("", RequestBuilder.urlEncode("1"));
            ApiClient.create("http://mapi.guide-service.example/").fetchSearchGoods(
                    RequestBuilder.buildRequestBody(search, activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResponseSearchGoods>() {
                        @Override
                        public void call(ResponseSearchGoods basicResBean) {
                            if (basicResBean != null) {
                                if (basicResBean.getData().getData_dim().size() > 0) {
                                    view.getResultCountText().setText(total + "");
                                    searchGoodsDtkAdapter.setLoadState(3);
                                    nextPageData = basicResBean.getData().getData_dim();
                                    searchGoodsDtkAdapter.appendData(nextPageData);
                                    page++;
                                    cacId = basicResBean.getCac_id();
                                } else {
                                    // When page 1 had no dim items, an empty dim page ends paging
                                    // with state 2 whatever the position.
                                    if (data_goods_list_dim.size() == 0) {
                                        searchGoodsDtkAdapter.setLoadState(2);
                                    } else {
                                        if (currentPosition < total) {
                                            searchGoodsDtkAdapter.setLoadState(11);
                                        } else {
                                            searchGoodsDtkAdapter.setLoadState(2);
                                        }
                                    }
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            searchGoodsDtkAdapter.setLoadState(4);
                            LogUtil.log("HTTP_ERROR", "");
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Fills the recommendations shown with the empty view: asks for up to 100 goods using the
     * current page, which is 1 when called from the empty branch of searchGoods. More than 8 goods
     * are shuffled and the first 8 kept, otherwise all are used. Example: 40 returned gives 8
     * random ones; 5 returned gives those 5 in server order.
     */
    public void loadRecommendGoods() {
        Map<String, Object> search = new HashMap<>();
        search.put("", RequestBuilder.urlEncode("home/snap-up-list"));
        search.put("page", RequestBuilder.urlEncode("" + page));
        search.put("size", RequestBuilder.urlEncode("100"));
        ApiClient.create("http://mapi.guide-service.example/").fetchGoodsByKeyword(
                RequestBuilder.buildRequestBody(search, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods responseGoods) {
                        if (responseGoods != null) {
                            if (responseGoods.getData().size() > 0) {
                                List<GoodsNormalBean> preData = responseGoods.getData();
                                if (preData.size() > 8) {
                                    Collections.shuffle(preData);
                                    // subList is a view over the shuffled reply list, not a
                                    // separate copy.
                                    data_recommend = preData.subList(0, 8);
                                } else {
                                    data_recommend = preData;
                                }
                                // A new adapter is built each time, with a click listener that
                                // opens the detail screen with fromType 20009.
                                recommendAdapter = new RecSearchRecommendGoodsListAdapter(activity, data_recommend);
                                recommendAdapter.setOnItemClickListener(new RecSearchRecommendGoodsListAdapter.RecommendGoodsItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                                        bean.setId(recommendAdapter.getGoods(position).getId());
                                        bean.setImage(recommendAdapter.getGoods(position).getImage());
                                        bean.setFromType(20009);
                                        bean.setGoodsName(recommendAdapter.getGoods(position).getTitle());
                                        bean.setPrice(recommendAdapter.getGoods(position).getPrice());
                                        bean.setCoupon_value(recommendAdapter.getGoods(position).getCoupon_value());
                                        bean.setSell_num(recommendAdapter.getGoods(position).getSell_num());
                                        GoodsDetailNavigator.open(activity, bean);
                                    }
                                });
                                view.getRecommendRecycler().setAdapter(recommendAdapter);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "");
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * Overlay shown by every searchGoods call except fromType 70001.
     */
    private void showLoadingView() {
        view.getLoadingMessage().setText("");
        view.getLoadingLayout().setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        view.getLoadingLayout().setVisibility(View.GONE);
    }

    /**
     * Requests associated words for the trimmed input; empty input just leaves the list hidden. It
     * is called after every edit, including programmatic setText, so replies can arrive for
     * earlier text. The list is hidden first, so it stays hidden until a usable reply arrives.
     */
    private void loadRelativeWords() {
        view.getSearchWordList().smoothScrollToPosition(0);
        view.getSearchWordLayout().setVisibility(View.GONE);
        keyword = ("" + view.getSearchInput().getText().toString()).trim();
        if (keyword == null || keyword.equals("")) {

        } else {
            Map<String, Object> getWordRelative = new HashMap<>();
            getWordRelative.put("", RequestBuilder.urlEncode("list/associate-words"));
            getWordRelative.put("", RequestBuilder.urlEncode(keyword));
            ApiClient.create("http://mapi.guide-service.example/").fetchSearchWordRelative(
                    RequestBuilder.buildRequestBody(getWordRelative, activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ResponseSearchWordRelative>() {
                        @Override
                        public void call(ResponseSearchWordRelative responseSearchWordRelative) {
                            if (responseSearchWordRelative != null) {
                                // shown only while the word is edited: after a search the keyword bar is up
                                if (responseSearchWordRelative.getData().size() > 0
                                        && view.getKeywordBar().getVisibility() != View.VISIBLE) {
                                    view.getSearchWordLayout().setVisibility(View.VISIBLE);
                                    // Listener on the suggestion list that only logs scroll
                                    // positions.
                                    view.getSearchWordList().setOnScrollListener(new AbsListView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                                            LogUtil.log("search_presenter--scrollState->" + scrollState);
                                        }

                                        @Override
                                        public void onScroll(AbsListView view,
                                                             int firstVisibleItem,
                                                             int visibleItemCount,
                                                             int totalItemCount) {
                                            LogUtil.log("search_presenter-firstVisibleItem-->" + firstVisibleItem);
                                            LogUtil.log("search_presenter-visibleItemCount-->" + visibleItemCount);
                                        }
                                    });
                                    data_word_relative = responseSearchWordRelative.getData();
                                    LogUtil.log("search_presenter--->" + JsonUtils.toJson(responseSearchWordRelative));
                                    // The adapter receives the same list stored in
                                    // data_word_relative, so suggestion clicks resolve against
                                    // what is shown.
                                    searchWordAdapter.setData(data_word_relative);
                                } else {
                                    if (view.getSearchWordLayout() != null) {
                                        view.getSearchWordLayout().setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            if (view.getSearchWordLayout() != null) {
                                view.getSearchWordLayout().setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }


    /**
     * Searches on the IME search action or the Enter key. The search runs on key-up, or at once
     * when no key event comes with the IME action, so a hardware Enter that sends both down and up
     * searches once. Both key phases return true, so the field consumes them.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() ==
                    KeyEvent.KEYCODE_ENTER)) {
                // A null event counts as key-up, so IME actions without a key event still search.
                switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        String searchInput = ("" + view.getSearchInput().getText().toString()).trim();
                        Goods_Search_Hot_New hotTag = new Goods_Search_Hot_New();
                        hotTag.setAct(1);
                        hotTag.setName(searchInput);
                        hotTag.setDescribe(searchInput);
                        setCurrentSearch(hotTag);
                        searchKeyword(hotTag);
                        break;
                    default:
                        break;
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Only afterTextChanged is used; each finished edit asks for new suggestions.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtil.log("search_presenter--->onTextChange");
            loadRelativeWords();
        }
    };

    /**
     * The suggestion's val becomes both the shown name and the sent describe value; 70002 saves it
     * to history on success.
     */
    private void searchRelativeWord(GoodsSearchWordRelativeBean clickedWord) {
        Goods_Search_Hot_New hotTag = new Goods_Search_Hot_New();
        hotTag.setName(clickedWord.getVal());
        hotTag.setAct(1);
        hotTag.setDescribe(clickedWord.getVal());
        setCurrentSearch(hotTag);
        searchGoods(70002);
    }

    /**
     * Sort and filter changes scroll to the top and start a fresh search with 70003: the loading
     * overlay is shown and nothing is saved to history.
     */
    private void setSortOrder(String order) {
        sortOrder = order;
        view.getGoodsRecycler().scrollToPosition(0);
        searchGoods(70003);
    }

    private void setGoodsFilter(String filter) {
        goodsFilter = filter;
        view.getGoodsRecycler().scrollToPosition(0);
        searchGoods(70003);
    }

    /**
     * Stores the tag as the active query and switches to result mode before any request is made.
     */
    protected void setCurrentSearch(Goods_Search_Hot_New hotTag) {
        currentHotTag = hotTag;
        setSearchMode(false, currentHotTag);
    }

    /**
     * A history keyword is searched again with 70002, which saves it to history once more on
     * success.
     */
    private void onHistoryClick(Goods_Search_History history) {
        Goods_Search_Hot_New hotTag = new Goods_Search_Hot_New();
        hotTag.setAct(1);
        hotTag.setName(history.getKeyword());
        hotTag.setDescribe(history.getKeyword());
        setCurrentSearch(hotTag);
        searchGoods(70002);
    }


    /**
     * Category type 1 searches with the name shown and the describe value sent; type 2 opens the
     * describe value in a web view; type 3 opens the detail screen with describe as the goods id;
     * type 4 opens a category list with describe as its tag and name as its title. Any other type
     * does nothing.
     */
    private void onCategoryClick(Goods_Search_Category category) {
        if (category.getType() == 1) {
            Goods_Search_Hot_New hotTag = new Goods_Search_Hot_New();
            hotTag.setAct(1);
            hotTag.setName(category.getName());
            hotTag.setDescribe(category.getDescribe());
            setCurrentSearch(hotTag);
            searchGoods(70005);
        } else if (category.getType() == 2) {
            Intent intent = new Intent(activity, WebViewAdActivity.class);
            intent.putExtra("intent_webview_address", category.getDescribe());
            intent.putExtra("intent_type", 30000);
            activity.startActivity(intent);
        } else if (category.getType() == 3) {
            IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
            bean.setId(category.getDescribe());
            bean.setFromType(20009);
            GoodsDetailNavigator.open(activity, bean);
        } else if (category.getType() == 4) {
            Intent intent = new Intent(activity, CategoryGoodsListActivity.class);
            intent.putExtra("category_tag", category.getDescribe());
            intent.putExtra("intent_title", category.getName());
            activity.startActivity(intent);
        }
    }

    /**
     * act 1 searches the tag itself with 70005; act 2 opens a target chosen by type: goods detail
     * (1), URL navigation (4), web view (5) or category list (6), each taking url or describe from
     * the tag. Other act or type values do nothing.
     */
    private void onHotTagClick(Goods_Search_Hot_New hotTag) {
        if (hotTag.getAct() == 1) {
            setCurrentSearch(hotTag);
            searchGoods(70005);
        } else if (hotTag.getAct() == 2) {
            switch (hotTag.getType()) {
                case 1:
                    IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                    bean.setId(hotTag.getUrl());
                    bean.setFromType(20009);
                    GoodsDetailNavigator.open(activity, bean);
                    break;
                case 4:
                    UrlNavigator.open(hotTag.getUrl(), activity);
                    break;
                case 5:
                    Intent webIntent = new Intent(activity, WebViewAdActivity.class);
                    webIntent.putExtra("intent_webview_address", hotTag.getUrl());
                    webIntent.putExtra("intent_type", 30000);
                    activity.startActivity(webIntent);
                    break;
                case 6:
                    Intent categoryIntent = new Intent(activity, CategoryGoodsListActivity.class);
                    categoryIntent.putExtra("category_tag", hotTag.getDescribe());
                    categoryIntent.putExtra("intent_title", hotTag.getName());
                    activity.startActivity(categoryIntent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inflates a hot-word tag without attaching it, so the flow layout adds it. Columns 1 to 5 get
     * the theme text colour, the special background and a visible label; any other column gets the
     * plain background and colour with the label hidden.
     */
    private View createHotTagView(Goods_Search_Hot_New hot_new) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout
                .item_flow_search_hot_tag, view.getHotFlow(), false);
        LinearLayout tagTextBac = (LinearLayout) layout.findViewById(R.id.linear_item_hot_text_bac);
        TextView tagName = (TextView) layout.findViewById(R.id.tv_item_hot_name);

        LinearLayout tagLabelBac = (LinearLayout) layout.findViewById(R.id.linear_item_hot_tag_bac);
        TextView tagLabel = (TextView) layout.findViewById(R.id.tv_item_hot_tag_name);

        // Label starts hidden, so only the highlighted columns show it.
        tagLabelBac.setVisibility(View.GONE);

        tagName.setText(hot_new.getName());

        if (hot_new.getColumn() == 4) {
            tagName.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            tagTextBac.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            tagLabelBac.setVisibility(View.VISIBLE);
            tagLabel.setText("");
        } else if (hot_new.getColumn() == 5) {
            tagName.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            tagTextBac.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            tagLabelBac.setVisibility(View.VISIBLE);
            tagLabel.setText("");
        } else if (hot_new.getColumn() == 3) {
            tagName.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            tagTextBac.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            tagLabelBac.setVisibility(View.VISIBLE);
            tagLabel.setText("");
        } else if (hot_new.getColumn() == 1) {
            tagName.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            tagTextBac.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            tagLabelBac.setVisibility(View.VISIBLE);
            tagLabel.setText("");
        } else if (hot_new.getColumn() == 2) {
            tagName.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            tagTextBac.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            tagLabelBac.setVisibility(View.VISIBLE);
            tagLabel.setText("");
        } else {
            tagTextBac.setBackgroundResource(R.drawable.shape_flow_item_bg);
            tagName.setTextColor(context.getResources().getColor(R.color.color_pop_radio_text));
            tagLabelBac.setVisibility(View.GONE);
        }
        return layout;
    }

    /**
     * History tags always use the plain background and text colour with the stored keyword as
     * text.
     */
    private View createHistoryView(Goods_Search_History history) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout
                .item_flow_search_history, view.getHistoryFlow(), false);
        LinearLayout tagTextBac = (LinearLayout) layout.findViewById(R.id.linear_item_history_text_bac);
        TextView tagName = (TextView) layout.findViewById(R.id.tv_item_history_name);
        tagTextBac.setBackgroundResource(R.drawable.shape_flow_item_bg);
        tagName.setTextColor(context.getResources().getColor(R.color.color_pop_radio_text));
        tagName.setText(history.getKeyword());
        return layout;
    }

    /**
     * Category tags always use the category background and the theme text colour.
     */
    private View createCategoryView(Goods_Search_Category category) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout
                .item_flow_search_category, view.getCategoryFlow(), false);
        LinearLayout tagTextBac = (LinearLayout) layout.findViewById(R.id.linear_item_category_text_bac);
        TextView tagName = (TextView) layout.findViewById(R.id.tv_item_category_name);
        tagName.setText(category.getName());
        tagTextBac.setBackgroundResource(R.drawable.shape_flow_item_category_bg);
        tagName.setTextColor(context.getResources().getColor(R.color.color_main_theme));
        return layout;
    }

    /**
     * Replaces the hot words with the server list, leaving out entries whose assign is 1, and
     * rebuilds the flow adapter and click listener over that new list. An empty reply hides the
     * container even when stored words were shown before; an error only prints and leaves the
     * stored words in place.
     */
    private void loadHotWords() {
        Map<String, Object> load = new HashMap<>();
        load.put("", RequestBuilder.urlEncode("home/new-search-words"));
        ApiClient.create("http://mapi.guide-service.example/").fetchSearchHot(
                RequestBuilder.buildRequestBody(load, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchHot>() {
                    @Override
                    public void call(ResponseSearchHot responseSearchHot) {
                        if (responseSearchHot != null) {
                            if (responseSearchHot.getData().size() > 0) {
                                List<Goods_Search_Hot_New> hotWords = responseSearchHot.getData();
                                // A fresh list keeps the old adapter's data unchanged until the
                                // new adapter replaces it.
                                goodsSearchHotList = new ArrayList<>();
                                for (int i = 0; i < hotWords.size(); i++) {
                                    if (hotWords.get(i).getAssign() != 1) {
                                        goodsSearchHotList.add(hotWords.get(i));
                                    }
                                }
                                if (view.getHotContainer() != null) {
                                    view.getHotContainer().setVisibility(View.VISIBLE);
                                }
                                view.getHotFlow().setAdapter(new TagAdapter<Goods_Search_Hot_New>(goodsSearchHotList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, Goods_Search_Hot_New s) {
                                        return createHotTagView(s);
                                    }
                                });
                                view.getHotFlow().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        onHotTagClick(goodsSearchHotList.get(position));
                                        return true;
                                    }
                                });
                                view.getHotFlow().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {
                                    }
                                });
                            } else {
                                if (view.getHotContainer() != null) {
                                    view.getHotContainer().setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view.getSearchInput() != null) {

                        }
                    }
                });
    }

    /**
     * Both decorations are removed before one is added, so repeated calls never stack spacing.
     * 50002 uses the grid spacing and any other value the list spacing.
     */
    protected void switchResultView(int type) {
        if (type == 50002) {
            view.getGoodsRecycler().removeItemDecoration(view.getGridSpaceDecoration());
            view.getGoodsRecycler().removeItemDecoration(view.getListSpaceDecoration());
            view.getGoodsRecycler().addItemDecoration(view.getGridSpaceDecoration());
        } else {
            view.getGoodsRecycler().removeItemDecoration(view.getListSpaceDecoration());
            view.getGoodsRecycler().removeItemDecoration(view.getGridSpaceDecoration());
            view.getGoodsRecycler().addItemDecoration(view.getListSpaceDecoration());
        }
    }


}
