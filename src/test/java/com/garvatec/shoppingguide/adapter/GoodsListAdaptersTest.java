/*
 * Drives four RecyclerView adapters inside a plain Robolectric Activity. Each test builds goods
 * beans from inline JSON with Gson and attaches the adapter to a fresh RecyclerView through
 * show(). It then taps a child and checks the position recorded in the shared taps list. show()
 * replaces the activity's content view each time and idles the main looper, so rows are laid out
 * before they are read.
 */
package com.garvatec.shoppingguide.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.EveryRushGoodsBean;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Lists built on the rush, nine-nine and search-header adapters show their goods and pass taps on. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListAdaptersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Positions reported by every click listener of one test, in tap order; JUnit makes a new
     * instance per test, so the list starts empty each time.
     */
    private final List<Integer> taps = new ArrayList<>();

    @Test
    public void rushListsShowGoodsWithoutAKindAndPassTapsOn() {
        // a one-line text without its kind: the second tag stays hidden
        List<EveryRushGoodsBean> goods = Arrays.asList(new Gson().fromJson(
                "{id:'1', name:'T恤', sale_price:'9.9', item_sold_num:'10', activity_type:'2', yijuhua:'限时抢'}",
                EveryRushGoodsBean.class));
        // Tapping the rush list's child at 1 must report position 1, and the ready list's child 0
        // position 0, giving taps [1, 0].
        RecEveryRushListAdapter rush = new RecEveryRushListAdapter(activity, new ArrayList<>(), goods);
        rush.setOnItemClickListener((v, position) -> taps.add(position));
        RecyclerView list = show(rush, new LinearLayoutManager(activity));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_linear_every_rush_goods_tag2).getVisibility());
        list.getChildAt(1).performClick();

        RecEveryRushReadyListAdapter ready = new RecEveryRushReadyListAdapter(activity, goods);
        ready.setOnItemClickListener((v, position) -> taps.add(position));
        list = show(ready, new LinearLayoutManager(activity));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_linear_every_rush_goods_tag2).getVisibility());
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList(1, 0), taps);
    }

    @Test
    public void nineNineAndSearchHeaderGridsShowGoodsAndPassTapsOn() {
        // Wrapped in an ArrayList to give a resizable list; the second goods has no coupon_value
        // or sell_num, so Gson leaves those fields null.
        List<GoodsNormalBean> goods = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{id:'1', title:'T恤', price:'9.9', coupon_value:'1', sell_num:'10'}, {id:'2', title:'长裙', price:'19.9'}]",
                GoodsNormalBean[].class)));
        RecNineNineListAdapter nine = new RecNineNineListAdapter(activity, goods);
        nine.setOnItemClickListener((v, position) -> taps.add(position));
        // With two columns both goods share the first row; the child at 1 is the second goods and
        // must report position 1.
        show(nine, new GridLayoutManager(activity, 2)).getChildAt(1).performClick();

        RecAdapterSearchHead head = new RecAdapterSearchHead();
        head.setGoodsList(goods);
        head.setOnItemClickListener((v, position) -> taps.add(position));
        show(head, new GridLayoutManager(activity, 2)).getChildAt(0).performClick();
        assertEquals(Arrays.asList(1, 0), taps);
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling runs the pending layout pass, so the children exist before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }
}
