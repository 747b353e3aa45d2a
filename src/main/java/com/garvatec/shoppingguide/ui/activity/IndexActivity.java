/*
 * Runs the app's main screen: a pager that does not swipe, holding four fragment pages, paired
 * with a bottom radio group, plus ad, welcome and others-bought overlays whose views reach an
 * IndexPresenter through getters. The presenter is created in initListeners and must exist before
 * onCreate and initViews call it. initViews looks up the views, builds the pages and asks the
 * presenter to load data. Static copies of the pager, tab buttons and layouts let the static click
 * methods switch pages from key handling and push routing, and they stay valid only between
 * initViews and onDestroy. onResume and onPause start and stop a delayed refresh, and push intents
 * arriving through onCreate or onNewIntent select a page.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.aapush.PushService;
import com.garvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.garvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.garvatec.shoppingguide.database.local.CurrentCidStore;
import com.garvatec.shoppingguide.database.local.RefreshIntervalStore;
import com.garvatec.shoppingguide.presenter.apresenter.IndexPresenterImpl;
import com.garvatec.shoppingguide.presenter.apresenter.contract.IndexPresenter;
import com.garvatec.shoppingguide.ui.activity.view.IndexView;
import com.garvatec.shoppingguide.ui.activity.base.ActivityCollector;
import com.garvatec.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.garvatec.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.garvatec.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.garvatec.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.garvatec.shoppingguide.ui.widget.CircleImageView;
import com.garvatec.shoppingguide.ui.widget.NoScrollViewPager;
import com.garvatec.shoppingguide.ui.widget.toast.ToastUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类名：IndexActivity
 * 描述：首页
 */
public class IndexActivity extends BaseIndexActivity implements IndexView {
    /**
     * 底部导航布局
     */
    @Bind(R.id.index_radio_group)
    RadioGroup indexRadioGroup;
    /**
     * 【今日上新】消息提醒
     */
    @Bind(R.id.linear_index_tab_notification1)
    LinearLayout linearIndexTabNotification1;
    /**
     * 消息提醒
     */
    @Bind(R.id.linear_index_tab_notification2)
    LinearLayout linearIndexTabNotification2;
    /**
     * 【咚咚抢】消息提醒
     */
    @Bind(R.id.linear_index_tab_notification3)
    LinearLayout linearIndexTabNotification3;
    /**
     * 【小编说】消息提醒
     */
    @Bind(R.id.linear_index_tab_notification4)
    LinearLayout linearIndexTabNotification4;
    /**
     * 【个人中心】消息提醒
     */
    @Bind(R.id.linear_index_tab_notification5)
    LinearLayout linearIndexTabNotification5;
    /**
     * 广告提醒图片
     */
    @Bind(R.id.image_index_ad_reminder)
    ImageView imageIndexAdReminder;
    /**
     * 广告提醒图片关闭
     */
    @Bind(R.id.image_index_ad_close)
    ImageView imageIndexAdClose;
    /**
     * 广告提醒图片关闭布局
     */
    @Bind(R.id.linear_index_ad_close)
    LinearLayout linearIndexAdClose;
    /**
     * 广告提醒图片根布局
     */
    @Bind(R.id.relative_index_ad_base)
    RelativeLayout relativeIndexAdBase;
    /**
     * 欢迎页
     */
    @Bind(R.id.relative_index_welcome_base)
    RelativeLayout relative_index_welcome_base;
    /**
     * 欢迎页图片
     */
    @Bind(R.id.image_index_welcome_reminder)
    ImageView image_index_welcome_reminder;
    /**
     * 欢迎页关闭按钮布局
     */
    @Bind(R.id.linear_index_welcome_close)
    LinearLayout linear_index_welcome_close;
    /**
     * 欢迎页关闭按钮
     */
    @Bind(R.id.image_index_welcome_close)
    ImageView image_index_welcome_close;
    /**
     * 是否初始化过
     */
    private boolean initialized = false;
    /**
     * 适配器
     */
    private BaseFragmentAdapter pagerAdapter;
    /**
     * tab数组
     */
    private String[] tabNames;
    /**
     * Most recently created instance, set in onCreate and cleared in onDestroy. The static click
     * methods and handlePushIntent read it for stat events and the application context, so it must
     * be set before either runs.
     */
    private static Activity activity;
    /**
     * tab分类选择监听事件
     */
    private TabSelectListener tabListener;

