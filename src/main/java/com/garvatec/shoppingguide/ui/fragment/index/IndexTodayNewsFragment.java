/*
 * Drives the today-news tab of the home screen: a header with logo and hot-search text, a pager of
 * category pages with a tab strip, and a popup grid for picking a category. An IndexPresenter
 * created in initViews loads data and fills views it reaches through the MainTabView getters. The
 * popup, pager and float-button views and the presenter are held in static fields set in
 * createView and initViews. This lets the static methods (reloadData, refreshAll, handlePushPage,
 * handleBackKey, togglePopup) work without an instance, but they need those calls to have run
 * first. popState records whether the popup is open.
 */
package com.garvatec.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.database.local.CurrentCidStore;
import com.garvatec.shoppingguide.model.db.Today_Classify;
import com.garvatec.shoppingguide.presenter.fpresenter.IndexPresenter;
import com.garvatec.shoppingguide.ui.activity.IndexActivity;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.view.MainTabView;
import com.garvatec.shoppingguide.ui.widget.DragFloatView;
import com.garvatec.shoppingguide.ui.widget.HackyViewPager;
import com.garvatec.shoppingguide.ui.widget.XWebView;
import com.garvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的今日资讯Fragment
 */
public class IndexTodayNewsFragment extends BaseFragment implements MainTabView , View.OnClickListener{

    // View
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;

    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;

    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;

    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;

    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;

    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    @Bind(R.id.tab)
    FrameLayout tab;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;

    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;

    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;

    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;

    //variable
    private static IndexPresenter presenter;
    /**
     * Filled in initData from the tab layout inflated into the tab frame; null before then.
     */
    private CustomTabLayout customTabLayout;


    /**
     * Static so the static popup methods can reach it. It is set in createView and, unlike the
     * ButterKnife-bound fields, is not cleared in onDestroyView.
     */
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static GridView gridTodayDeployPop;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;

    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;

    private static View viewCutLine;
    private static LinearLayout linearTitleTodayNew;
    /**
     * Popup state: 0 is closed and 1 is open. togglePopup sets it, and the deploy click handler
     * reads it to choose between opening and closing.
     */
    private static int popState;

    /**
     * Rotation of the deploy arrow, replaced with a freshly loaded animation on each toggle.
     */
    private static Animation deployRotateAnim;

    private static Animation popAnim;

    private static Animation popDismissAnim;
    /**
     * Public so other classes can reach the category pager directly; assigned in createView.
     */
    public static HackyViewPager viewPager ;

    /**
     * True only when a push started navigation and the popup views exist. Reset to false in onDestroyView().
     */
    public static boolean fromPush = false;

    /**
     * These static getters hand the float-button and cut-line views found in createView to callers
     * that hold no fragment reference.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public IndexTodayNewsFragment() {
    }

    /**
     * Uses the static presenter, so initViews must have run on some instance first.
     */
    public static void reloadData(){
        presenter.loadHotSearchWords();
    }

    /**
     * 重新加载
     */
    public static void refreshAll(){
        presenter.loadAppLogo();
        presenter.loadHotSearchWords();
        presenter.loadTodayClassify();
    }

