/*
 * Drives the home screen: it builds the tab pager, loads the app logo from the cached config row,
 * and fetches hot search words and a floating promotional ad. The pager always keeps a default
 * "上新" tab and adds one tab for each category, taken from the local table or from the server.
 * tabTitles and fragments are parallel lists (the title at index i belongs to the fragment at
 * index i), and tabItems is rebuilt from tabTitles after every change. initTabs must run before
 * loadTodayClassify or loadTodayTabs, because pagerAdapter is created there. loadAdPopularize sets
 * popularizeInfo, which showAdFromServer and openAdTarget read later; network results arrive on
 * the main thread through observeOn.
 */
package com.garvatec.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.garvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.garvatec.shoppingguide.adapter.ClassifyTabAdapter;
import com.garvatec.shoppingguide.cache.prefs.ClassifyLoadState;
import com.garvatec.shoppingguide.database.AdPopularizeDao;
import com.garvatec.shoppingguide.database.AppConfigDao;
import com.garvatec.shoppingguide.database.GoodsSearchDao;
import com.garvatec.shoppingguide.database.TodayClassifyDao;
import com.garvatec.shoppingguide.database.source.AdPopularizeDataSource;
import com.garvatec.shoppingguide.database.source.AppConfigDataSource;
import com.garvatec.shoppingguide.database.source.GoodsSearchDataSource;
import com.garvatec.shoppingguide.database.source.TodayClassifyDataSource;
import com.garvatec.shoppingguide.model.AdPopularizeInfoBean;
import com.garvatec.shoppingguide.model.AdPopularizeListBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.db.Ad_Popularize_Data;
import com.garvatec.shoppingguide.model.db.App_Config;
import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.garvatec.shoppingguide.model.db.Today_Classify;
import com.garvatec.shoppingguide.model.response.ResponseAdPopularize;
import com.garvatec.shoppingguide.model.response.ResponseSearchHot;
import com.garvatec.shoppingguide.model.response.ResponseTodayClassify;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.garvatec.shoppingguide.ui.activity.IndexActivity;
import com.garvatec.shoppingguide.ui.activity.WebViewAdActivity;
import com.garvatec.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.garvatec.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.garvatec.shoppingguide.ui.fragment.view.MainTabView;
import com.garvatec.shoppingguide.ui.widget.tablayout.RushBuyRoundTab;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.time.TimeUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexPresenter {
  private MainTabView view;
  /**
   * Hot words whose assign is not 1, rebuilt on each successful hot-word response and written to
   * hotSearchDao after the old rows are deleted.
   */
  private ArrayList<Goods_Search_Hot_New> searchHotWords;
  private AppConfigDataSource appConfigDao;
  private App_Config appConfig;
  private TodayClassifyDataSource todayClassifyDao;
  private GoodsSearchDataSource hotSearchDao;
  /**
   * Tab strip items, always rebuilt one per entry of tabTitles before the strip is rebound to the
   * pager.
   */
  private List<RushBuyRoundTab> tabItems = new ArrayList<>();
  /**
   * The emphasized hot word (assign == 1) shown in the search text view and passed to the search
   * screen; it starts as an empty bean so openSearch can detect a missing name.
   */
  private Goods_Search_Hot_New searchWord = new Goods_Search_Hot_New();
  private Activity activity;
  private Context context;
  /**
   * Index 0 holds the IndexTodayNewsArrivalFragment added in initTabs; both removal routines keep
   * that entry and drop the category fragments after it.
   */
  private List<BaseFragment> fragments = new ArrayList<>();
  private BaseFragmentAdapter pagerAdapter;
  /**
   * Guards loadTodayClassify so a call made while a server request is in flight is ignored; every
   * completion path resets it to false.
   */
  private boolean classifyLoading = false;
  /**
   * Static, so the last loaded category list is shared by every presenter instance and any other
   * class reading it.
   */
  public static List<Today_Classify> todayClassifies = new ArrayList<>();
  private List<String> tabTitles = new ArrayList<>();
  private ClassifyTabAdapter classifyAdapter;
  private ResponseAdPopularize.AdPopularizeDataBean popularizeData;
  private AdPopularizeInfoBean popularizeInfo;
  private List<AdPopularizeListBean> popularizeList = new ArrayList<>();
  private List<Ad_Popularize_Data> adPopularizeData = new ArrayList<>();
  private AdPopularizeDataSource adPopularizeDao;
  /**
   * Rows of ad_type 90002 from the local table, ordered by show_time; they supply the saved
   * counters and timestamps for merging and the list the ad is picked from.
   */
  private List<Ad_Popularize_Data> cachedAdData = new ArrayList<>();

  public IndexPresenter(MainTabView view) {
    this.view = view;
    adPopularizeDao = new AdPopularizeDao();
    activity = view.getHostActivity();
    context = activity.getApplicationContext();
    appConfigDao = new AppConfigDao();
    todayClassifyDao = new TodayClassifyDao();
    hotSearchDao = new GoodsSearchDao();
  }

  private void showAdImage(int designWidth, final Ad_Popularize_Data adPopularizeBean) {
    if (adPopularizeBean.getImg_url() != null) {
      // The row's stored show count is raised by one on each display; the new value is computed
      // from the bean passed in, whose own field is not changed.
      String where = "ad_id=" + adPopularizeBean.getAd_id();
      ContentValues values = new ContentValues();
      values.put("show_time", adPopularizeBean.getShow_time() + 1);
      adPopularizeDao.updateAd(values, where);
      // Scales the design width from a 720px-wide layout to the screen, e.g. screen 1080,
      // designWidth 200: 1080/720 = 1.5, 1.5*200 + 0.5 = 300.5, rounded to 301px.
      int imgWidth = (int) Math.round(
          (double) (DensityUtil.getScreenWidth(context) / 720.0F) * designWidth + 0.5);
      RelativeLayout.LayoutParams imgParams =
          new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
              RelativeLayout.LayoutParams.WRAP_CONTENT);
      imgParams.width = imgWidth;
      view.getFloatAdImageView().setLayoutParams(imgParams);
      view.getDragFloatView().setVisibility(View.VISIBLE);
      //上方间距
      int top = DensityUtil.dpToPx(context, 50.0);
      //计算view的坐标
      int[] location = new int[2];
      View viewCutLineIndicator = view.getCutLineIndicatorView();
      // Places the float view 50dp below the indicator's on-screen y; with no indicator view it
      // stays where it already is.
      if (viewCutLineIndicator != null) {
        viewCutLineIndicator.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        LogUtil.log("top--viewCutLineIndicator---" + x + "he" + y);
        view.getDragFloatView().moveTo(0, top + y);
      }
      // The listener captures this bean, so a click opens this ad's target even if another ad is
      // picked later.
      view.getDragFloatView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          openAdTarget(adPopularizeBean.getContent_type(), adPopularizeBean.getContent());
        }
      });
      String imageUrl = adPopularizeBean.getImg_url();
      com.bumptech.glide.Glide.with(context)
          .load(imageUrl)
          .crossFade()
          .into(view.getFloatAdImageView());
    } else {
      // An ad row with no image URL hides the float view instead of showing an empty frame.
      hideAdView();
    }
  }

  private void openAdTarget(int contentType, String content) {
    // Unless close_after is 3, a click also dismisses the floating ad.
    if (popularizeInfo.getClose_after() != 3) {
      hideAdView();
    }
    // Content type 2 treats content as a goods id and opens the detail page with source type
    // 20009; type 1 treats it as a web address; any other type opens nothing.
    if (contentType == 2) {
      IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
      intentGoodsDetailBean.setId(content);
      intentGoodsDetailBean.setFromType(20009);
      GoodsDetailNavigator.open(activity,
          intentGoodsDetailBean);
    } else if (contentType == 1) {
      // An empty or null address starts no web view, though the ad may already have been hidden
      // above.
      if (content != null && !content.equals("")) {
        Intent intent = new Intent(activity, WebViewAdActivity.class);
        intent.putExtra("intent_webview_address", content);
        intent.putExtra("intent_type", 30000);
        activity.startActivity(intent);
      }
    }
  }

  private void showAdFromServer(List<Ad_Popularize_Data> adPopularizeBeanList) {
    // Reads index 0 straight away, so the list passed in must hold at least one row.
    LogUtil.log("server_time-->" + adPopularizeBeanList.get(0).getServer_time());
    LogUtil.log("server_time-show->" + adPopularizeBeanList.get(0).getShow_time());
    LogUtil.log("server_time-size->" + adPopularizeBeanList.size());
    // Mode 1 shows the ad at most once per 24 hours, comparing the server_time saved on the first
    // row with the server time in the new response.
    if (popularizeInfo.getClose_after() == 1) {
      boolean needShow = TimeUtil.isIntervalExceeded(adPopularizeBeanList.get(0).getServer_time(),
          popularizeInfo.getServer_time(), TimeUtil.fromHours(24));

      if (needShow) {
        //固定时间(隔xx小时后再次显示)存储时间戳
        ContentValues values = new ContentValues();
        // Saves the new server time on every 90002 row, so the next 24-hour check counts from this
        // display.
        values.put("server_time", popularizeInfo.getServer_time());
        String where = "ad_type=90002";
        adPopularizeDao.updateAd(values, where);
        Ad_Popularize_Data adPopularizeBean;
        // content_source 1 takes the first row, 2 takes a row at an index from
        // PriceFormatter.randomIndex over the list size, and any other value falls back to the
        // first row.
        if (popularizeInfo.getContent_source() == 1) {
          adPopularizeBean = adPopularizeBeanList.get(0);
        } else if (popularizeInfo.getContent_source() == 2) {
          int position = PriceFormatter.randomIndex(0, adPopularizeBeanList.size());
          adPopularizeBean = adPopularizeBeanList.get(position);
        } else {
          adPopularizeBean = adPopularizeBeanList.get(0);
        }

        showAdImage(popularizeInfo.getImg_width(), adPopularizeBean);
      } else {
        hideAdView();
      }
    } else {
      Ad_Popularize_Data adPopularizeBean;
      if (popularizeInfo.getContent_source() == 1) {
        adPopularizeBean = adPopularizeBeanList.get(0);
      } else if (popularizeInfo.getContent_source() == 2) {
        int position = PriceFormatter.randomIndex(0, adPopularizeBeanList.size());
        adPopularizeBean = adPopularizeBeanList.get(position);
      } else {
        adPopularizeBean = adPopularizeBeanList.get(0);
      }
      ContentValues values = new ContentValues();
      // In the other modes the saved timestamp is cleared to 0, so a later switch to mode 1
      // compares against 0 and the ad is shown at once.
      values.put("server_time", 0);
      String where = "ad_type=90002";
      adPopularizeDao.updateAd(values, where);
      //显示图片
      showAdImage(popularizeInfo.getImg_width(), adPopularizeBean);
    }
  }

  /**
   * Used as the fallback when the category request fails: tabs come from the local category table
   * instead of the server response.
   */
  private void loadTodayTabs() {
    //网络出错，加载本地缓存
    todayClassifies = todayClassifyDao.queryWhereOrder("id=id", "id");
    // With an empty table the existing tabs are kept, but the pager and tab strip below are still
    // rebound and the loading flag is cleared.
    if (todayClassifies.size() > 0) {
      //清空上一次分类 移除Fragment
      Iterator<String> tabIterator = tabTitles.iterator();
      while (tabIterator.hasNext()) {
        String todayTabName = tabIterator.next();
        // Titles are matched by text, so every tab except "上新" is removed; the matching fragments
        // are removed by type in the next loop.
        if (!todayTabName.equals("上新")) {
          LogUtil.log("todayTabName-->" + todayTabName);
          tabIterator.remove();
        }
      }
      Iterator<BaseFragment> fragmentIterator = fragments.iterator();
      while (fragmentIterator.hasNext()) {
        BaseFragment fragment = fragmentIterator.next();
        if (fragment instanceof IndexTodayNewsArrivalFragment) {
          LogUtil.log("todayTabName-->" + fragment.className);
        } else {
          fragmentIterator.remove();
        }
      }
      for (Today_Classify todayClassify : todayClassifies) {
        tabTitles.add(todayClassify.getTitle());
        fragments.add(IndexTodayCategoryFragment.newInstance(todayClassify.getTitle(),
            todayClassify.getCid()));
        LogUtil.log("todayTabName--add-->" + todayClassify.getTitle());
      }
    }
    // Jumps back to the first tab before the adapter's data is swapped, so the pager does not
    // point past a shortened list.
    view.getViewPager().setCurrentItem(0, true);
    view.getErrorReloadLayout().setVisibility(View.GONE);
    pagerAdapter.setData(tabTitles, fragments);
    tabItems = new ArrayList<>();
    for (String tabName : tabTitles) {
      RushBuyRoundTab item = new RushBuyRoundTab();
      item.setTitle(tabName);
      tabItems.add(item);
    }
    view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
    classifyLoading = false;
  }

  /**
   * 隐藏广告视图
   */
  private void hideAdView() {
    view.getDragFloatView().setVisibility(View.GONE);
  }

  /**
   * 加载程序logo
   */
  public void loadAppLogo() {
    // Only the first config row is used; the same query runs twice, once for the size check and
    // once to read the row.
    if (appConfigDao.queryWhereOrder("id=id", "id").size() > 0) {
      appConfig = appConfigDao.queryWhereOrder("id=id", "id").get(0);
      LogUtil.log("app_logo---->" + appConfig.getApp_logo());
      com.bumptech.glide.Glide.with(context)
          .load(appConfig.getApp_logo())
          .centerCrop()
          .crossFade()
          .into(view.getImageView());
    } else {
      // With no cached config the logo's container is hidden.
      view.getLinearLayout().setVisibility(View.GONE);
    }
  }

  /**
   * 加载热门搜索词
   */
  public void loadHotSearchWords() {
    Map<String, Object> params = new HashMap<>();
    // The route goes in the "r" parameter and RequestBuilder turns the map into the request body;
    // loadTodayClassify and loadAdPopularize build their requests the same way.
    params.put("r", RequestBuilder.urlEncode("home/new-search-words"));
    ApiClient.create("http://api.shoppingguide.example/")
        .fetchSearchHot(RequestBuilder.buildRequestBody(params, activity))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<ResponseSearchHot>() {
          @Override
          public void call(ResponseSearchHot hot) {
            // A null response or an empty data list leaves the shown word and the stored keywords
            // unchanged.
            if (hot != null && hot.getData().size() > 0) {
              List<Goods_Search_Hot_New> goodsHotList = hot.getData();
              //存储非强调词汇
              searchHotWords = new ArrayList<>();
              for (int i = 0; i < goodsHotList.size(); i++) {
                if (goodsHotList.get(i).getAssign() != 1) {
                  searchHotWords.add(goodsHotList.get(i));
                }
              }
              //取出强调的热词
              for (Goods_Search_Hot_New goodsHot : goodsHotList) {
                // When several words have assign 1, the last one wins; when none has it,
                // searchWord keeps its previous value.
                if (goodsHot.getAssign() == 1) {
                  searchWord = goodsHot;
                }
              }
              //显示强调热搜
              view.getTextView().setText(searchWord.getName());
              //存储非强调热搜
              hotSearchDao.deleteAllHotKeywords();
              hotSearchDao.saveHotKeywords(searchHotWords);
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Request failures are only printed; the screen keeps what it showed before.
            throwable.printStackTrace();
          }
        });
  }

  public void initTabs() {
    // The default tab must come first, since both category refresh paths keep index 0 or the "上新"
    // title and rebuild the rest.
    tabTitles.add("上新");//默认
    fragments.add(
        IndexTodayNewsArrivalFragment.newInstance(tabTitles.get(0), view.getBaseFragment()));
    // The adapter uses the host fragment's child fragment manager, and later refreshes reuse this
    // one instance through setData.
    pagerAdapter = new BaseFragmentAdapter(view.getBaseFragment().getChildFragmentManager(), activity);
    pagerAdapter.setData(tabTitles, fragments);
    view.getViewPager().setAdapter(pagerAdapter);
    //标题
    tabItems = new ArrayList<>();
    for (String tabName : tabTitles) {
      RushBuyRoundTab item = new RushBuyRoundTab();
      item.setTitle(tabName);
      tabItems.add(item);
    }
    view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
    //加载分类
    loadTodayClassify();

    // The limit is read after loadTodayClassify, whose cached path has already added the category
    // tabs, while the server path has not yet; e.g. 1 tab gives 10, 14 tabs give 14.
    view.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));
    //加载通知栏跳转页面
    IndexActivity.pushNavigating = true;
    IndexTodayNewsFragment.handlePushPage();
  }

  /**
   * 加载分类
   */
  public void loadTodayClassify() {
    // A call made while a request is pending does nothing, not even the fromPush update at the
    // end.
    if (!classifyLoading) {
      view.getViewPager().setCurrentItem(0, true);
      classifyLoading = true;
      //分类已经加载
      if (ClassifyLoadState.getLoadState(context) == 1) {
        todayClassifies = todayClassifyDao.queryWhereOrder("id=id", "id");
        if (todayClassifies.size() > 0) {
          //清空上一次分类 移除Fragment
          for (int i = tabTitles.size() - 1; i > 0; i--) {
            LogUtil.log("todayTabName--remove-1->" + tabTitles.get(i));
            tabTitles.remove(i);
            fragments.remove(i);
          }
          for (Today_Classify todayClassify : todayClassifies) {
            tabTitles.add(todayClassify.getTitle());
            fragments.add(IndexTodayCategoryFragment.newInstance(todayClassify.getTitle(),
                todayClassify.getCid()));
          }
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        pagerAdapter.setData(tabTitles, fragments);
        tabItems = new ArrayList<>();
        for (String tabName : tabTitles) {
          RushBuyRoundTab item = new RushBuyRoundTab();
          item.setTitle(tabName);
          tabItems.add(item);
        }
        view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
        classifyLoading = false;
      } else {
        //分类没有加载过，请求服务器
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBuilder.urlEncode("home/classify"));
        ApiClient.create("http://api.shoppingguide.example/")
            .fetchTodayClassify(RequestBuilder.buildRequestBody(params, activity))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<ResponseTodayClassify>() {
              @Override
              public void call(ResponseTodayClassify response) {
                if (response != null) {
                  // Only status 0 changes the tabs; any other status or a null response just
                  // clears the loading flag.
                  if (response.getStatus() == 0) {
                    //清空上一次分类 移除Fragment
                    LogUtil.log("todayTabName--size-0-0>" + tabTitles.size());
                    Iterator<String> tabIterator = tabTitles.iterator();
                    while (tabIterator.hasNext()) {
                      String todayTabName = tabIterator.next();
                      if (!todayTabName.equals("上新")) {
                        LogUtil.log("todayTabName-->" + todayTabName);
                        tabIterator.remove();
                      }
                    }
                    Iterator<BaseFragment> fragmentIterator = fragments.iterator();
                    while (fragmentIterator.hasNext()) {
                      BaseFragment fragment = fragmentIterator.next();
                      if (fragment instanceof IndexTodayNewsArrivalFragment) {
                        LogUtil.log("todayTabName-->" + fragment.className);
                      } else {
                        fragmentIterator.remove();
                      }
                    }
                    LogUtil.log("todayTabName--size-0-1>" + tabTitles.size());
                    todayClassifies = response.getData();
                    // The server list replaces the local table, and load state 1 makes later calls
                    // use that table instead of the network.
                    todayClassifyDao.deleteAll();
                    todayClassifyDao.saveAll(todayClassifies);
                    //已经加载过分类  存储状态
                    ClassifyLoadState.saveLoadState(context, 1);
                    for (Today_Classify classify : todayClassifies) {
                      //分类
                      tabTitles.add(classify.getTitle());
                      fragments.add(
                          IndexTodayCategoryFragment.newInstance(classify.getTitle(),
                              classify.getCid()));
                    }
                    view.getErrorReloadLayout().setVisibility(View.GONE);
                    pagerAdapter.setData(tabTitles, fragments);

                    tabItems = new ArrayList<>();
                    for (String tabName : tabTitles) {
                      RushBuyRoundTab item = new RushBuyRoundTab();
                      item.setTitle(tabName);
                      tabItems.add(item);
                    }
                    view.getTabLayout().setViewPager(view.getViewPager(), tabItems);
                    classifyLoading = false;
                  } else {
                    classifyLoading = false;
                  }
                } else {
                  classifyLoading = false;
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                // On a network error the tabs are rebuilt from whatever categories were saved
                // locally.
                loadTodayTabs();
                throwable.printStackTrace();
                LogUtil.log("HTTP_ERROR", "异常");
                classifyLoading = false;
              }
            });
      }
      // Set as soon as a load starts, before any server result arrives.
      IndexTodayNewsFragment.fromPush = true;
    }
  }

  public void initClassifyList() {
    // The adapter gets the live tabTitles list and the pager's current index, so it shows the
    // titles and position as they are at this call.
    classifyAdapter = new ClassifyTabAdapter(context, tabTitles, view.getViewPager().getCurrentItem());
    view.getGridView().setAdapter(classifyAdapter);
    classifyAdapter.notifyDataSetChanged();
  }

  /**
   * 加载推广广告
   */
  public void loadAdPopularize() {
    Map<String, Object> params = new HashMap<>();
    // The whole ad flow runs only on status 0: the response info is kept, and if the server marks
    // the list as not empty the local rows are rebuilt and one ad is shown.
    params.put("r", RequestBuilder.urlEncode("recommend/fixed"));
    ApiClient.create("http://api.shoppingguide.example/")
        .fetchAdPopularize(RequestBuilder.buildRequestBody(params, activity))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<ResponseAdPopularize>() {
          @Override
          public void call(ResponseAdPopularize adPopularize) {
            if (adPopularize != null) {
              if (adPopularize.getStatus() == 0) {
                popularizeData = adPopularize.getData();
                popularizeInfo = popularizeData.getInfo();
                popularizeList = popularizeData.getList();
                // Read before the delete so the old counters and timestamps can be carried over.
                cachedAdData = adPopularizeDao.queryAdsByType(90002, "show_time");
                if (popularizeInfo.getEmptyList() == 0) {
                  //开始缓存数据
                  adPopularizeData = new ArrayList<>();
                  for (AdPopularizeListBean listBean : popularizeList) {
                    Ad_Popularize_Data bean = new Ad_Popularize_Data();
                    bean.setAd_id(listBean.getAd_id());
                    bean.setTitle(listBean.getTitle());
                    bean.setImg_url(listBean.getImg_url());
                    bean.setContent_type(listBean.getContent_type());
                    bean.setContent(listBean.getContent());
                    bean.setImg_height(listBean.getImg_height());
                    bean.setOpen_type(listBean.getOpen_type());
                    bean.setAd_type(90002);
                    // Copies show_time and server_time from the cached row with the same ad_id, so
                    // a refresh keeps the display counts and the 24-hour timestamp; new ads start
                    // from the bean's defaults.
                    for (Ad_Popularize_Data adData : cachedAdData) {
                      if (adData.getAd_id() == listBean.getAd_id()) {
                        bean.setShow_time(adData.getShow_time());
                        bean.setServer_time(adData.getServer_time());
                      }
                    }
                    adPopularizeData.add(bean);
                  }
                  // All old 90002 rows are replaced, so ads no longer in the response are dropped
                  // from the table.
                  adPopularizeDao.deleteAdsByType(90002);
                  adPopularizeDao.insertAds(adPopularizeData);
                  //从数据库拿到广告数据
                  cachedAdData = adPopularizeDao.queryAdsByType(90002, "show_time");
                  showAdFromServer(cachedAdData);
                }
              } else {
                // A failed status or null response hides the ad; a nonzero empty-list flag leaves
                // the view unchanged.
                hideAdView();
              }
            } else {
              hideAdView();
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            LogUtil.log("HTTP_ERROR", "异常");
            throwable.printStackTrace();
          }
        });
  }

  /**
   * 搜索
   */
  public void openSearch() {
    Intent intent = new Intent(activity, GoodsSearchProActivity.class);
    Bundle bundle = new Bundle();
    // Without an emphasized word that has a name, a placeholder word "搜索" with assign 1 and type 0
    // is sent; it is also stored in searchWord, so later calls reuse it.
    if (searchWord == null || searchWord.getName() == null || searchWord.getName().equals("")) {
      searchWord = new Goods_Search_Hot_New();
      searchWord.setDescribe("搜索");
      searchWord.setName("搜索");
      searchWord.setType(0);
      searchWord.setAssign(1);
      bundle.putSerializable("intent_search_data_from", searchWord);
    } else {
      bundle.putSerializable("intent_search_data_from", searchWord);
    }
    intent.putExtras(bundle);
    LogUtil.log("goodsSearchHot--intent-getDescribe->" + searchWord.getDescribe());
    LogUtil.log("goodsSearchHot--intent-getName->" + searchWord.getName());
    activity.startActivity(intent);
  }
}
