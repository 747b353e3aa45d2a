/*
 * Runs the whole-network goods search screen: it binds the view's search box, buttons, sort tags
 * and suggestion list, and fetches suggestions, search results and fallback recommendations from
 * the API. Every request runs on the RxJava IO scheduler and is observed on the main thread, so
 * its callbacks may touch views. The constructor seeds currentWord from the launching intent, and
 * init must run next because it creates wordAdapter and starts the first search. The fields
 * currentWord, sortOrder, page and total hold the active query state that later calls read.
 * setSearchText switches the screen between editing mode (keyboard, suggestions) and result mode
 * (word bar, goods list).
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
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.aapush.util.JsonUtils;
import com.garvatec.shoppingguide.adapter.GoodsSearchWordAdapter;
import com.garvatec.shoppingguide.adapter.RecSearchAllGoodsListAdapter;
import com.garvatec.shoppingguide.adapter.RecSearchRecommendGoodsListAdapter;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.GoodsSearchAllBean;
import com.garvatec.shoppingguide.model.GoodsSearchWordRelativeBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.db.Goods_Search_Category;
import com.garvatec.shoppingguide.model.db.Goods_Search_History;
import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.garvatec.shoppingguide.model.response.ResponseSearchGoodsAll;
import com.garvatec.shoppingguide.model.response.ResponseSearchWordRelative;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.apresenter.contract.GoodsSearchPresenter;
import com.garvatec.shoppingguide.database.FilterDao;
import com.garvatec.shoppingguide.database.GoodsSearchDao;
import com.garvatec.shoppingguide.database.source.FilterDataSource;
import com.garvatec.shoppingguide.database.source.GoodsSearchDataSource;
import com.garvatec.shoppingguide.ui.activity.GoodsSearchDtkActivity;
import com.garvatec.shoppingguide.ui.activity.contract.GoodsSearchAllView;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.garvatec.shoppingguide.ui.widget.toast.ToastUtil;
import com.garvatec.shoppingguide.util.ListPagingUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.garvatec.shoppingguide.util.common.KeyboardUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全网搜索
 */
public class SearchPresenter2 implements GoodsSearchPresenter {
    /**
     * Source of every widget the presenter changes and of the host activity and its intent; all UI
     * access goes through it.
     */
    private GoodsSearchAllView view;
    private Activity activity;
    /**
     * Application context, used for colour resources and the suggestion adapter; the activity
     * itself is kept for requests, navigation and analytics.
     */
    private Context context;
    private GoodsSearchDataSource goodsModel;
    private FilterDataSource searchModel;

    private GoodsSearchWordAdapter wordAdapter;
    private RecSearchAllGoodsListAdapter allGoodsAdapter;
    private RecSearchRecommendGoodsListAdapter recommendAdapter;
    /**
     * Trimmed search-box text, captured on each suggestion lookup and sent as the lookup term.
     */
    private String keyword;
    /**
     * Sent as the "sort" parameter of searchAll. It starts as "average", is replaced by a sort-tag
     * selection in sortBy, and returns to "average" whenever editing resumes.
     */
    private String sortOrder = "average";
    private String sortKey = "";
    /**
     * Index of the last visible goods row, refreshed on each scroll and passed to
     * trackScrollPosition.
     */
    private int visibleItemPosition;

    private List<Goods_Search_History> searchHistory = new ArrayList<>();
    private ArrayList<Goods_Search_Hot_New> hotWords = new ArrayList<>();
    private ArrayList<Goods_Search_Category> categories = new ArrayList<>();
    /**
     * The same list instance is handed to wordAdapter in init; each suggestion response replaces
     * this reference and pushes the new list through setData.
     */
    private List<GoodsSearchWordRelativeBean> relativeWords = new ArrayList<>();

