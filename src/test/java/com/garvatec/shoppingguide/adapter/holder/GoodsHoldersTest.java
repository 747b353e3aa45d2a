/*
 * Builds ViewHolders directly on inflated layouts inside a plain Robolectric Activity and reads
 * their views back through text() and pages(). The grid test binds twice to check that a second
 * bind overwrites the first bind's price tag. The row test adds the coupon background view that
 * the row holders look up. The header test creates a second holder of each kind before binding the
 * first, so each banner must be filled through its own holder.
 */
package com.garvatec.shoppingguide.adapter.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.DdqBannerBean;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.RushBuyBannerBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Goods cells and rows show the item they are bound to; each list header fills its own banner. */
@RunWith(RobolectricTestRunner.class)
public class GoodsHoldersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Gson gson = new Gson();

    @Test
    public void reboundGridCellShowsOnlyTheNewItemsPriceTag() {
        // Bound first with a price tag and then with an empty one; the tag view must then show the
        // empty text, not the earlier tag.
        GoodsListGridVH cell = new GoodsListGridVH(View.inflate(activity, R.layout.item_recycler_goods_list_grid, null), activity);
        cell.bindData(gson.fromJson("{\"title\":\"保温杯\",\"price_tag\":\"券后\"}", GoodsNormalBean.class));
        cell.bindData(gson.fromJson("{\"title\":\"键盘\",\"price_tag\":\"\"}", GoodsNormalBean.class));
        assertEquals("", text(cell.itemView, R.id.item_normal_recycler_tv_goods_price_tag));
    }

    @Test
    public void rowHoldersBindTheirViewsAndLoadThePicture() {
        GoodsNormalBean goods = gson.fromJson("{\"title\":\"保温杯\",\"image\":\"http://127.0.0.1/img/cup.png\"}", GoodsNormalBean.class);
        ForecastGoodsListLinearVH forecast = new ForecastGoodsListLinearVH(row(R.layout.item_recycler_forecast_goods_grid), activity);
        forecast.bindData(goods);
        assertEquals("保温杯", text(forecast.itemView, R.id.item_forecast_recycler_tv_goods_name));
        // The assertion only checks that binding left a tag on the picture view.
        assertNotNull(forecast.itemView.findViewById(R.id.item_forecast_recycler_image_goods_pic).getTag());
        SnapUpGoodsListLinearVH snap = new SnapUpGoodsListLinearVH(row(R.layout.item_recycler_snap_goods_list_grid), activity);
        snap.bindData(goods, 0);
        assertEquals("保温杯", text(snap.itemView, R.id.item_snap_recycler_tv_goods_name));
    }

    @Test
    public void eachHeaderFillsItsOwnBanner() {
        // Two empty objects give two banner beans with default fields, which is enough to count
        // pages.
        List<DdqBannerBean> ddq = gson.fromJson("[{},{}]", new TypeToken<List<DdqBannerBean>>() { }.getType());
        EveryRushListHeaderVH every = new EveryRushListHeaderVH(View.inflate(activity, R.layout.item_head_every_list, null), activity);
        // A second, unused header of the same kind exists before the bind, so the two banners
        // asserted on must come from the first holder alone.
        new EveryRushListHeaderVH(View.inflate(activity, R.layout.item_head_every_list, null), activity);
        every.bindBanners(ddq);
        assertEquals(2, pages(every.itemView.findViewById(R.id.item_header_banner_every_rush)));

        List<RushBuyBannerBean> rush = gson.fromJson("[{},{}]", new TypeToken<List<RushBuyBannerBean>>() { }.getType());
        RushBuyHeaderVH round = new RushBuyHeaderVH(View.inflate(activity, R.layout.item_rush_buy_header, null), activity);
        new RushBuyHeaderVH(View.inflate(activity, R.layout.item_rush_buy_header, null), activity);
        round.bindBanners(rush);
        assertEquals(2, pages(round.itemView.findViewById(R.id.item_rush_buy_header_banner)));
    }

    /** A grid cell layout plus the row's coupon background, which only the row holders bind. */
    private View row(int layout) {
        // Casts the inflated root to ViewGroup, so the layout's root must be one.
        ViewGroup view = (ViewGroup) View.inflate(activity, layout, null);
        LinearLayout couponBackground = new LinearLayout(activity);
        couponBackground.setId(R.id.item_recycler_linear_coupon_bac);
        view.addView(couponBackground);
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Takes the banner's first child as its ViewPager; an adapter not yet set counts as zero
     * pages.
     */
    private static int pages(View banner) {
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }
}
