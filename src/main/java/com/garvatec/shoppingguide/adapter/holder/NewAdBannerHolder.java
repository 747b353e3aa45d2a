/*
 * Shows one banner page for a CommonDoubleElevenBean. createView inflates the page layout and
 * keeps its ImageView, and UpdateUI then loads the bean's image into that view through PicLoader
 * and sends taps, with the page position, to the listener given by setItemClickListener.
 * createView must run before UpdateUI, because UpdateUI uses the stored view.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.CommonDoubleElevenBean;
import com.garvatec.shoppingguide.util.picload.PicLoader;

/**
 * Description : Banner广告
 */

public class NewAdBannerHolder implements Holder<CommonDoubleElevenBean> {
    private ImageView imageView;
    private NewAdItemClickListener itemClickListener;
    private View rootView;

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(
                R.layout.item_banner_new_ad, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, CommonDoubleElevenBean bean) {
        // Each bind puts a new click listener in place of the old one, so a tap reports the
        // position from the latest bind. setItemClickListener must have been called before any
        // tap, because onClick calls the listener without checking it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        PicLoader.load(context, bean.getImage(), imageView);
    }

    public void setItemClickListener(NewAdItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public interface NewAdItemClickListener {
        void onItemClick(View v, int position);
    }
}
