/*
 * Supplies the page views for a ConvenientBanner of DdqBannerBean items. createView inflates the
 * item_banner_ddq layout and keeps its ImageView. UpdateUI then sets a click that passes the page
 * position to the listener given to setClickListener, and loads the bean's getUrl value into that
 * image through PicLoader.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.DdqBannerBean;
import com.garvatec.shoppingguide.util.picload.PicLoader;

/**
 * 轮播图加载器holder
 */
public class DdqBannerHolder implements com.bigkoo.convenientbanner.holder.Holder<DdqBannerBean> {
    /**
     * Banner page holder. createView(Context) must run before UpdateUI(Context, int,
     * DdqBannerBean), because the second method uses bannerImage created by the first.
     */
    private View rootView;
    private ImageView bannerImage;
    private OnItemClickListener clickListener;

    @Override
    public View createView(Context context) {
        // With a null parent the inflated root keeps no layout params from the XML; the banner
        // sets them when it places the page.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq, null);
        bannerImage = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, DdqBannerBean data) {
        // A fresh listener on every UpdateUI keeps the reported position in step with the bound
        // data. clickListener has to be set before a tap arrives, because it is called without a
        // check.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, position);
            }
        });
        PicLoader.load(context, data.getUrl(), bannerImage);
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
