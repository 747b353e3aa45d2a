package com.garvatec.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;

import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.ui.activity.GoodsDetailActivity;

/**
 * Opens the detail screen of one goods.
 */
public class GoodsDetailNavigator {

    /**
     * The goods id goes under intent_goods_id; the whole bean under intentGoodsBean, the key the
     * feedback screen reads it from.
     */
    public static void open(Activity activity, IntentGoodsDetailBean goods) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("intent_goods_id", goods.getId());
        intent.putExtra("intentGoodsBean", goods);
        activity.startActivity(intent);
    }
}
