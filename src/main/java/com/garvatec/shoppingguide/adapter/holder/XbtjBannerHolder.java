/*
 * Shows one banner page whose data is just an image URL string. createView inflates
 * item_banner_xbtj and keeps its ImageView. UpdateUI passes the URL straight to PicLoader and
 * forwards taps, with the page position, to the XbtjItemClickListener. The holder keeps no other
 * state.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.util.picload.PicLoader;

/**
 * Description : Banner图
 */
public class XbtjBannerHolder implements Holder<String> {

    private ImageView imageView;
    private XbtjItemClickListener itemClickListener;
    private View rootView;

    public XbtjBannerHolder() {
    }

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(
                R.layout.item_banner_xbtj, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_banner_xbtj);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String url) {
        // position is captured by the new click listener on every bind. itemClickListener is
        // called unchecked, so setItemClickListener must come before any tap.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
        PicLoader.load(context, url, imageView);
    }

    public void setItemClickListener(XbtjItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public interface XbtjItemClickListener {
        void onItemClick(View view, int position);
    }

}
