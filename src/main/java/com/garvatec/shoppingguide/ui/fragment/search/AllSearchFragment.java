/*
 * A search-screen fragment that hands its search box and related views to a SearchAllPresenter and
 * offers text from the system clipboard as a search. initViews creates the presenter, initData
 * wires the back button and marks the fragment initialized, and loadData calls presenter.init only
 * when BaseFragment's visible and initialized flags are both set. onStop checks the clipboard and
 * starts a statistics page, and it sets the resumed flag so that onResume checks the clipboard
 * again; onInvisible ends the page and clears the flag. Both a confirmed clipboard prompt and
 * setSearchKeyword build a Goods_Search_Hot_New item with act 1 and pass it to
 * presenter.onHistoryClick.
 */
package com.garvatec.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.database.config.AppConfig;
import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.garvatec.shoppingguide.presenter.fpresenter.SearchAllPresenter;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.view.SearchView;
import com.garvatec.shoppingguide.ui.widget.CleanableEditText;
import com.garvatec.shoppingguide.ui.widget.dialog.LoadingDialog;
import com.garvatec.shoppingguide.util.common.ClipboardHelper;
import com.garvatec.shoppingguide.util.common.KeyboardUtil;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * 搜索界面
 * AllSearchFragment
 */
public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, SearchView {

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
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    /**
     * Set in initViews. loadData and setSearchKeyword call it with no null check, while the
     * dialog's positive button checks it first.
     */
    private AllSearchPresenter presenter;
    private static String TAG = AllSearchFragment.class.getSimpleName();
    /**
     * Set true in onStop and false in onInvisible, so onResume checks the clipboard only after the
     * fragment has been stopped and not hidden since.
     */
    private boolean resumed = false;


    /**
     * 初始化Fragment
     */
    public static AllSearchFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        // The keyword is stored under "category_tag", but nothing in this class reads the argument
        // back.
        args.putString("category_tag", keyword);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 系统剪切板操作
     */
    private void restoreClipboardKeyword() {
        // Holds the last clipboard text already offered, which keeps the same text from being
        // offered twice.
        String appConfigKeyword = AppConfig.getClipboardKeyword(activity.getApplicationContext());
        String clipboardKeyword = ClipboardHelper.getClipboardText(activity);
        // Example: the stored keyword is "bag" and the clipboard holds "shoes", so the dialog
        // shows and "shoes" is saved. On the next check the two match and nothing shows until the
        // clipboard changes. A null or empty clipboard never prompts.
        if (!appConfigKeyword.equals(clipboardKeyword) && clipboardKeyword != null && !clipboardKeyword.equals("")) {
            showSearchDialog(clipboardKeyword);
            // The keyword is saved whether or not the user later confirms, so pressing the
            // negative button also stops this text from being offered again.
            AppConfig.setClipboardKeyword(activity.getApplicationContext(), clipboardKeyword);
        }
    }

    /**
     * 链接搜索提示框
     */
    private void showSearchDialog(final String keyword) {
        // A detached fragment has no activity to host the dialog, so the prompt is skipped
        // silently.
        if (activity == null) {
            return;
        }
        String dialogTip = "" + keyword + "";
        SpannableString span = new SpannableString(dialogTip);
        try {
            // The coloured range runs from offset 6 to two characters before the end.
            // Color.parseColor throws IllegalArgumentException for a colour it cannot parse, and
            // setSpan throws IndexOutOfBoundsException when the range does not fit the text. Both
            // are caught, so the dialog still appears.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("")),
                    6, dialogTip.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            // no usable highlight colour or range here: the tip shows unhighlighted
        }
        LoadingDialog.AlertDialogBuilder builder = new LoadingDialog.AlertDialogBuilder(activity);
        builder.setMessage(span);
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The dialog is dismissed first. The keyword is then wrapped as a search item
                // whose name and description are both the keyword, and it goes through the same
                // presenter path as a history tap.
                dialogInterface.dismiss();
                Goods_Search_Hot_New searchItem = new Goods_Search_Hot_New();
                searchItem.setAct(1);
                searchItem.setName(keyword);
                searchItem.setDescribe(keyword);
                if (presenter != null) {
                    presenter.onHistoryClick(searchItem);
                }
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The negative button only closes the dialog and runs no search.
                dialogInterface.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 不可见时调用
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // hasLoadedData comes from BaseFragment, and onPageEnd is sent only when it is set. It
        // pairs with the onPageStart call in onStop.
        if (hasLoadedData) {
            StatAgent.onPageEnd();
        }
        // Clearing the flag stops onResume from re-checking the clipboard until the next onStop.
        resumed = false;
    }

    @Override
    protected void loadData() {
        // Both flags must be set. This class has no loaded flag, so every call that passes this
        // guard runs presenter.init again.
        if (!isVisibleToUser || !isInitialized) {
            return;
        }
        presenter.init();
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
        // isInitialized is set before loadData so that the call below passes the initialized
        // check. It still returns early while the fragment is not visible to the user.
        isInitialized = true;
        loadData();
    }

    @Override
    public void initViews() {
        // loadData and setSearchKeyword use this presenter without a null check, so they need this
        // call to have run first.
        presenter = new SearchAllPresenter(this);
    }

    /**
     * 返回搜索关键词
     */
    public String getSearchKeyword() {
        if (edtSearchKeyword != null) {
            // Leading and trailing spaces are trimmed, so "  shoes " becomes "shoes". An unbound
            // view gives "".
            return ("" + edtSearchKeyword.getText().toString()).trim();
        }
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view from BaseFragment is bound by ButterKnife, which fills the @Bind fields through
        // AllSearchFragment$$ViewBinder. These fields are null before this call and after
        // onDestroyView.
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
        // Passing false for attachToRoot lets the caller attach rootView to the container itself.
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    public void setSearchKeyword(String content) {
        // Null or empty content does nothing. Otherwise the text goes into both the edit box and
        // the text view, and the cursor is placed at the end; for "tea" the selection is 3. The
        // search then runs through onHistoryClick. This needs the views bound and the presenter
        // set.
        if (content != null && !content.equals("") && content.length() > 0) {
            Goods_Search_Hot_New searchItem = new Goods_Search_Hot_New();
            searchItem.setAct(1);
            searchItem.setName(content);
            searchItem.setDescribe(content);
            edtSearchKeyword.setText(content);
            tvSearchKeyword.setText(content);
            edtSearchKeyword.setSelection(content.length());
            presenter.onHistoryClick(searchItem);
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
        // 通过系统剪切板搜索关键词
        restoreClipboardKeyword();
        // Setting the flag after the clipboard check means the onResume that follows runs
        // restoreClipboardKeyword as well.
        resumed = true;
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearLayout() {
        // Returns the layout behind the keyword text view, not the layout behind the edit box.
        return linearSearchTvBac;
    }

    @Override
    public LinearLayout getSecondaryLinearLayout() {
        // The search-icon layout, exposed so the presenter can use it.
        return linearRightIconSearchAll;
    }

    @Override
    public TextView getTextView() {
        return tvSearchKeyword;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a first resume the flag is still false, so the clipboard is not checked.
        if (resumed) {
            restoreClipboardKeyword();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every @Bind field, so view-interface getters return null
        // from this point on.
        ButterKnife.unbind(this);
    }
}
