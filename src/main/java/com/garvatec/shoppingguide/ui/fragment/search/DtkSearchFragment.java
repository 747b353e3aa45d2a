/*
 * A search-screen fragment that gives its search bar, related-word list and hot, category and
 * history tag sections to a SearchPresenter through the SearchHistoryView interface. initViews
 * creates the presenter, initData wires the back button and marks the fragment initialized, and
 * loadData then runs presenter.init and presenter.loadData once, when the fragment is both visible
 * and initialized. Each onResume reloads the search history. setSearchKeyword fills the search bar
 * and passes a Goods_Search_Hot_New item with act 1 to presenter.onSearchItemClick. Statistics
 * start a page in onStop and end it in onInvisible when BaseFragment reports loaded data.
 */
package com.garvatec.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.garvatec.shoppingguide.presenter.fpresenter.SearchPresenter;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.view.SearchHistoryView;
import com.garvatec.shoppingguide.ui.widget.CleanableEditText;
import com.garvatec.shoppingguide.util.common.KeyboardUtil;
import com.xckj.stat.sdk.api.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索界面
 * DtkSearchFragment
 */
public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, SearchHistoryView {

    /**
     * 搜索框
     */
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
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

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    /**
     * Set in initViews. loadData, onResume and setSearchKeyword call it with no null check.
     */
    private DtkSearchPresenter presenter;
    private static String TAG = DtkSearchFragment.class.getSimpleName();


    /**
     * Makes loadData one-shot: after the first successful run, later calls return at the guard.
     */
    private boolean loaded = false;

    /**
     * 初始化Fragment
     */
    public static DtkSearchFragment newInstance(String keyword) {
        DtkSearchFragment fragment = new DtkSearchFragment();
        Bundle args = new Bundle();
        // Stored under "category_tag", but nothing in this class reads the argument back.
        args.putString("category_tag", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 不可见时调用
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is sent only when BaseFragment's hasLoadedData is set. It pairs with the
        // onPageStart call in onStop.
        if (hasLoadedData) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {

        // Three conditions must all hold: visible, initialized and not yet loaded. A call made
        // while the fragment is hidden returns without setting loaded, so a later call can still
        // load.
        if (!isVisibleToUser || !isInitialized || loaded) {
            return;
        }

        presenter.init();
        // presenter.init runs before presenter.loadData.
        presenter.loadData();

        // loaded is set only after both presenter calls return, so an exception in either leaves
        // it false.
        loaded = true;
    }

    @Override
    protected void initData() {
        // The keyboard is hidden from the edit box before the host activity finishes. The null
        // check covers a tap that arrives after unbind.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // isInitialized is set before loadData so that the call below can pass the initialized
        // check.
        isInitialized = true;
        loadData();
    }

    @Override
    public void initViews() {
        // This must run before loadData, onResume or setSearchKeyword, because each of them uses
        // the presenter directly.
        presenter = new SearchPresenter(this);
    }

    /**
     * 返回搜索关键词
     */
    public String getSearchKeyword() {
        if (edtSearchKeyword != null) {
            // Leading and trailing spaces are trimmed, so " tea " becomes "tea". An unbound view
            // gives "".
            return ("" + edtSearchKeyword.getText().toString()).trim();
        }
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @Bind fields from this view through DtkSearchFragment$$ViewBinder.
        // The fields are null before this call and after onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 获取宿主的activity
     */
    @Override
    public Activity getHostActivity() {
        return this.activity;
    }

    /**
     * 创建布局
     */
    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_search_dtk into rootView; attachToRoot false lets the caller attach it
        // to the container.
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    public void setSearchKeyword(String content) {
        // Null or empty content does nothing. The text goes into both the edit box and the text
        // view, with the cursor at the end; for "tea" the selection is 3.
        if (content != null && !content.equals("") && content.length() > 0) {
            Goods_Search_Hot_New searchItem = new Goods_Search_Hot_New();
            searchItem.setAct(1);
            searchItem.setName(content);
            searchItem.setDescribe(content);

            edtSearchKeyword.setText(content);
            tvSearchKeyword.setText(content);
            edtSearchKeyword.setSelection(content.length());

            // This class passes the item to onSearchItemClick, where AllSearchFragment uses
            // onHistoryClick.
            presenter.onSearchItemClick(searchItem);
        }
    }


    @Override
    public void onItemClick(int i) {
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the statistics page start happens here; this class does no clipboard check.
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Intent getIntent() {
        // Lets the presenter read the host activity's intent. It throws NullPointerException if
        // the fragment is detached.
        return activity.getIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The history is reloaded on every resume, including the first, so returning from another
        // screen shows newly added entries.
        presenter.loadSearchHistory();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every bound field, so the getters below return null from
        // this point on.
        ButterKnife.unbind(this);
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearLayout() {
        // getLinearLayout returns the search-icon layout, and getSearchTextLayout returns the
        // layout behind the keyword text view.
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        // The history container is exposed separately from its TagFlowLayout, which is returned by
        // getHistoryTagFlowLayout.
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotTagFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryTagFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryTagFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeLayout() {
        // getRelativeLayout and getListView together give the presenter the related-word panel and
        // its list.
        return layout_search_word_relative;
    }

    @Override
    public ListView getListView() {
        return list_relative_search_word;
    }

    @Override
    public LinearLayout getSearchTextLayout() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getHotListLayout() {
        // getHotListLayout and getCategoryListLayout return the section containers, not the
        // TagFlowLayouts inside them.
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }
}
