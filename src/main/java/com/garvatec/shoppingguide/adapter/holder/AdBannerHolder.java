/*
 * Supplies the page views for a ConvenientBanner of Ad_Popularize_Data items. createView inflates
 * the page layout and keeps its ImageView. UpdateUI then wires a click that reports the page
 * position to the listener from setClickListener, and loads the item's image URL into that view
 * through PicLoader.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.db.Ad_Popularize_Data;
import com.garvatec.shoppingguide.util.picload.PicLoader;

/**
 * 广告轮播图加载器holder
 */
public class AdBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<Ad_Popularize_Data> {
    /**
     * Banner page holder for ads. createView(Context) must run first, since the binding method relies on
     * the bannerImage it finds.
     */
    private View rootView;
    private ImageView bannerImage;
    private OnItemClickListener clickListener;

    @Override
    public View createView(Context context) {
        // Inflating with a null parent returns the layout's own root, and the XML layout params of
        // that root are not applied; the banner supplies the params when it adds the page.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
        bannerImage = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, Ad_Popularize_Data data) {
        // Each call replaces the previous listener, so a reused page reports the position of the
        // data it shows now. setClickListener has to be called before the first tap, because the
        // click calls clickListener directly.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, position);
            }
        });
        PicLoader.load(context, data.getImg_url(), bannerImage);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 点击回调-接口回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
