/*
 * Shows a two-column grid of search-result goods as a list header when a search returns fewer than
 * 10 goods, plus a reminder row that appears when fuzzy matches exist. updateGoods stores the new
 * list, sets the header's visibility and calls setupGoodsList, which builds the grid, its adapter
 * and its click handling once and afterwards only hands the adapter each new list. A tap on a cell
 * turns that cell's goods into an IntentGoodsDetailBean and opens the detail screen through
 * GoodsDetailNavigator. The grid's touch listener reaches the static
 * IndexTodayNewsFragment.viewPager so that gestures started in the grid are not taken by that
 * pager.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.RecAdapterSearchHead;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.List;

public class HeaderVHSearchGoods extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Assigned in the constructor by ButterKnife.bind through HeaderVHSearchGoods$$ViewBinder,
     * which writes these fields directly, so they stay package-visible rather than private.
     */
    @Bind(R.id.recycler_header_search)
    RecyclerView goodsGrid;
    @Bind(R.id.scroll_header_search)
    ScrollView scroll_header_search;
    @Bind(R.id.linear_heard_sear_remind)
    LinearLayout linear_heard_sear_remind;

    private Context context;
    private Activity activity;
    private GridLayoutManager layoutManager;
    private SpaceItemDecoration itemDecoration;
    private RecAdapterSearchHead adapter;

    private List<GoodsNormalBean> goodsList;

    public HeaderVHSearchGoods(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The adapter receives the application context, while the grid's layout manager and the
        // detail navigation use the activity itself.
        this.context = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * The layout manager, spacing and adapter are set up only on the first non-empty call; later
     * calls hand the adapter the new list, an empty one too, so the grid never keeps an earlier
     * search's goods.
     */
    private void setupGoodsList() {
        if (adapter != null || goodsList.size() > 0) {
            if (adapter != null) {
                adapter.setGoodsList(goodsList);
            } else {
                // The spacing decoration is added only here, on creation; adding it on each update
                // would stack another decoration onto the grid every time.
                layoutManager = new GridLayoutManager(activity, 2);
                goodsGrid.setLayoutManager(layoutManager);
                itemDecoration = new SpaceItemDecoration(10014, 8);
                goodsGrid.addItemDecoration(itemDecoration);
                adapter = new RecAdapterSearchHead(context, goodsList);
                adapter.setOnItemClickListener(new RecAdapterSearchHead.OnSearchItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        IntentGoodsDetailBean intent = new IntentGoodsDetailBean();
                        // Goods are read from the adapter when the tap happens, so the position
                        // indexes whatever list the adapter holds at that moment rather than the
                        // list it was created with.
                        intent.setId(adapter.getGoodsAt(position).getId());
                        intent.setImage(adapter.getGoodsAt(position).getImage());
                        intent.setFromType(20009);
                        intent.setGoodsName(adapter.getGoodsAt(position).getTitle());
                        intent.setPrice(adapter.getGoodsAt(position).getPrice());
                        intent.setCoupon_value(adapter.getGoodsAt(position).getCoupon_value());
                        intent.setSell_num(adapter.getGoodsAt(position).getSell_num());
                        GoodsDetailNavigator.open(activity, intent);
                    }
                });
                goodsGrid.setAdapter(adapter);
                // Called only here, once together with the adapter; each call of
                // setupTouchInterceptor adds one more listener to the grid.
                setupTouchInterceptor();
            }
        }
    }

    /**
     * goodsList must be non-null and is stored before the size check so setupGoodsList sees it.
     * With 10 or more results the header is hidden and fuzzyGoods is never read; below 10,
     * fuzzyGoods must be non-null.
     */
    public void updateGoods(List<GoodsNormalBean> goodsList, List<GoodsNormalBean> fuzzyGoods) {

        this.goodsList = goodsList;

        // For example, 12 goods hide the header and skip setupGoodsList, so the adapter keeps its
        // previous list while hidden; 4 goods show the header and refresh the grid.
        if (goodsList.size() >= 10) {
            scroll_header_search.setVisibility(View.GONE);
        } else {

            scroll_header_search.setVisibility(View.VISIBLE);
            setupGoodsList();
            // The reminder row depends only on fuzzyGoods, not on how many results there are.
            if (fuzzyGoods.size() > 0) {
                linear_heard_sear_remind.setVisibility(View.VISIBLE);
            } else {
                linear_heard_sear_remind.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void setupTouchInterceptor() {
        goodsGrid.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
                if (IndexTodayNewsFragment.viewPager != null) {
                }
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                //禁止父View拦截Touch事件
                if (IndexTodayNewsFragment.viewPager != null) {
                    // Runs for every event the grid sees, the first down included, asking the
                    // pager and through it its parents to stop intercepting for the current
                    // gesture; the null check covers the time the static field is unset. Returning
                    // false claims nothing, so the grid still handles the event as usual.
                    IndexTodayNewsFragment.viewPager.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                if (IndexTodayNewsFragment.viewPager != null) {
                }
            }
        });
    }
}
