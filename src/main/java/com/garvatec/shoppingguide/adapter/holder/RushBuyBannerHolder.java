/*
 * Binds one page of the rush-buy banner. createView inflates item_banner_ddq and keeps its
 * ImageView. UpdateUI loads the bean's getUrl() image through PicLoader and reports taps, with the
 * page position, to the RushBuyItemClickListener that was set. UpdateUI depends on the view that
 * createView stored, so the two must be called in that order.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.RushBuyBannerBean;
import com.garvatec.shoppingguide.util.picload.PicLoader;

/**
 * Description : 抢购Banner广告
 */

public class RushBuyBannerHolder implements Holder<RushBuyBannerBean> {
    private ImageView imageView;
    private RushBuyItemClickListener itemClickListener;
    private View rootView;

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(
                R.layout.item_banner_ddq, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, RushBuyBannerBean bean) {
        // The listener is set again on every bind, so the captured position always matches the
        // data shown. itemClickListener is called without a null check, so it must be set before
        // the user can tap.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        PicLoader.load(context, bean.getUrl(), imageView);
    }

    public void setItemClickListener(RushBuyItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public interface RushBuyItemClickListener {
        void onItemClick(View v, int position);
    }
}