    /**
     * Receives the page index of the bottom tab that becomes checked, from 0 for the first radio
     * button to 3 for the fifth, matching the pager order.
     */
    public interface TabSelectListener {
        void onTabSelected(int tabCategory);
    }
    /**
     * 定时刷新handler
     */
    Handler handler = new Handler();
    /**
     * 定时刷新任务
     */
    private RefreshTask refreshTask = new RefreshTask();

    /**
     * Each posting runs presenter.refresh once. onResume schedules it on handler and onPause
     * removes it.
     */
    class RefreshTask implements Runnable {
        @Override
        public void run() {
            presenter.refresh();
        }
    }


    public IndexActivity() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Intent getIntentData() {
        return intent;
    }

    @Override
    public CircleImageView getOtherBuyGoodsPic() {
        return otherBuyGoodsPic;
    }

    /**
     * Static so the static click methods can switch pages. It is assigned in initViews and cleared
     * in onDestroy, so those methods need initViews to have run first.
     */
    public static NoScrollViewPager viewPager;
    @Override
    public NoScrollViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public RelativeLayout getAdBaseLayout() {
        return relativeIndexAdBase;
    }

    @Override
    public ImageView getAdReminderImage() {
        return imageIndexAdReminder;
    }

    @Override
    public LinearLayout getAdCloseLayout() {
        return linearIndexAdClose;
    }

    @Override
    public RelativeLayout getWelcomeBaseLayout() {
        return relative_index_welcome_base;
    }

    @Override
    public ImageView getWelcomeReminderImage() {
        return image_index_welcome_reminder;
    }

    @Override
    public LinearLayout getWelcomeCloseLayout() {
        return linear_index_welcome_close;
    }

