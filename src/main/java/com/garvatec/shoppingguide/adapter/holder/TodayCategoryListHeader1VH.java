/*
 * Holds the header row above a goods list that shows a single image. bindImage shows the view and
 * loads the URL through PicLoader when the URL has text, and hides the view when the URL is null
 * or empty.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.util.picload.PicLoader;

/**
 * 商品列表头部 图片 ViewHolder
 */
public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {
    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    private String imageUrl;
    private Activity activity;
    private Context context;

    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // Image loading uses the application context taken from the activity passed in.
        context = this.activity.getApplicationContext();
    }

    public void bindImage(String image) {
        imageUrl = image;
        // Both null and "" count as no image. GONE also drops the view from layout, so the header
        // takes no space.
        if (imageUrl != null && !imageUrl.equals("")) {
            toCategoryDesc.setVisibility(View.VISIBLE);

            PicLoader.load(context,imageUrl,toCategoryDesc);
        } else {
            toCategoryDesc.setVisibility(View.GONE);
        }
    }
}
