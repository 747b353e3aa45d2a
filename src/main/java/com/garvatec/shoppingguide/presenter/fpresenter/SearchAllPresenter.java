/*
 * Wires a search box: the keyboard search action or the search button reads and trims the typed
 * text. A non-empty keyword becomes a Goods_Search_Hot_New with act 1, which opens
 * GoodsSearchAllActivity and is then shown as the current keyword in the keyword layout. hotSearch
 * holds the keyword last searched or passed to setHotSearch, and tapping that layout puts it back
 * into the edit box. showSearchKeyword switches between an edit state, with the layout hidden and
 * the keyboard shown, and a display state, with the layout shown and the keyboard hidden.
 */
package com.garvatec.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.garvatec.shoppingguide.ui.activity.GoodsSearchAllActivity;
import com.garvatec.shoppingguide.ui.fragment.view.SearchView;
import com.garvatec.shoppingguide.ui.widget.toast.ToastUtil;
import com.garvatec.shoppingguide.util.common.KeyboardUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;

/**
 * DESC :搜索页面Presenter
 */
public class SearchAllPresenter implements AllSearchPresenter {
    private Activity activity;
    private Context context;

    /**
     * Supplies every widget used here: edit box, keyword layout and text, and search button.
     */
    private SearchView view;

    //搜索数据
    private Goods_Search_Hot_New hotSearch = new Goods_Search_Hot_New();

    public SearchAllPresenter(SearchView view) {
        this.view = view;
        activity = view.getHostActivity();
        context = activity.getApplicationContext();
    }

    /**
     * 搜索按钮点击事件
     */
    private void search() {
        // Trimming makes a keyword of only spaces count as empty.
        String keyword = "" + view.getSearchEditText().getText().toString();
        keyword = keyword.trim();
        LogUtil.log("SearchAllFgPresenter--onSearchIconClick->" + keyword);
        if (keyword == null || keyword.equals("")) {
            // An empty keyword only shows a toast and returns focus to the box.
            ToastUtil.show("");
            view.getSearchEditText().requestFocus();
        } else {//关键词不为空
            Goods_Search_Hot_New goodsSearchClick = new Goods_Search_Hot_New();
            goodsSearchClick.setAct(1);
            goodsSearchClick.setName(keyword);
            goodsSearchClick.setDescribe(keyword);
            // Remembered so that tapping the keyword layout later reopens this keyword for
            // editing.
            hotSearch = goodsSearchClick;
            // The result screen is opened first; the page then switches to the display state for
            // the same keyword.
            openSearchResult(hotSearch);
            showSearchKeyword(false, goodsSearchClick);
        }
    }

    /**
     * 初始化Presenter
     */
    @Override
    public void init() {
        //查询EditText监听
        view.getSearchEditText().setOnEditorActionListener(editorActionListener);
        // The watcher's three methods are empty, so typing itself triggers nothing.
        view.getSearchEditText().addTextChangedListener(textWatcher);

        //搜索按钮
        view.getSecondaryLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        //点击关键词进入编辑状态
        view.getLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the last searched or passed-in keyword in the edit box.
                showSearchKeyword(true, hotSearch);
            }
        });
    }

    @Override
    public void setHotSearch(Goods_Search_Hot_New goodsSearchClick) {
        // Only replaces the stored keyword; nothing on screen changes until the keyword layout is
        // tapped.
        hotSearch = goodsSearchClick;
    }

    /**
     * 处理关键词上的状态
     *
     * @param isEditState 是否是编辑状态
     * @param keyword 热门搜索记录词属性
     */
    public void showSearchKeyword(boolean isEditState, Goods_Search_Hot_New keyword) {
        String displayName = keyword.getName();
        if (isEditState) {
            // 编辑状态
            view.getLinearLayout().setVisibility(View.GONE);
            view.getSearchEditText().setFocusable(true);
            view.getSearchEditText().setFocusable(true);
            view.getSearchEditText().requestFocusFromTouch();
            // Text and cursor are set only for a non-empty name; an empty name leaves the box as
            // it is.
            if (displayName.length() > 0) {
                view.getSearchEditText().setText(displayName);
                view.getSearchEditText().setSelection(displayName.length());
            }
            // Argument 1 is used for the edit state here and 0 for the display state below.
            KeyboardUtil.switchKeyboard(view.getSearchEditText(), 1);
        } else {
            view.getLinearLayout().setVisibility(View.VISIBLE);
            view.getTextView().setText("" + displayName);
            // Writing the name into the edit box is what lets onHistoryClick search for the
            // clicked item, since search() reads the box rather than its argument.
            view.getSearchEditText().setText("" + displayName);
            KeyboardUtil.switchKeyboard(view.getSearchEditText(), 0);
        }
    }

    /**
     * 历史搜索列表中的item点击
     */
    @Override
    public void onHistoryClick(Goods_Search_Hot_New hotSearch) {
        // 修改关键词显示
        showSearchKeyword(false, hotSearch);
        //开始搜索
        search();
    }

    //搜索框键盘动作监听
    private TextView.OnEditorActionListener editorActionListener =
            new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Either the IME search action or the Enter key starts a search.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // A null event counts as key up, and an Enter key-down is ignored, so one
                        // press searches once; both are still consumed by returning true.
                        switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                            case KeyEvent.ACTION_UP:
                                search();
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                    return false;
                }
            };

    //编辑搜索框监听事件
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 进入搜索的分发方法
     *
     * @param goodsSearchClick 搜索参数
     */
    public void openSearchResult(Goods_Search_Hot_New goodsSearchClick) {
        // Only act 1 is handled; any other act value does nothing.
        int act = goodsSearchClick.getAct();
        if (act == 1) {//搜索
            KeyboardUtil.switchKeyboard(view.getSearchEditText(), 0);
            String name = goodsSearchClick.getName();
            String keyword = goodsSearchClick.getDescribe();
            // The keyword sent on is the describe field, which search() sets to the typed text.
            if (keyword == null || keyword.equals("")) {
                ToastUtil.show("");
                view.getSearchEditText().requestFocus();
            } else {//关键词不为空
                Intent newSearchResult = new Intent(activity, GoodsSearchAllActivity.class);
                Bundle bundle = new Bundle();
                if (goodsSearchClick != null) {//全部搜索
                    // The whole bean goes to the result screen as a Serializable extra under
                    // goods_search_click.
                    bundle.putSerializable("goods_search_click", goodsSearchClick);
                    newSearchResult.putExtras(bundle);
                    activity.startActivity(newSearchResult);
                }
                // After starting the result screen, passes the event name
                // linear_search_click_keyword and the keyword to StatAgent.onEvent.
                com.xckj.stat.sdk.api.StatAgent.onEvent(activity, "linear_search_click_keyword",
                        keyword);
            }
        }
    }
}
