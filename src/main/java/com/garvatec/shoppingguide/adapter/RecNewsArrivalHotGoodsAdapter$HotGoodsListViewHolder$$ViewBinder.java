/*
 * Fills the three annotated view fields of a hot goods row holder by id, each lookup required and
 * labelled with its field name for the error when the view is absent, and sets them back to null
 * on unbind.
 */
package com.garvatec.shoppingguide.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class RecNewsArrivalHotGoodsAdapter$HotGoodsListViewHolder$$ViewBinder<T extends RecNewsArrivalHotGoodsAdapter
        .HotGoodsListViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_news_hot_image_goods_pic, "field 'imageGoodsPic'");
        target.imageGoodsPic = finder.castView(view, R.id.item_news_hot_image_goods_pic, "field 'imageGoodsPic'");
        view = finder.findRequiredView(source, R.id.item_news_hot_tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.item_news_hot_tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.item_news_hot_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.item_news_hot_goods_price, "field 'tvGoodsPrice'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views after unbinding.
        target.imageGoodsPic = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
    }
}