    private IndexPresenter presenter;
    /**
     * Filled in initViews, so a second initViews call on the same instance would append another
     * four pages.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Set to true by type-6 push routing and set back to false by an intent without push data. It
     * is public and static, so it can be read without an instance.
     */
    public static boolean pushNavigating = false;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The static fields assigned here replace any set by an earlier instance. presenter.init
        // runs only after they are all set, so getters such as getViewPager and
        // getOtherBuyGoodsPic already return these views when the presenter starts.
        primaryColor = getResources().getColor(R.color.color_primary_statusbar);
        drawerLayout = (RelativeLayout) findViewById(R.id.drawer_layout);
        otherBuyBase = (LinearLayout) findViewById(R.id.layout_other_buy_base);
        otherBuyLinear = (LinearLayout) findViewById(R.id.linear_other_buy_base);
        otherBuyGoodsPic = (CircleImageView) findViewById(R.id.img_others_buy_goods_pic);
        otherBuyRemind = (TextView) findViewById(R.id.tv_other_buy_remind);
        viewPager = (NoScrollViewPager) findViewById(R.id.index_view_pager);
        radioTab1 = (RadioButton) findViewById(R.id.index_radio1);
        radioTab3 = (RadioButton) findViewById(R.id.index_radio3);
        radioTab4 = (RadioButton) findViewById(R.id.index_radio4);
        radioTab5 = (RadioButton) findViewById(R.id.index_radio5);
        presenter.init();
        tabNames = getResources().getStringArray(R.array.index_tab_name);
        // The order of this list fixes each page index: 0 IndexTodayNewsFragment, 1
        // IndexDdqFragment, 2 IndexEditorSayFragment, 3 IndexPersonalFragment. click1 to click5,
        // onKeyDown and the tab listener all depend on it, and tabNames is paired with it by
        // position.
        fragments.add(IndexTodayNewsFragment.newInstance("今日上新"));
        fragments.add(IndexDdqFragment.newInstance("咚咚抢"));
        fragments.add(IndexEditorSayFragment.newInstance("小编说"));
        fragments.add(IndexPersonalFragment.newInstance("我的"));
        //viewpager 设置适配器、预加载界面个数
        pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        pagerAdapter.setData(Arrays.asList(tabNames), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // ViewPager keeps this many pages on each side of the current one. With four pages, a
        // limit of 5 keeps every page alive, so switching tabs never tears one down.
        viewPager.setOffscreenPageLimit(5);

        // These run once the pager has its adapter and starts on page 0, so the presenter sees the
        // full page list.
        presenter.initPageData();
        presenter.initExtraData();

        initialized = true;
        //初始化广告提醒
        presenter.initAdReminder();
        //初始化欢迎页
        presenter.initWelcome();


        //监听底部导航栏点击
        indexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This reads the group's checked id instead of checkedId, and the two agree inside
                // the callback. A cleared group reports -1, matches no case and does nothing.
                switch (group.getCheckedRadioButtonId()) {
                    // The button ids map to categories 0 to 3 with no second button: index_radio3
                    // gives 1 and index_radio5 gives 3. The first tab leaves the others-bought
                    // layout as it is, while the other three hide it.
                    case R.id.index_radio1:
                        if (tabListener != null) {
                            tabListener.onTabSelected(0);
                        }
                        break;
                    case R.id.index_radio3:
                        otherBuyBase.setVisibility(View.GONE);//其他人的购物
                        if (tabListener != null) {
                            tabListener.onTabSelected(1);
                        }
                        break;
                    case R.id.index_radio4:
                        otherBuyBase.setVisibility(View.GONE);//其他人的购物
                        if (tabListener != null) {
                            tabListener.onTabSelected(2);
                        }
                        break;
                    case R.id.index_radio5:
                        otherBuyBase.setVisibility(View.GONE);//其他人的购物
                        if (tabListener != null) {
                            tabListener.onTabSelected(3);
                        }
                        break;
                }
            }
        });
        // 获取测试设备ID
        Log.d("BaiduMobStat", "Test DeviceId : " + StatService.getTestDeviceId(getApplicationContext()));
    }

    @Override
    public void initListeners() {
        // This is the only place presenter is created. onCreate, initViews and onPause call it
        // without a null check, so this must run before any of them.
        presenter = new IndexPresenterImpl(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initAfterView() {

    }

    /**
     * Static so the static click methods can reach them. They hold the views from the latest
     * initViews call until onDestroy clears them.
     */
    private static RelativeLayout drawerLayout;
    private static LinearLayout otherBuyBase;
    private static LinearLayout otherBuyLinear;
    private static CircleImageView otherBuyGoodsPic;
    private static TextView otherBuyRemind;

    /**
     * Time of the last back press that showed the exit toast on page 0, in epoch milliseconds, and
     * 0 until the first one.
     */
    private long lastBackTime;
    /**
     * Read from resources in initViews. Each click method paints drawerLayout with it on every
     * page switch.
     */
    private static int primaryColor;

    private static RadioButton radioTab1;
    private static RadioButton radioTab3;
    private static RadioButton radioTab4;
    private static RadioButton radioTab5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is set before handlePushIntent because push routing reads
        // activity.getApplicationContext and click1 passes activity to the stat event.
        activity = this;
        // Routes the launch intent held in the inherited intent field. handlePushIntent
        // dereferences its argument directly, so that field must be non-null here.
        handlePushIntent(intent, "onCreate");
        //初始化应用名
        presenter.initAppName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //启动推送服务
        PushService.instance.start(getApplicationContext());

        LogUtil.log("indexAc--onResume");

        // A value of 0 means no refresh interval is configured. Any other value is in seconds.
        long intervalTime = RefreshIntervalStore.getInterval(getApplicationContext());
        LogUtil.log("indexAc--intervalTime--" + intervalTime);
        if (intervalTime != 0) {
            //启动定时器
            if (presenter != null) {
                handler.removeCallbacks(refreshTask);
                // The interval is multiplied by 1000 to get milliseconds, so 30 schedules one
                // refresh 30000 ms after resuming. The removeCallbacks just before it keeps
                // repeated resumes from stacking several pending tasks.
                handler.postDelayed(refreshTask, RefreshIntervalStore.getInterval(getApplicationContext()) * 1000);
            }
        } else {
            //如果配置表查询无配置信息刷新间隔，则直接执行一次刷新
            if (presenter != null) {
                presenter.refreshDirectly();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.log("indexAc--onPause");
        com.xckj.stat.sdk.api.StatAgent.end();
        // Cancels a refresh still pending from onResume, so none runs while the screen is paused.
        handler.removeCallbacks(refreshTask);
        presenter.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, and the inherited intent field makes
        // getIntentData return it. Both are updated before routing reads the intent.
        setIntent(intent);
        this.intent = intent;
        handlePushIntent(intent, "onNewIntent");
    }

    /**
     * 点击【今日上新】
     *
     * @param v
     */
    public static void click1(View v) {
        // v is never read, so callers may pass null, as handlePushIntent does.
        drawerLayout.setBackgroundColor(primaryColor);
        // Passing false switches to the page without the scroll animation.
        viewPager.setCurrentItem(0, false);
        com.xckj.stat.sdk.api.StatAgent.onEvent(activity, "rbtn_click_index_bottom_tab", "tab_jin_ri_shang_xin");
        // Checking the button fires the group listener set in initViews, which passes the page
        // index to tabListener. If the button is already checked, nothing fires. click3 to click5
        // work the same way for their buttons.
        radioTab1.setChecked(true);
    }

    public static void click2(View v) {

    }

    /**
     * 点击【咚咚抢】
     *
     * @param v
     */
    public static void click3(View v) {
        drawerLayout.setBackgroundColor(primaryColor);
        viewPager.setCurrentItem(1, false);
        radioTab3.setChecked(true);
    }

    /**
     * 点击【小编说】
     *
     * @param v
     */
    public static void click4(View v) {
        drawerLayout.setBackgroundColor(primaryColor);
        viewPager.setCurrentItem(2, false);
        radioTab4.setChecked(true);
    }

    /**
     * 点击【我的】
     *
     * @param v
     */
    public static void click5(View v) {
        drawerLayout.setBackgroundColor(primaryColor);
        viewPager.setCurrentItem(3, false);
        // Only click1 and click5 report a stat event. Both pass the static activity, so it must
        // still be set.
        com.xckj.stat.sdk.api.StatAgent.onEvent(activity, "rbtn_click_index_bottom_tab", "tab_wo_de");
        radioTab5.setChecked(true);
    }

    @Override
    public LinearLayout getOtherBuyBaseLayout() {
        return otherBuyBase;
    }

    @Override
    public LinearLayout getOtherBuyLayout() {
        return otherBuyLinear;
    }


    /**
     * 返回键：首页两秒内连按两次退出，其他页面回到首页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.log("index_activity_onKeyDown--->" + keyCode);
        // Each page's fragment gets the key first through its static handler, and a true result
        // consumes it. Otherwise a back press on pages 1 to 3 returns to page 0 through click1,
        // and on page 0 it takes a second press to exit.
        if (viewPager.getCurrentItem() == 0) {
            //监听首页key事件
            if (IndexTodayNewsFragment.handleBackKey(keyCode, event)) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Example: lastBackTime starts at 0, so the first press always shows the toast and
                // stores the time, say 10000. A second press at 11500 is 1500 ms later, not over
                // 2000, and exits. A press at 12500 instead shows the toast again and restarts the
                // window.
                if (System.currentTimeMillis() - lastBackTime > 2000) {
                    ToastUtil.show("再按一次就退出");
                    lastBackTime = System.currentTimeMillis();
                    return true;
                } else {
                    exitApp();
                    return true;
                }
            }
        } else if (viewPager.getCurrentItem() == 1) {//【咚咚抢】
            //监听分类key事件
            if (IndexDdqFragment.handleKeyEvent(keyCode, event)) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // indexRadioGroup is passed only as a View argument, which click1 ignores.
                click1(indexRadioGroup);
                return true;
            }
        } else if (viewPager.getCurrentItem() == 2) {//【小编说】
            //监听分类key事件
            if (IndexEditorSayFragment.handleKeyEvent(keyCode, event)) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                click1(indexRadioGroup);
                return true;
            }
        } else if (viewPager.getCurrentItem() == 3) {//【我的】
            //监听分类key事件
            if (IndexPersonalFragment.isNotBackKey(keyCode, event)) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                click1(indexRadioGroup);
                return true;
            }
        }
        // Keys that no branch consumed, and any key while the page index is outside 0 to 3, go to
        // the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    /**
     * The "-1" stored here matches the value handlePushIntent writes when an intent carries no
     * push data. The inherited intent is cleared before the activities are finished.
     */
    public void exitApp() {
        PushService.instance.start(getApplicationContext());
        //清空之前的currentCid 只记录最近一次的currentCid
        CurrentCidStore.setCurrentCid(getApplicationContext(), "-1");
        intent = null;
        ActivityCollector.finishAll();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.log("Stat--END-onDestroy");
        com.xckj.stat.sdk.api.StatAgent.end();
        //清空intent引用
        intent = null;
        // Clearing the statics releases the views and this instance. After this, the click methods
        // and handlePushIntent must not run until a new instance sets the statics again.
        activity = null;
        viewPager = null;
        drawerLayout = null;
        otherBuyBase = otherBuyLinear = null;
        otherBuyGoodsPic = null;
        otherBuyRemind = null;
        radioTab1 = radioTab3 = radioTab4 = radioTab5 = null;
    }

    /**
     * An intent counts as a push only when it carries both the INTENT_FROM_TYPE string and an
     * IntentDataBean. An intent with both extras but another from-type changes nothing. An intent
     * missing either extra clears pushNavigating and resets the stored cid to "-1".
     */
    private void handlePushIntent(Intent intentPush, String intentType) {
        LogUtil.log("push_index_activity-intent_type->" + intentType);
        String intentFromType = intentPush.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intentPush.getSerializableExtra("intentBean");

        LogUtil.log("push_index_activity-intent_from_type->" + intentFromType);
        //检查是否有推送过来的页面内容
        if (intentFromType != null && intentBean != null) {
            if (intentFromType.equals("intent_tag_push_start")) {
                LogUtil.log("push_index_activity-intent_param->" + intentBean.getUrl());
                // For type 3, the bean's url picks the page: "Ddq" opens page 1, "EditorSay" opens
                // page 2 and anything else opens page 0. Type 6 opens page 0 as a push navigation,
                // stores the url as the current cid and hands over to IndexTodayNewsFragment.
                // Other types are ignored.
                switch (intentBean.getType()) {
                    case 3:
                        if (intentBean.getUrl().equals("Ddq")) {
                            //点击【咚咚抢】
                            IndexActivity.click3(null);
                        } else if (intentBean.getUrl().equals("EditorSay")) {
                            //点击【小编说】
                            IndexActivity.click4(null);
                        } else {
                            //点击【今日上新】
                            IndexActivity.click1(null);
                        }
                        break;
                    case 6:
                        pushNavigating = true;
                        IndexActivity.click1(null);
                        //记录最新的消息currentCid
                        CurrentCidStore.setCurrentCid(activity.getApplicationContext(), intentBean.getUrl());
                        IndexTodayNewsFragment.handlePushPage();
                        break;
                    default:
                        break;
                }
            }
        } else {
            //push状态改掉
            pushNavigating = false;
            //清空之前的currentCid 只记录最近一次的currentCid
            CurrentCidStore.setCurrentCid(activity.getApplicationContext(), "-1");
        }
    }
}
