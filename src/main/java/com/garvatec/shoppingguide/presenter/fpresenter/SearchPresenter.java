/*
 * Runs a shopping search screen: it wires the search box, the keyboard search action and the
 * suggestion list, and fills hot-word, category and history tag sections from a local DAO and
 * remote RxJava requests. Every user choice (typed text, the hint, a history tag, a hot tag, a
 * category tag or a suggested word) becomes a Goods_Search_Hot_New. That item goes through
 * updateSearchEdit into searchData, then setResultVisible(false, …) and onSearchItemClick, which
 * either opens the results activity or navigates elsewhere. The autoSearch flag is shared state:
 * the text watcher fetches suggestions only while it is true, and setResultVisible flips it so
 * that text written by code does not trigger a lookup. The constructor reads the launch intent
 * before init runs, and init must run before loadData so the listeners and adapters are in place.
 */
package com.garvatec.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.garvatec.shoppingguide.database.GoodsSearchDao;
import com.garvatec.shoppingguide.database.source.GoodsSearchDataSource;
import com.garvatec.shoppingguide.adapter.GoodsSearchWordAdapter;
import com.garvatec.shoppingguide.model.GoodsSearchWordRelativeBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.db.Goods_Search_Category;
import com.garvatec.shoppingguide.model.db.Goods_Search_History;
import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.garvatec.shoppingguide.model.response.ResponseSearchCategory;
import com.garvatec.shoppingguide.model.response.ResponseSearchHot;
import com.garvatec.shoppingguide.model.response.ResponseSearchWordRelative;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.garvatec.shoppingguide.ui.activity.CategoryGoodsListActivity;
import com.garvatec.shoppingguide.ui.activity.GoodsSearchDtkActivity;
import com.garvatec.shoppingguide.ui.activity.WebViewAdActivity;
import com.garvatec.shoppingguide.ui.fragment.view.SearchHistoryView;
import com.garvatec.shoppingguide.ui.widget.toast.ToastUtil;
import com.garvatec.shoppingguide.util.common.KeyboardUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.garvatec.shoppingguide.util.navigation.UrlNavigator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 搜索主页、搜索结果页、搜索词相关
 */
public class SearchPresenter implements DtkSearchPresenter {
    /**
     * Supplies the host activity, the launch intent and every widget; all UI access goes through
     * it.
     */
    private SearchHistoryView view;
    private Activity activity;
    private Context context;
    /**
     * Local store for hot keywords and search history, created in the constructor.
     */
    private GoodsSearchDataSource searchDao;
    /**
     * Adapter for the suggested-word list; created in init and refilled by searchRelativeWords.
     */
    private GoodsSearchWordAdapter relativeAdapter;
    /**
     * Last trimmed box text sent for suggestions; set only in searchRelativeWords.
     */
    private String keyword;
    /**
     * The three lists are kept as fields so tag click listeners can map a clicked position back to
     * its item; they are reassigned on every reload, and the listeners read whichever list is
     * current at click time.
     */
    private List<Goods_Search_History> historyList = new ArrayList<>();
    private List<Goods_Search_Hot_New> hotList = new ArrayList<>();
    private List<Goods_Search_Category> categoryList = new ArrayList<>();

    /**
     * Item passed in the launch intent; it supplies the box hint and is the fallback search when
     * the box is submitted empty. It can be null when the extra is absent, which showHint and
     * doSearch check.
     */
    private Goods_Search_Hot_New intentSearchData = new Goods_Search_Hot_New();
    /**
     * Last chosen search item; tapping the result text layout puts its name back into the box for
     * editing.
     */
    private Goods_Search_Hot_New searchData = new Goods_Search_Hot_New();
    private List<GoodsSearchWordRelativeBean> relativeWordList = new ArrayList<>();
    /**
     * Gate for suggestion lookups in the text watcher; true while the user is editing, false while
     * a chosen item's text is written into the box.
     */
    private boolean autoSearch = true;