    public static void handlePushPage(){
        // Acts only when the popup layout exists and IndexActivity flags a push navigation. The
        // result is kept in the public fromPush flag.
        fromPush = layoutTodayPop!=null && IndexActivity.pushNavigating;
        if(fromPush){
            togglePopup(false);
            List<Today_Classify> todayClassifyList = new ArrayList<Today_Classify>();
            List<Today_Classify> todayClassifies = IndexPresenter.todayClassifies;
            LogUtil.log("push-todayClassifyList-->"
                    + (todayClassifies == null ? 0 : todayClassifies.size()));

            // Stays 0 when the category list is null or empty, or when no category matches the
            // saved cid.
            int currentPage = 0;

            if (todayClassifies != null && todayClassifies.size() > 0) {
                // 取出保存的当前分类cid
                String currentCid = CurrentCidStore.getCurrentCid(layoutTodayPop.getContext());
                for (int i = 0; i < todayClassifies.size(); i++) {
                    Today_Classify classify = todayClassifies.get(i);
                    //匹配Cid
                    if (classify.getCid().equals(currentCid)) {
                        // The pager index is the category index plus one. With categories A, B, C
                        // and the saved cid equal to B's, i is 1 and page 2 is shown. The loop
                        // does not break, so on duplicate cids the last match wins.
                        currentPage = i + 1;
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + currentPage);
            // The flag is cleared before switching pages, so a later call does not handle the same
            // push again.
            IndexActivity.pushNavigating = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Used by the category grid, whose item position is passed on as the page index unchanged.
     */
    private void switchPage(int position){
        togglePopup(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns true when the key is taken. Back with the popup showing closes it and returns true,
     * back with the popup hidden returns false, and any other key code returns true.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(layoutTodayPop.isShown()) {
                togglePopup(false);
            } else {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Runs on every popup opening, so the presenter rebuilds the category list and the item
     * listener is set again each time.
     */
    private void initPopGrid(){
        // --> 初始化分类Grid
        presenter.initClassifyList();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Records a statistics event, closes the popup so it is not left open behind search, then asks
     * the presenter to open search.
     */
    private void onSearchClicked() {
        com.xckj.stat.sdk.api.StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        togglePopup(false);
        presenter.openSearch();
    }

    /**
     * The title is stored under the key "tag" in the fragment arguments.
     */
    public static IndexTodayNewsFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opening always plays the arrow and grid animations and sets popState to 1. Closing does
     * nothing unless the popup is shown. reset() on the old rotation needs deployRotateAnim to be
     * non-null; that field is first assigned in the deploy click handler in initData.
     */
    private static void togglePopup(boolean open) {
        Context context = layoutTodayPop.getContext();
        if (open) {
            // 展开
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployRotateAnim);

            layoutTodayPop.setVisibility(View.VISIBLE);
            // 弹出动画
            popAnim = AnimationUtils.loadAnimation(context, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);

            tvTodayChoseType.setVisibility(View.VISIBLE);

            popState = 1;

        }else {
            // Closing a hidden popup is a no-op, which lets handlePushPage, switchPage and
            // onSearchClicked call this without checking first.
            if (layoutTodayPop.isShown()) {
                // 收起
                deployRotateAnim.reset();
                deployRotateAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(deployRotateAnim);

                // 关闭动画
                popAnim = AnimationUtils.loadAnimation(context, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnim);
                popDismissAnim = AnimationUtils.loadAnimation(context, R.anim.anim_pop_layout_dismiss);
                // The layout is hidden only when the grid's dismiss animation ends, so it stays
                // visible while the grid animates out. The chosen-type text hides as soon as that
                // animation starts.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // popState drops to 0 right away, not when the dismiss animation ends.
                popState = 0;
            }
        }
    }

    /**
     * 页面激活状态变化的接口
     */
    public interface VisibilityListener {
        void onActiveChanged(boolean currentActive);
    }

    /**
     * When non-null, it is told true by dispatchLazyLoad and false by onInvisible.
     */
    private VisibilityListener listener;

    /**
     * The end statistics tag is logged only if data was loaded, pairing with the start tag logged
     * in dispatchLazyLoad.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (listener != null) {
            listener.onActiveChanged(false);
        }
        if (hasLoadedData){
            LogUtil.log("STAT_LOG_TAG-END->tab_today");
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Needs the ButterKnife fields bound in onCreateView, the statics set in createView and the
     * presenter from initViews.
     */
    @Override
    protected void initData() {

        // Inflated with attachToRoot false so the tab frame's layout params apply, then added by
        // hand. The tab layout is looked up inside it afterwards.
        View tabLayoutRoot = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_indicator_custom_tab_new, tab,
                false);
        tab.addView(tabLayoutRoot);

        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        presenter.loadAppLogo();
        presenter.loadHotSearchWords();
        presenter.initTabs();
        presenter.loadAdPopularize();

        linearTitleTodayRec.setOnClickListener(this);

        // The popup starts closed each time the views are set up.
        popState = 0;

        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This animation is only attached, not started, and togglePopup resets and
                // replaces it right away. It does give deployRotateAnim a value before togglePopup
                // calls reset() on it.
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployRotateAnim);
                // 根据popState展开或收起分类弹窗
                if(popState == 0){
                    initPopGrid();

                    togglePopup(true);
                }else if (popState == 1){
                    togglePopup(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        // A transparent background lets the views behind the effects web view show through.
        web_wg_index_effects.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The presenter is static, so creating a new fragment instance replaces the presenter used by
     * the static methods.
     */
    @Override
    public void initViews() {
        // --> 初始化presenter
        presenter = new IndexPresenter(this);
    }

    /**
     * Binding uses the view returned by super.onCreateView, and the bound fields stay null until
     * this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        //butterknife的初始化操作
        ButterKnife.bind(this, v);
        LogUtil.log("Frag_status------->","onCreateView");
        return v;
    }

    /**
     * These getters implement MainTabView so the presenter, which receives this fragment in
     * initViews, can reach and fill the views.
     */
    @Override
    public LinearLayout getLinearLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getTextView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the static view fields from the inflated layout. These lookups use plain
        // findViewById, so a missing id yields null instead of the error a bound field would
        // raise.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);

        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);

        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);

        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);

        viewPopClose = rootView.findViewById(R.id.view_pop_close);

        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);

        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getImageView() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void dispatchLazyLoad() {
        super.dispatchLazyLoad();
        LogUtil.log("STAT_LOG_TAG-START->tab_today");
        if (listener != null) {
            listener.onActiveChanged(true);
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        // After unbinding, the bound fields are null, but the static views and the presenter stay
        // set.
        super.onDestroyView();
        //执行butterknife的解绑的操作
        ButterKnife.unbind(this);
        LogUtil.log("Frag_status------->", "onDestroyView");
        // Resets the saved category cid to "-1" and clears fromPush, so a later push page lookup
        // starts without a stale selection.
        CurrentCidStore.setCurrentCid(activity.getApplicationContext(),"-1");
        fromPush = false;
    }


    @Override
    public BaseFragment getBaseFragment() {
        return this;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public View getCutLineIndicatorView() {
        return viewCutLineIndicator;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getFloatAdImageView() {
        return imageFloatIndexAd;
    }

    /**
     * Only the search row is handled; it is the one view registered with this listener in
     * initData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.linear_title_search_rec:
                onSearchClicked();
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->","onResume");
    }
}
