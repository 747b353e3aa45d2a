/*
 * Holds the banner carousel at the top of the rush-buy list: bindBanners stores the banner beans,
 * chooses looping and a page indicator by how many there are, and gives the ConvenientBanner the
 * list together with a creator that makes a RushBuyBannerHolder whenever the banner asks for one.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.RushBuyBannerBean;

import java.util.List;

public class RushBuyHeaderVH extends RecyclerView.ViewHolder {

    private List<RushBuyBannerBean> bannerList;
    private Activity activity;
    private Context context;
    /**
     * This header's own banner, so bindBanners acts on it and it goes with the header's view.
     */
    public ConvenientBanner banner;

    public RushBuyHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        banner = (ConvenientBanner) itemView.findViewById(R.id.item_rush_buy_header_banner);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    public void bindBanners(List<RushBuyBannerBean> bannerList) {

        this.bannerList = bannerList;

        // An empty list changes nothing, so the banner keeps whatever pages and settings an
        // earlier call gave it.
        if (this.bannerList.size() > 0) {
            // Two or more banners loop and get a centred indicator drawn with the normal and
            // selected dot drawables; a single banner does not loop and no indicator is set here.
            if (this.bannerList.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{
                                R.drawable.shape_oval_radius_ad_normal,
                                R.drawable.shape_oval_radius_ad_selected
                        });
            } else {
                banner.setCanLoop(false);
            }
            // Each createHolder call returns a new RushBuyBannerHolder with its own click
            // listener, so banner pages never share a holder instance.
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    // 返回自定义图片展示Holder
                    return createBannerHolder();
                }

                public RushBuyBannerHolder createBannerHolder() {
                    RushBuyBannerHolder holder = new RushBuyBannerHolder();
                    holder.setItemClickListener(new RushBuyBannerHolder.RushBuyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                        }
                    });
                    return holder;
                }
            }, this.bannerList);
        }
    }
}