    /**
     * Pulls everything it needs from the view at once, so the view must already have its host
     * activity and intent. The application context is kept for inflating tag views and reading
     * resources.
     */
    public SearchPresenter(SearchHistoryView view) {
        this.view = view;
        activity = this.view.getHostActivity();
        context = activity.getApplicationContext();
        searchDao = new GoodsSearchDao();
        intentSearchData = (Goods_Search_Hot_New) this.view.getIntent().getSerializableExtra("intent_search_data_from");
    }

    /**
     * Must run once before loadData. The editorActionListener and textWatcher fields are set by
     * field initializers, which run before the constructor body, so both are non-null here.
     */
    @Override
    public void init() {
        showHint();
        view.getSearchEditText().addTextChangedListener(textWatcher);
        view.getSearchEditText().setOnEditorActionListener(editorActionListener);

        view.getSearchTextLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the box for editing, filled with the current search item.
                setResultVisible(true, searchData);
            }
        });
        view.getLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });

        // The suggestion panel starts hidden and appears only when a lookup returns words.
        view.getRelativeLayout().setVisibility(View.GONE);
        relativeAdapter = new GoodsSearchWordAdapter(context, relativeWordList);
        view.getListView().setAdapter(relativeAdapter);
        relativeAdapter.setOnWordClickListener(new GoodsSearchWordAdapter.OnWordClickListener() {
            @Override
            public void onWordClick(View view, int position) {
                // Hides the list and panel before the search so the suggestions do not stay over
                // the screen.
                SearchPresenter.this.view.getListView().setVisibility(View.GONE);
                SearchPresenter.this.view.getRelativeLayout().setVisibility(View.GONE);
                saveRelativeWord((GoodsSearchWordRelativeBean) relativeAdapter.getItem(position));
            }
        });

        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the where argument to the DAO, then reloads so the history section
                // reflects what is left; it hides itself if the query returns nothing.
                searchDao.deleteHistoryWhere("");
                loadSearchHistory();
            }
        });
    }

    /**
     * 设置搜索数据
     */
    @Override
    public void setSearchData(Goods_Search_Hot_New data) {
        this.searchData = data;
    }

    /**
     * 搜索结果页定位到搜索框--取消
     */
    public void setResultVisible(boolean isVisible, Goods_Search_Hot_New searchData) {
        LogUtil.log("search_presenter-setResultTvVisible-searchData->" + searchData.getName());
        String keyword = searchData.getName();
        if (isVisible) {
            // Set before setText below, so writing the restored keyword fires the watcher and
            // fetches suggestions for it.
            autoSearch = true;
            loadSearchHistory();
            view.getSearchEditText().requestFocus();
            view.getSearchEditText().setFocusable(true);
            view.getSearchEditText().requestFocusFromTouch();
            // An empty name leaves the box text unchanged.
            if (keyword.length() > 0) {
                view.getSearchEditText().setText(keyword);
                view.getSearchEditText().setSelection(keyword.length());
            }
            view.getSearchEditText().setVisibility(View.VISIBLE);
            view.getSearchTextLayout().setVisibility(View.GONE);
            KeyboardUtil.switchKeyboard(view.getSearchEditText(), 1);
        } else {
            // Cleared before onSearchItemClick writes the keyword into the box, so that
            // programmatic text change does not start a suggestion request.
            autoSearch = false;
            onSearchItemClick(searchData);
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // Hot words come from the local store first and are then replaced by the remote request.
        // Categories are remote only, and history is local only. Remote results arrive later on
        // the main thread.
        loadLocalHotWords();
        loadHotCategories();
        loadSearchHistory();
    }

    /**
     * 搜索关键词item点击
     */
    public void onSearchItemClick(Goods_Search_Hot_New data) {
        //1搜索，2跳转
        String keyword = data.getName();
        if (data.getAct() == 1) {//搜索
            // A search needs a non-empty describe; items built from history, suggestions and typed
            // text copy their keyword into describe so they pass this check. Category searches
            // carry the category's own describe instead.
            if (data.getDescribe() == null || data.getDescribe().equals("")) {
                ToastUtil.show("");
                return;
            }
            Intent intent = new Intent(activity, GoodsSearchDtkActivity.class);
            Bundle bundle = new Bundle();
            // The whole item travels to the results activity under this key, not just the keyword.
            bundle.putSerializable("goods_search_click", data);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // Mirrors the keyword into both the box and the result text, then switches to the
            // result-text layout with suggestions hidden.
            view.getSearchEditText().setText("" + keyword);
            view.getTextView().setText("" + keyword);
            view.getListView().setVisibility(View.GONE);
            view.getRelativeLayout().setVisibility(View.GONE);
            view.getSearchTextLayout().setVisibility(View.VISIBLE);
            KeyboardUtil.switchKeyboard(view.getSearchEditText(), 0);
        } else if (data.getAct() == 2) {//自跳转
            KeyboardUtil.switchKeyboard(view.getSearchEditText(), 0);
            Intent intent;
            // The meaning of url and describe depends on type: type 1 uses url as the goods id,
            // types 4 and 5 use it as an address, and type 6 uses describe as the category tag.
            // Unknown types do nothing.
            switch (data.getType()) {
                case 1: //商品详情
                    IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                    bean.setId(data.getUrl());
                    bean.setFromType(20009);
                    GoodsDetailNavigator.open(activity, bean);
                    break;
                case 4:
                    UrlNavigator.open(data.getUrl(), activity);
                    break;
                case 5://H5
                    intent = new Intent(activity, WebViewAdActivity.class);
                    intent.putExtra("intent_webview_address", data.getUrl());
                    intent.putExtra("intent_type", 30000);
                    activity.startActivity(intent);
                    break;
                case 6://分类
                    intent = new Intent(activity, CategoryGoodsListActivity.class);
                    intent.putExtra("category_tag", data.getDescribe());
                    intent.putExtra("intent_title", data.getName());
                    activity.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 搜索相关词
     */
    private void searchRelativeWords() {
        view.getListView().smoothScrollToPosition(0);
        view.getRelativeLayout().setVisibility(View.GONE);

        // Prefixing with an empty string and trimming means whitespace-only input such as "   "
        // becomes "" and returns early without a request.
        keyword = "" + view.getSearchEditText().getText().toString();
        keyword = keyword.trim();
        if (keyword == null || keyword.equals("")) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestBuilder.urlEncode("list/associate-words"));
        map.put("", RequestBuilder.urlEncode(keyword));
        // The request is made on the IO scheduler and the result is delivered on the main thread,
        // so the callbacks may touch views directly.
        ApiClient.create("https://mapi.guide.example/")
                .fetchSearchWordRelative(RequestBuilder.buildRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        ResponseSearchWordRelative response = (ResponseSearchWordRelative) o;
                        if (response != null) {
                            // On a non-empty result, the list and panel are shown and the adapter
                            // is given the new list. On an empty one, only the panel is hidden.
                            if (response.getData().size() > 0) {
                                view.getListView().setVisibility(View.VISIBLE);
                                view.getRelativeLayout().setVisibility(View.VISIBLE);
                                // The scroll listener only logs; it is replaced on every
                                // successful lookup.
                                view.getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                                        LogUtil.log("search_presenter-getSearchWordRelative-scrollState->" + scrollState);
                                    }

                                    @Override
                                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                        LogUtil.log("search_presenter-getSearchWordRelative-firstVisibleItem-->" + firstVisibleItem);
                                        LogUtil.log("search_presenter-getSearchWordRelative-visibleItemCount-->" + visibleItemCount);
                                    }
                                });
                                relativeWordList = response.getData();
                                LogUtil.log("search_presenter--getSearchWordRelative->" + JsonUtils.toJson(response));
                                relativeAdapter.setData(relativeWordList);
                            } else {
                                if (SearchPresenter.this.view.getRelativeLayout() != null)
                                    SearchPresenter.this.view.getRelativeLayout().setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        // On failure the stack trace is printed and the panel is hidden, so stale
                        // suggestions are not left on screen.
                        Throwable error = (Throwable) o;
                        error.printStackTrace();
                        if (SearchPresenter.this.view.getRelativeLayout() != null)
                            SearchPresenter.this.view.getRelativeLayout().setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 单个历史关键词点击
     */
    private void onHistoryClick(Goods_Search_History data) {
        // Builds a search item whose name and describe are both the keyword; for example, history
        // "shoes" becomes act 1, name "shoes", describe "shoes" and opens the results page.
        Goods_Search_Hot_New searchData = new Goods_Search_Hot_New();
        searchData.setAct(1);
        searchData.setName(data.getKeyword());
        searchData.setDescribe(data.getKeyword());
        updateSearchEdit(searchData);
    }

    /**
     * 更新搜索框内容
     */
    private void updateSearchEdit(Goods_Search_Hot_New searchData) {
        LogUtil.log("search_presenter_time--->updateSearchEdit");
        this.searchData = searchData;
        setResultVisible(false, searchData);
    }

    /**
     * 单个搜索词相关item点击
     */
    private void saveRelativeWord(GoodsSearchWordRelativeBean data) {
        Goods_Search_Hot_New searchData = new Goods_Search_Hot_New();
        searchData.setName(data.getVal());
        searchData.setAct(1);
        searchData.setDescribe(data.getVal());
        updateSearchEdit(searchData);
    }

    /**
     * 单个分类item点击
     */
    private void onCategoryClick(Goods_Search_Category category) {
        if (category.getType() == 1) {//搜索
            Goods_Search_Hot_New searchData = new Goods_Search_Hot_New();
            searchData.setAct(1);
            searchData.setName(category.getName());
            searchData.setDescribe(category.getDescribe());
            // Category searches and hot-word or hint searches set column to 10 before running;
            // items built from typed text, history or suggestions leave it unset.
            searchData.setColumn(10);
            updateSearchEdit(searchData);
        } else if (category.getType() == 2) {//H5
            Intent intent = new Intent(activity, WebViewAdActivity.class);
            intent.putExtra("intent_webview_address", category.getDescribe());
            intent.putExtra("intent_type", 30000);
            activity.startActivity(intent);
        } else if (category.getType() == 3) {//商品详情
            IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
            bean.setId(category.getDescribe());
            bean.setFromType(20009);
            GoodsDetailNavigator.open(activity, bean);
        } else if (category.getType() == 4) {//分类
            Intent intent = new Intent(activity, CategoryGoodsListActivity.class);
            intent.putExtra("category_tag", category.getDescribe());
            intent.putExtra("intent_title", category.getName());
            activity.startActivity(intent);
        }
    }

    /**
     * 显示搜索框提示
     */
    private void showHint() {
        if (intentSearchData != null) {
            String hintKeyword = intentSearchData.getName();
            if (hintKeyword == null || hintKeyword.equals("")) {
            } else {
                view.getSearchEditText().setHint(hintKeyword);
            }
        }
    }

    /**
     * 执行搜索_搜索按钮点击
     */
    private void doSearch() {
        LogUtil.log("search_presenter_time--->setOnDoSearchClick");
        String searchContent = "" + view.getSearchEditText().getText().toString();
        searchContent = searchContent.trim();
        if (searchContent == null || searchContent.equals("")) {
            if (intentSearchData == null) {//没有提示词
                ToastUtil.show("");
                return;
            }
            intentSearchData.setColumn(10);
            updateSearchEdit(intentSearchData);
        } else {
            Goods_Search_Hot_New searchData = new Goods_Search_Hot_New();
            searchData.setAct(1);
            searchData.setName(searchContent);
            searchData.setDescribe(searchContent);
            updateSearchEdit(searchData);
        }
    }

    /**
     * view相关--热门标签布局
     */
    private View createHotTagView(Goods_Search_Hot_New searchItem) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_flow_search_hot_tag, view.getHotTagFlowLayout(), false);
        LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.linear_item_hot_text_bac);
        TextView tv = (TextView) layout.findViewById(R.id.tv_item_hot_name);
        LinearLayout textLinearLayout = (LinearLayout) layout.findViewById(R.id.linear_item_hot_tag_bac);
        TextView textView = (TextView) layout.findViewById(R.id.tv_item_hot_tag_name);

        textLinearLayout.setVisibility(View.GONE);
        tv.setText(searchItem.getName());
        if (searchItem.getColumn() == 4) {
            tv.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            linearLayout.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            textLinearLayout.setVisibility(View.VISIBLE);
            textView.setText("");
        } else if (searchItem.getColumn() == 5 || searchItem.getColumn() == 3) {
            tv.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            linearLayout.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            textLinearLayout.setVisibility(View.VISIBLE);
            textView.setText("");
        } else if (searchItem.getColumn() == 1 || searchItem.getColumn() == 2) {
            tv.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            linearLayout.setBackgroundResource(R.drawable.shape_flow_item_special_bg);
            textLinearLayout.setVisibility(View.VISIBLE);
            textView.setText("");
        } else {//其他
            linearLayout.setBackgroundResource(R.drawable.shape_flow_item_bg);
            tv.setTextColor(context.getResources().getColor(R.color.color_pop_radio_text));
            textLinearLayout.setVisibility(View.GONE);
        }

        return layout;
    }

    /**
     * view相关--历史标签布局
     */
    private View createHistoryView(Goods_Search_History searchHistory) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_flow_search_history, view.getHistoryTagFlowLayout(), false);
        LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.linear_item_history_text_bac);
        TextView tv = (TextView) layout.findViewById(R.id.tv_item_history_name);
        linearLayout.setBackgroundResource(R.drawable.shape_flow_item_bg);
        tv.setTextColor(context.getResources().getColor(R.color.color_pop_radio_text));
        tv.setText(searchHistory.getKeyword());
        return layout;
    }

    /**
     * view相关--分类标签布局
     */
    private View createCategoryView(Goods_Search_Category searchCategory) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_flow_search_category, view.getCategoryTagFlowLayout(), false);
        LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.linear_item_category_text_bac);
        TextView tv = (TextView) layout.findViewById(R.id.tv_item_category_name);
        tv.setText(searchCategory.getName());
        linearLayout.setBackgroundResource(R.drawable.shape_flow_item_category_bg);
        tv.setTextColor(context.getResources().getColor(R.color.color_main_theme));
        return layout;
    }

    /**
     * 获取本地热门搜索词
     */
    public void loadLocalHotWords() {
        hotList = searchDao.queryHotKeywords("");
        if (hotList.size() > 0) {
            if (view.getHotListLayout() != null)
                view.getHotListLayout().setVisibility(View.VISIBLE);
            view.getHotTagFlowLayout().setAdapter(new TagAdapter<Goods_Search_Hot_New>(hotList) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_Hot_New searchItem) {
                    return createHotTagView(searchItem);
                }
            });
            view.getHotTagFlowLayout().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Goods_Search_Hot_New searchItem = hotList.get(position);
                    // The column is written onto the item in the list itself before it is passed
                    // on.
                    searchItem.setColumn(10);
                    updateSearchEdit(searchItem);
                    return true;
                }
            });
            view.getHotTagFlowLayout().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                }
            });
        } else {
            if (view.getHotListLayout() != null)
                view.getHotListLayout().setVisibility(View.GONE);
        }
        loadRemoteHotWords();
    }

    /**
     * 获取网络热门搜索词
     */
    private void loadRemoteHotWords() {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestBuilder.urlEncode("home/new-search-words"));
        ApiClient.create("https://mapi.guide.example/")
                .fetchSearchHot(RequestBuilder.buildRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        ResponseSearchHot response = (ResponseSearchHot) o;
                        if (response != null) {
                            if (response.getData().size() > 0) {
                                List<Goods_Search_Hot_New> tempList = response.getData();
                                hotList = new ArrayList<>();
                                for (int i = 0; i < tempList.size(); i++) {
                                    if (tempList.get(i).getAssign() != 1) {
                                        hotList.add(tempList.get(i));
                                    }
                                }
                                if (view.getHotListLayout() != null)
                                    view.getHotListLayout().setVisibility(View.VISIBLE);
                                view.getHotTagFlowLayout().setAdapter(new TagAdapter<Goods_Search_Hot_New>(hotList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, Goods_Search_Hot_New searchItem) {
                                        return createHotTagView(searchItem);
                                    }
                                });
                                view.getHotTagFlowLayout().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        Goods_Search_Hot_New searchItem = hotList.get(position);
                                        searchItem.setColumn(10);
                                        updateSearchEdit(searchItem);
                                        return true;
                                    }
                                });
                                view.getHotTagFlowLayout().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {

                                    }
                                });
                            } else {
                                if (view.getHotListLayout() != null)
                                    view.getHotListLayout().setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable error = (Throwable) o;
                        error.printStackTrace();
                        if (view.getSearchEditText() != null) {
                        }
                    }
                });
    }

    /**
     * 分类标签--来自网络
     */
    public void loadHotCategories() {
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestBuilder.urlEncode("home/hot-categories"));
        ApiClient.create("https://mapi.guide.example/")
                .fetchSearchCategory(RequestBuilder.buildRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        ResponseSearchCategory response = (ResponseSearchCategory) o;
                        if (response != null) {
                            if (response.getData().size() > 0) {
                                // The field is replaced so the click listener below maps positions
                                // into this response's list.
                                categoryList = response.getData();
                                if (view.getCategoryListLayout() != null)
                                    view.getCategoryListLayout().setVisibility(View.VISIBLE);
                                view.getCategoryTagFlowLayout().setAdapter(new TagAdapter<Goods_Search_Category>(categoryList) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, Goods_Search_Category category) {
                                        return createCategoryView(category);
                                    }
                                });
                                view.getCategoryTagFlowLayout().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        onCategoryClick(categoryList.get(position));
                                        return true;
                                    }
                                });
                                view.getCategoryTagFlowLayout().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {
                                    }
                                });
                            } else {
                                if (view.getCategoryListLayout() != null)
                                    view.getCategoryListLayout().setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable error = (Throwable) o;
                        error.printStackTrace();
                        if (view.getSearchEditText() != null) {
                        }
                    }
                });
    }

    /**
     * 获取搜索历史
     */
    @Override
    public void loadSearchHistory() {
        historyList = searchDao.queryHistoryOrdered("search_time DESC");
        if (historyList.size() > 0) {
            if (view.getHistoryListLayout() != null)
                view.getHistoryListLayout().setVisibility(View.VISIBLE);
            view.getHistoryTagFlowLayout().setAdapter(new TagAdapter<Goods_Search_History>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, Goods_Search_History history) {
                    return createHistoryView(history);
                }
            });
            view.getHistoryTagFlowLayout().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    onHistoryClick(historyList.get(position));
                    return true;
                }
            });
            view.getHistoryTagFlowLayout().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });
        } else {
            if (view.getHistoryListLayout() != null)
                view.getHistoryListLayout().setVisibility(View.GONE);
        }

    }

    /**
     * Both a keyboard search action and an Enter key count as a submit.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Soft-keyboard actions can arrive with a null event, and these are treated as a
                // key-up. A hardware Enter sends both down and up, and only the up runs doSearch,
                // so one press searches once.
                switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        //执行搜索_搜索按钮点击
                        doSearch();
                        break;
                    default:
                        break;
                }
                // Both the down and the up are reported as handled, so the down is consumed rather
                // than passed to the default handling.
                handled = true;
            }
            return handled;
        }
    };

    /**
     * Fires for user typing and for setText calls alike, which is why the autoSearch flag decides
     * whether a change fetches suggestions.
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
            LogUtil.log("search_presenter--textWatcher->onTextChange");
            if (autoSearch) {//true-自动搜索相关词
                searchRelativeWords();
            }
        }
    };
}
