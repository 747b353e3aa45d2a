/*
 * Holds the header of the recommended list, a ConvenientBanner of image URLs. bindImages turns on
 * looping and a centred two-state page indicator when there are several images. It then hands the
 * URLs to the banner with a creator that builds one XbtjBannerHolder per page. The banner sits in
 * a static field, so each new header replaces that reference for all readers.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app814060.R;

import java.util.List;

/**
 * 小编推荐-需要Header部分
 */

public class XbtjHeaderVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;
    /**
     * Static, so XbtjHeaderVH.banner always refers to the banner of the most recently built
     * header.
     */
    public static ConvenientBanner banner;
    private List<String> imageUrls;

    public XbtjHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_header_xbtj);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    /**
     * images must not be null, since its size is read at once. An empty list skips the setup
     * entirely, so the banner keeps whatever pages it already had.
     */
    public void bindImages(List<String> images) {
        imageUrls = images;

        if (imageUrls.size() > 0) {
            // With exactly one image, looping is turned off and no indicator is set. Two or more
            // turn looping on and show dots using the normal and selected drawables.
            if (imageUrls.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                banner.setCanLoop(false);
            }

            // The banner calls createHolder whenever it needs a page view, so every page gets its
            // own XbtjBannerHolder, and imageUrls supplies one page per URL.
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return newHolder();
                }

                public XbtjBannerHolder newHolder() {
                    XbtjBannerHolder xbtjBannerHolder = new XbtjBannerHolder();
                    xbtjBannerHolder.setItemClickListener(new XbtjBannerHolder.XbtjItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                        }
                    });
                    return xbtjBannerHolder;
                }
            }, imageUrls);
        }
    }
}