    /**
     * Replaced in the constructor by the intent extra, so it may end up null.
     */
    private Goods_Search_Hot_New clickedWord = new Goods_Search_Hot_New();
    /**
     * Active search term: its describe value is sent as key_word, and its name is shown and
     * checked for emptiness. It starts as an empty bean and is replaced when the intent carries a
     * word.
     */
    private Goods_Search_Hot_New currentWord = new Goods_Search_Hot_New();
    /**
     * Holds at most eight items, chosen in loadRecommendGoods.
     */
    private List<GoodsNormalBean> recommendGoods = new ArrayList<>();
    /**
     * Replaced with each searchAll response; the result adapter is built on it.
     */
    private List<GoodsSearchAllBean> allGoods = new ArrayList<>();
    /**
     * Reset to 1 on every searchAll and set to 2 once a first page arrives; loadRecommendGoods
     * also sends it as its page number.
     */
    private int page = 1;

    private final int pageSize = 20;

    /**
     * Result count from the last non-empty search, passed as a string to the scroll indicator.
     */
    private int total;

    public SearchPresenter2(GoodsSearchAllView view) {
        this.goodsModel = new GoodsSearchDao();
        this.searchModel = new FilterDao();

        this.view = view;
        this.activity = view.getActivity();
        this.context = this.activity.getApplicationContext();
        // "goods_search_click" is the key the search button writes when it relaunches this screen,
        // so the new instance starts on the submitted word. Without the extra, clickedWord becomes
        // null, currentWord keeps its empty default, and init then runs searchKeyword on that
        // default bean.
        this.clickedWord = (Goods_Search_Hot_New) view.getIntent().getSerializableExtra("goods_search_click");
        if (clickedWord != null) {
            this.currentWord = clickedWord;
        }

    }

    /**
     * Handles the keyboard's search action and the hardware Enter key. Because && binds tighter
     * than ||, the condition reads: IME search, or a non-null Enter key event.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                handled = true;
                // A null event comes from a soft-keyboard action and is treated as ACTION_UP, so
                // the search runs once. For a real key event only the up action searches, but the
                // down action is still reported as handled so it does not reach other handlers.
                switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        String keyword = ("" + view.getSearchEditText().getText().toString()).trim();

                        // act is 1, and both name and describe are the typed text: name drives the
                        // empty check and display, and describe becomes key_word.
                        Goods_Search_Hot_New key = new Goods_Search_Hot_New();
                        key.setAct(1);
                        key.setName(keyword);
                        key.setDescribe(keyword);
                        // The word must be set before searching, because searchAll reads
                        // currentWord rather than taking the word as an argument.
                        setCurrentWord(key);
                        searchKeyword(key);
                        break;
                }
            }
            return handled;
        }
    };
    /**
     * Turns a tapped suggestion into the current word and searches in place; unlike searchKeyword,
     * it records no analytics and does no empty check.
     */
    private void searchWord(GoodsSearchWordRelativeBean relativeWord) {

        //点击联想词搜索
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName(relativeWord.getVal());
        word.setAct(1);
        word.setDescribe(relativeWord.getVal());
        setCurrentWord(word);

        searchAll(70002);
    }
    /**
     * Takes the order string from the sort-tag view. It scrolls back to the top so the re-sorted
     * list is seen from its first item, then re-runs the search, which also resets page to 1.
     */
    private void sortBy(String order) {
        sortOrder = order;

        //滚动窗口返回第一项
        view.getGoodsRecyclerView().scrollToPosition(0);

        searchAll(70003);
    }

    /**
     * Calls setSearchText with false, which puts the screen in result mode: keyboard hidden, box
     * text replaced and word bar shown.
     */
    private void setCurrentWord(Goods_Search_Hot_New currentWord) {
        this.currentWord = currentWord;
        setSearchText(false,currentWord);
    }

