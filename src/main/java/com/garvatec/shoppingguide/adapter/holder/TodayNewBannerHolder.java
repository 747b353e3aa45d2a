/*
 * Fills one page of the today-new banner from a TodayNewBannerBean. createView inflates
 * item_banner_new and keeps the ImageView. UpdateUI then loads the bean's image into it through
 * PicLoader and passes taps on to the TodayNewItemClickListener with the page position. Because
 * UpdateUI reuses that stored ImageView, it only works after createView.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.TodayNewBannerBean;
import com.garvatec.shoppingguide.util.picload.PicLoader;

/**
 * Description : 今日上新-Banner广告
 */

public class TodayNewBannerHolder implements Holder<TodayNewBannerBean> {
    private ImageView imageView;
    private TodayNewItemClickListener itemClickListener;
    private View rootView;

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(
                R.layout.item_banner_new, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, TodayNewBannerBean bean) {
        // Rebinding the page puts a new click listener in place of the old one, so a click carries
        // the position from the latest UpdateUI call. The listener field is used as is, so set it
        // with setItemClickListener first.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        PicLoader.load(context, bean.getImage(), imageView);
    }

    public void setItemClickListener(TodayNewItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public interface TodayNewItemClickListener {
        void onItemClick(View v, int position);
    }
}
