/*
 * Pages a ViewPager through a list of goods image URLs, one page per URL. instantiateItem inflates
 * a fresh page and starts two Glide loads: an animated progress drawable into an overlay view, and
 * the URL built by PicLoader into the main image. When the main image is ready, the overlay is
 * hidden. The page view itself is the key object, so destroyItem removes it and isViewFromObject
 * compares by identity. Returning POSITION_NONE makes every notifyDataSetChanged rebuild all
 * pages.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.util.picload.PicLoader;

import java.lang.ref.WeakReference;
import java.util.List;

public class PagerGoodsPicAdapter extends PagerAdapter {


    private List<String> imageUrls;
    private Activity activity;
    private Context context;


    public PagerGoodsPicAdapter(Activity activity, List<String> images) {
        imageUrls = images;
        this.activity = activity;
        // Glide requests started with the application context follow the app's lifecycle rather
        // than this activity's.
        context = this.activity.getApplicationContext();
    }

    @Override
    public int getItemPosition(Object object) {
        // On notifyDataSetChanged, ViewPager treats every existing page as removed, so a replaced
        // URL list is redrawn instead of keeping stale pages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String url = imageUrls.get(position);
        // Inflated with a null root, so the root's own layout_ attributes from
        // item_pager_goods_pic are not applied.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_pager_goods_pic, null);
        final ImageView iv_pager_goods_pic = (ImageView) itemView.findViewById(R.id.iv_pager_goods_pic);
        final ImageView iv_pager_load_progress = (ImageView) itemView.findViewById(R.id.iv_pager_load_progress);

        ImageView iv = new WeakReference<>(iv_pager_load_progress).get();
        if (iv != null) {
            Glide.with(context)
                    .load(R.drawable.theme_progress_m)
                    .placeholder(R.drawable.theme_progress_m)
                    .centerCrop()
                    .crossFade()
                    .into(iv);
        }

        Glide.with(context)
                .load(PicLoader.buildUrl(url))
                .centerCrop()
                .crossFade()
                .into(new GlideDrawableImageViewTarget(iv_pager_goods_pic) {
                    @Override
                    public void onResourceReady(GlideDrawable resource,
                            GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // Only a successful load reaches here, so the overlay stays visible until
                        // the image is shown.
                        super.onResourceReady(resource, glideAnimation);
                        if (iv_pager_load_progress != null) {
                            iv_pager_load_progress.setVisibility(View.GONE);
                        }
                    }
                });

        // The page must be added here, because destroyItem later removes the same object returned
        // below.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        int count = 0;
        // A null or empty list gives zero pages.
        if (imageUrls != null && imageUrls.size() > 0) {
            count = imageUrls.size();
        }
        return count;
    }

}
