/*
 * Loads one goods by the id from the launch intent and fills a picture pager, name, price, coupon
 * and sales count, while a second, independent request fills a two-column grid of up to ten
 * recommended goods. Both requests run on an IO thread and deliver on the main thread; failures
 * are only logged and leave those views empty. Once the detail arrives it is kept as shownGoods
 * for the feedback button and written to the local browse history. The two responses may arrive in
 * either order, since neither waits for the other.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.GoodsDetailRecommendAdapter;
import com.garvatec.shoppingguide.adapter.PagerGoodsPicAdapter;
import com.garvatec.shoppingguide.database.FootGoodsLocalDao;
import com.garvatec.shoppingguide.database.source.FootGoodsLocalDataSource;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.garvatec.shoppingguide.model.response.ResponseGoodsDetail;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品详情: the goods of the intent_goods_id extra with its picture pager, price, coupon and sales,
 * and recommended goods below. A shown goods joins the browse history (Foot_Goods_Local).
 */
public class GoodsDetailActivity extends BaseActivity {
    private static final String BASE_URL = "http://mapi.guide.example/";

    private ViewPager pagerGoodsPic;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private TextView tvGoodsCoupon;
    private TextView tvSellNum;
    private RecyclerView recyclerRecommend;
    /**
     * Read once in initBeforeView and sent with both requests; a missing extra leaves it null.
     */
    private String goodsId;
    private FootGoodsLocalDataSource footGoodsDao;
    /**
     * Null until a detail response with status 0 and data arrives; the feedback click does nothing
     * while it is null.
     */
    private IntentGoodsDetailBean shownGoods;

    @Override
    protected void initBeforeView() {
        goodsId = intent.getStringExtra("intent_goods_id");
        // pageTag, inherited from BaseActivity, ends in this goods id, so goods 123 gives "_123".
        pageTag = "_" + goodsId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.linear_goods_detail_back).setOnClickListener(this);
        findViewById(R.id.tv_goods_detail_feedback).setOnClickListener(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        pagerGoodsPic = (ViewPager) findViewById(R.id.pager_goods_detail_pic);
        tvGoodsName = (TextView) findViewById(R.id.tv_goods_detail_name);
        tvGoodsPrice = (TextView) findViewById(R.id.tv_goods_detail_price);
        tvGoodsCoupon = (TextView) findViewById(R.id.tv_goods_detail_coupon);
        tvSellNum = (TextView) findViewById(R.id.tv_goods_detail_sell_num);
        recyclerRecommend = (RecyclerView) findViewById(R.id.recycler_goods_detail_recommend);
        recyclerRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        // The DAO must exist before showGoods runs, and showGoods is only called from the detail
        // response.
        footGoodsDao = new FootGoodsLocalDao();
    }

    @Override
    protected void initAfterView() {
        // Both requests start here together; neither depends on the other's result.
        loadGoodsDetail();
        loadRecommend();
    }

    private void loadGoodsDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", RequestBuilder.urlEncode(goodsId));
        ApiClient.create(BASE_URL)
                .fetchGoodsDetail(RequestBuilder.buildRequestBody(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoodsDetail>() {
                    @Override
                    public void call(ResponseGoodsDetail response) {
                        // Only status 0 with data shows the goods; any other status, or null data,
                        // leaves the screen blank and logs nothing.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showGoods(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "goods detail " + throwable);
                    }
                });
    }

    private void showGoods(ResponseGoodsDetail.GoodsDetail goods) {
        pagerGoodsPic.setAdapter(new PagerGoodsPicAdapter(this, goods.getPics()));
        tvGoodsName.setText(goods.getTitle());
        tvGoodsPrice.setText(PriceFormatter.format(goods.getPrice()));
        tvGoodsCoupon.setText(getString(R.string.coupon_value, PriceFormatter.format(goods.getCoupon_value())));
        tvSellNum.setText(getString(R.string.sell_num, goods.getSell_num()));
        // A copy of the shown fields, passed to the feedback screen when the feedback button is
        // clicked.
        shownGoods = new IntentGoodsDetailBean();
        shownGoods.setId(goods.getId());
        shownGoods.setImage(goods.getImage());
        shownGoods.setGoodsName(goods.getTitle());
        shownGoods.setPrice(goods.getPrice());
        shownGoods.setCoupon_value(goods.getCoupon_value());
        shownGoods.setSell_num(goods.getSell_num());
        // 记录浏览足迹, 已浏览过的商品换成这次的记录 (排到最前)
        Foot_Goods_Local foot = new Foot_Goods_Local();
        foot.setGoods_id(goods.getId());
        foot.setPic(goods.getImage());
        foot.setTitle(goods.getTitle());
        foot.setPrice(goods.getPrice());
        foot.setCoupon_value(goods.getCoupon_value());
        foot.setSell_num(goods.getSell_num());
        foot.setIs_new(goods.getIs_new());
        foot.setIs_video(goods.getIs_video());
        foot.setOverdue(goods.getOverdue());
        foot.setBrowsing_time(System.currentTimeMillis());
        // deleteWhere removes every row for this goods_id before the save, so the history then
        // holds a single row for it whose browsing_time is this visit.
        footGoodsDao.deleteWhere("goods_id = ?", goods.getId());
        footGoodsDao.save(foot);
    }

    private void loadRecommend() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", RequestBuilder.urlEncode(goodsId));
        // Only the first page of ten is requested; the recommendation grid is never paged further.
        params.put("page", RequestBuilder.urlEncode("1"));
        params.put("size", RequestBuilder.urlEncode("10"));
        ApiClient.create(BASE_URL)
                .fetchGoodsRecommend(RequestBuilder.buildRequestBody(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        if (response.getData() == null) {
                            return;
                        }
                        final GoodsDetailRecommendAdapter adapter = new GoodsDetailRecommendAdapter(
                                GoodsDetailActivity.this, new ArrayList<>(response.getData()));
                        adapter.setOnItemClickListener(new GoodsDetailRecommendAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                                // Looks up the goods at the clicked position and opens its detail
                                // with from-type 20009, the same value GoodsListActivity.openGoods
                                // sends.
                                bean.setId(adapter.getGoodsAt(position).getId());
                                bean.setFromType(20009);
                                GoodsDetailNavigator.open(GoodsDetailActivity.this, bean);
                            }
                        });
                        recyclerRecommend.setAdapter(adapter);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "goods recommend " + throwable);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_goods_detail_back) {
            finish();
        } else if (v.getId() == R.id.tv_goods_detail_feedback && shownGoods != null) {
            // 商品纠错: 反馈页显示该商品与纠错类型
            Intent feedbackIntent = new Intent(this, PersonalFbActivity.class);
            // intentFrom 1 and the goods bean go to PersonalFbActivity; the else-if above ignores
            // the click until shownGoods is set.
            feedbackIntent.putExtra("intentFrom", 1);
            feedbackIntent.putExtra("intentGoodsBean", shownGoods);
            startActivity(feedbackIntent);
        }
    }
}