    /**
     * Hides the panel before requesting, so a stale list disappears while the request is in
     * flight. An empty keyword sends no request and leaves the panel hidden.
     */
    private void searchSuggestions() {

        view.getWordRelativeListView().smoothScrollToPosition(0);

        view.getWordRelativeLayout().setVisibility(View.GONE);
        keyword = ("" + view.getSearchEditText().getText().toString()).trim();
        //请求联想词
        if (keyword != null && !keyword.equals("")) {
            Map<String, Object> params = new HashMap<>();
            params.put("", RequestBuilder.urlEncode("list/associate-words"));
            params.put("", RequestBuilder.urlEncode(keyword));
            // The request is built through RequestBuilder with the activity; the response arrives
            // on the main thread.
            ApiClient.create("https://mapi.guide.example/")
                    .fetchSearchWordRelative(RequestBuilder.buildRequestBody(params,activity))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1() {
                        public void onResult(ResponseSearchWordRelative response) {
                            if (response != null) {
                                // shown only while the word is edited: after a search the keyword bar is up
                                if (response.getData().size() > 0
                                        && view.getSearchWordLayout().getVisibility() != View.VISIBLE) {
                                    view.getWordRelativeLayout().setVisibility(View.VISIBLE);
                                    // This listener only logs scroll state and positions; it does
                                    // not change paging or the panel.
                                    view.getWordRelativeListView().setOnScrollListener(new AbsListView.OnScrollListener() {
                                        @Override
                                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                                            LogUtil.log("search_presenter--scrollState->"+scrollState);
                                        }

                                        @Override
                                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                            LogUtil.log("search_presenter-firstVisibleItem-->"+firstVisibleItem);
                                            LogUtil.log("search_presenter-visibleItemCount-->"+visibleItemCount);

                                        }
                                    });
                                    // Replaces the held list and hands the same reference to the
                                    // adapter so both stay in step.
                                    relativeWords = response.getData();
                                    LogUtil.log("search_presenter--->" + JsonUtils.toJson(response));
                                    wordAdapter.setData(relativeWords);
                                } else {
                                    view.getWordRelativeLayout().setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void call(Object o) {
                            onResult((ResponseSearchWordRelative) o);
                        }
                    }, new rx.functions.Action1() {
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                            view.getWordRelativeLayout().setVisibility(View.GONE);
                        }

                        @Override
                        public void call(Object o) {
                            onError((Throwable) o);
                        }
                    });
        }


    }

    /**
     * Clears the loading text and shows the overlay; hideLoading hides it again on response or
     * error.
     */
    private void showLoading() {
        view.getLoadingText().setText("");
        view.getLoadingLayout().setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        view.getLoadingLayout().setVisibility(View.GONE);
    }

    /**
     * Every edit runs searchSuggestions, including text set by setSearchText. In result mode that
     * lookup's reply is dropped because the word bar is already visible when it arrives.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            searchSuggestions();
        }
    };

    /**
     * Wires every listener, then runs the first search with the word from the intent. It must run
     * once, before the user can type, since the text watcher needs wordAdapter.
     */
    @Override
    public void init() {
        //搜索框监听
        view.getSearchEditText().addTextChangedListener(textWatcher);

        view.getSearchEditText().setOnEditorActionListener(editorActionListener);

        //排序分类标签
        view.getOrderByView().setOrderTagSelected("average");
        view.getOrderByView().setOnOrderTagSelectedListener(new GoodsListOrderByView.OnOrderTagSelectedListener() {
            @Override
            public void onOrderTagSelected(String order) {
                sortBy(order);
            }
        });

        // The suggestion panel stays hidden until a lookup returns data.
        view.getWordRelativeLayout().setVisibility(View.GONE);

        //搜索词联想列表
        wordAdapter = new GoodsSearchWordAdapter(context, relativeWords);
        view.getWordRelativeListView().setAdapter(wordAdapter);
        // Hiding the panel first keeps it from covering the results that searchWord is about to
        // load.
        wordAdapter.setOnWordClickListener(new GoodsSearchWordAdapter.OnWordClickListener() {
            @Override
            public void onWordClick(View v, int position) {
                view.getWordRelativeLayout().setVisibility(View.GONE);
                searchWord((GoodsSearchWordRelativeBean) wordAdapter.getItem(position));
            }
        });

        //重新编辑搜索词
        view.getEditWordButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to editing mode with the current word prefilled and the cursor at its
                // end.
                setSearchText(true, currentWord);
            }
        });

        // Tab text colours differ (white at 70% versus white), and both are set to size 14.
        view.getTabNormalText().setTextColor(context.getResources().getColor(R.color.color_white_70));
        view.getTabSelectedText().setTextColor(context.getResources().getColor(R.color.color_white));
        view.getTabNormalText().setTextSize(14);
        view.getTabSelectedText().setTextSize(14);

        //搜索按钮
        view.getSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = ("" + view.getSearchEditText().getText().toString()).trim();

                Goods_Search_Hot_New key = new Goods_Search_Hot_New();
                key.setAct(1);
                key.setName(keyword);
                key.setDescribe(keyword);
                setCurrentWord(key);

                String name = key.getName();

                // With an empty box, the screen stays in editing mode, a toast is shown and the
                // box is refocused; no activity is started.
                if (name == null || name.equals("")) {
                    //无关键字搜索提示
                    setSearchText(true,key);
                    ToastUtil.show("");
                    view.getSearchEditText().requestFocus();
                } else {

                    // Closes the keyboard, then starts GoodsSearchDtkActivity with the word under
                    // "goods_search_click" and finishes this one; the new instance's constructor
                    // reads the word back.
                    KeyboardUtil.switchKeyboard(view.getSearchEditText(), 0);

                    Intent intent = new Intent(activity, GoodsSearchDtkActivity.class);
                    Bundle bundle = new Bundle();

                    if (key != null) {
                        bundle.putSerializable("goods_search_click", key);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    //点击搜索按钮
                    com.xckj.stat.sdk.api.StatAgent.onEvent(activity,"linear_search_click_keyword",name);
                }
            }
        });

        //在当前页搜索
        view.getCurrentSearchButton().setOnClickListener(new View.OnClickListener() {
            // Searches on the current screen with the typed word; searchKeyword handles the empty
            // case.
            @Override
            public void onClick(View v) {
                String keyword = ("" + view.getSearchEditText().getText().toString()).trim();

                Goods_Search_Hot_New key = new Goods_Search_Hot_New();
                key.setAct(1);
                key.setName(keyword);
                key.setDescribe(keyword);
                setCurrentWord(key);
                searchKeyword(key);
            }
        });

        // Starts the first search so the screen opens on results for the launching word.
        if (currentWord != null) {
            searchKeyword(currentWord);
        }
    }

    /**
     * 搜索全网商品
     */
    @Override
    public void searchAll(int fromType) {

        // Shows the result area in result mode before the reply arrives.
        if (view.getResultLayout() != null) {
            view.getResultLayout().setVisibility(View.VISIBLE);
            setSearchText(false,currentWord);
        }

        if (fromType != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        page = 1;

        Map<String, Object> params = new HashMap<>();
        params.put("", RequestBuilder.urlEncode("list/whole-net-search"));
        params.put("key_word", RequestBuilder.urlEncode(currentWord.getDescribe()));
        params.put("sort", RequestBuilder.urlEncode(sortOrder));

        ApiClient.create("https://mapi.guide.example/")
                .fetchSearchGoodsAll(RequestBuilder.buildRequestBody(params,activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    public void onResult(ResponseSearchGoodsAll response) {
                        if (response != null) {
                            hideLoading();
                            // A new adapter is built for each response instead of updating the old
                            // one. Its click listener reads goods from that adapter, so positions
                            // match the list on screen.
                            allGoods = response.getData();
                            if (allGoods.size() > 0) {

                                view.getSwipeRefreshLayout().setRefreshing(false);
                                total = response.getTotal();
                                allGoodsAdapter = new RecSearchAllGoodsListAdapter(activity, allGoods);
                                view.getGoodsRecyclerView().setAdapter(allGoodsAdapter);
                                allGoodsAdapter.setOnItemClickListener(new RecSearchAllGoodsListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Copies id, image, title, price, coupon value (as a
                                        // string), sales count and origin of the tapped item into
                                        // the detail bean, with fromType 20009.
                                        IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
                                        detail.setId(allGoodsAdapter.getGoods(position).getId());
                                        detail.setImage(allGoodsAdapter.getGoods(position).getImage());
                                        detail.setFromType(20009);
                                        detail.setGoodsName(allGoodsAdapter.getGoods(position).getTitle());
                                        detail.setPrice(allGoodsAdapter.getGoods(position).getPrice());
                                        detail.setCoupon_value("" + allGoodsAdapter.getGoods(position).getCoupon_value());
                                        detail.setSell_num(allGoodsAdapter.getGoods(position).getSell_num());
                                        detail.setOrigin(allGoodsAdapter.getGoods(position).getOrigin());
                                        GoodsDetailNavigator.open(activity, detail);
                                    }
                                });
                                // Once the first page has arrived, page moves to 2 and the adapter
                                // gets load state 2.
                                page = 2;
                                allGoodsAdapter.setLoadState(2);

                                // 滚动事件
                                addScrollListener();

                            } else {
                                //无结果时显示推荐商品
                                if (view.getSwipeRefreshLayout() != null) {
                                    // Zero results: the count shows "0", the results are hidden,
                                    // the scroll indicator is reset through position 0, the
                                    // no-result layout is shown and recommendations are requested.
                                    view.getResultCountText().setText("0");
                                    view.getSwipeRefreshLayout().setRefreshing(false);
                                    view.getResultLayout().setVisibility(View.GONE);

                                    trackScrollPosition(0);
                                    view.getNoResultLayout().setVisibility(View.VISIBLE);
                                    loadRecommendGoods();
                                }

                            }


                        }
                    }

                    @Override
                    public void call(Object o) {
                        onResult((ResponseSearchGoodsAll) o);
                    }
                }, new rx.functions.Action1() {
                    // On failure, loading and refresh stop and the network-error layout with retry
                    // appears. An adapter from an earlier search gets load state 3, and its old
                    // rows stay attached.
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view.getSwipeRefreshLayout() != null) {
                            hideLoading();
                            view.getSwipeRefreshLayout().setRefreshing(false);
                            showBackButton();

                            if (allGoodsAdapter != null) {
                                allGoodsAdapter.setLoadState(3);
                            }

                        }

                    }

                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                });

    }

    /**
     * An empty name only shows a toast and refocuses the box. Otherwise it runs searchAll with
     * 70002 and logs the name; callers set currentWord first because searchAll ignores the
     * argument.
     */
    public void searchKeyword(Goods_Search_Hot_New word) {
        String name = word.getName();
        if (name == null || name.equals("")) {
            ToastUtil.show("");
            view.getSearchEditText().requestFocus();
        } else {
            searchAll(70002);

            com.xckj.stat.sdk.api.StatAgent.onEvent(activity,"linear_search_click_keyword",name);

        }
    }

    /**
     * true enters editing mode: the scroll indicator resets, the sort returns to "average", the
     * box takes focus and the keyboard opens. A name such as "shoes" is written with the cursor at
     * index 5. All result layouts are hidden.
     */
    public void setSearchText(boolean isClick, Goods_Search_Hot_New word) {
        String name = word.getName();
        if (isClick) {

            trackScrollPosition(0);

            sortOrder = "average";
            sortKey = "";
            view.getOrderByView().setOrderTagSelected("average");

            view.getSearchEditText().setFocusable(true);
            view.getSearchEditText().requestFocusFromTouch();
            KeyboardUtil.switchKeyboard(view.getSearchEditText(), 1);
            if (name != null && name.length() > 0) {
                view.getSearchEditText().setText("" + name);
                view.getSearchEditText().setSelection(name.length());
            }

            view.getSearchWordLayout().setVisibility(View.GONE);
            view.getResultCountText().setVisibility(View.GONE);
            view.getResultLayout().setVisibility(View.GONE);
            view.getNetErrorLayout().setVisibility(View.GONE);
            view.getNoResultLayout().setVisibility(View.GONE);

            // This explicit lookup covers an empty name: setText is skipped then, so the watcher
            // does not fire.
            searchSuggestions();
        } else {
            // false enters result mode: the keyboard closes, the box and the word bar both show
            // the name, and the bar becomes visible.
            KeyboardUtil.switchKeyboard(view.getSearchEditText(), 0);

            view.getSearchEditText().setText(name);

            view.getSearchWordText().setText(name);
            view.getSearchWordLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the network-error layout. Its retry button re-runs searchAll with 70002 using the
     * current word and sort, and the click listener is replaced on each call.
     */
    public void showBackButton() {
        if (view.getNetErrorLayout() != null) {
            view.getNetErrorLayout().setVisibility(View.VISIBLE);
            view.getRetryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchAll(70002);
                }
            });
        }
    }

    /**
     * Passes the list's scroll state to ListPagingUtil together with the page-count layout and the
     * go-top button.
     */
    public void trackScrollState(int scrollState) {
        ListPagingUtil.handleScrollState(scrollState, view.getListNumLayout(), view.getGoTopButton());
    }

    public void addScrollListener() {
        // Clearing first keeps repeated searches from stacking scroll listeners on the same
        // RecyclerView.
        view.getGoodsRecyclerView().clearOnScrollListeners();
        view.getGoodsRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                trackScrollState(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last visible position comes from the view's layout manager on every scroll
                // step.
                visibleItemPosition = view.getLayoutManager().findLastVisibleItemPosition();
                trackScrollPosition(visibleItemPosition);
            }
        });
    }

    public void trackScrollPosition(int visibleItemId) {
        // Passes the position, total as a string, the constant 10 and the float, counter and
        // go-top widgets to ListPagingUtil.checkPreload.
        ListPagingUtil.checkPreload(visibleItemId, total + "", 10, view.getFloatButton(), view.getListNumCurrentText(), view.getListNumTotalText(), view.getGoTopButton(), view.getGoodsRecyclerView());
    }

    /**
     * 为你推荐=商品列表
     */
    public void loadRecommendGoods() {
        Map<String, Object> params = new HashMap<>();
        params.put("", RequestBuilder.urlEncode("home/snap-up-list"));
        params.put("page", RequestBuilder.urlEncode("" + page));
        params.put("size", RequestBuilder.urlEncode("" + 100));

        ApiClient.create("https://mapi.guide.example/")
                .fetchGoodsByKeyword(RequestBuilder.buildRequestBody(params,activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    public void onResult(ResponseGoods response) {
                        if (response != null) {
                            if (response.getData().size() > 0) {
                                List<GoodsNormalBean> goods = response.getData();

                                // Over eight items, the list is shuffled in place and the first
                                // eight are kept; for example, 100 results give eight random
                                // picks. Eight or fewer are shown in server order.
                                if (goods.size()>8){
                                    Collections.shuffle(goods);
                                    recommendGoods = goods.subList(0,8);
                                }else {
                                    recommendGoods = goods;
                                }

                                // A fresh adapter is built per response. Its click listener copies
                                // id, image, title, price, coupon value and sales count, without
                                // origin.
                                recommendAdapter = new RecSearchRecommendGoodsListAdapter(activity, recommendGoods);
                                recommendAdapter.setOnItemClickListener(new RecSearchRecommendGoodsListAdapter.RecommendGoodsItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
                                        detail.setId(recommendAdapter.getGoods(position).getId());
                                        detail.setImage(recommendAdapter.getGoods(position).getImage());
                                        detail.setFromType(20009);
                                        detail.setGoodsName(recommendAdapter.getGoods(position).getTitle());
                                        detail.setPrice(recommendAdapter.getGoods(position).getPrice());
                                        detail.setCoupon_value(recommendAdapter.getGoods(position).getCoupon_value());
                                        detail.setSell_num(recommendAdapter.getGoods(position).getSell_num());
                                        GoodsDetailNavigator.open(activity, detail);
                                    }
                                });
                                view.getRecommendRecyclerView().setAdapter(recommendAdapter);
                            }

                        }
                    }

                    @Override
                    public void call(Object o) {
                        onResult((ResponseGoods) o);
                    }
                }, new rx.functions.Action1() {
                    // Errors are only logged, so the no-result layout stays without
                    // recommendations.
                    public void onError(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "");
                        throwable.printStackTrace();

                    }

                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                });

    }


}
