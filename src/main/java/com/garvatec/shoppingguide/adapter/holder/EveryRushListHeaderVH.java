/*
 * Header row of a RecyclerView that shows a ConvenientBanner carousel of DdqBannerBean pages. The
 * adapter passes the banner list to bindBanners. That method turns looping and the page dots on or
 * off by list size and gives each page a DdqBannerHolder. An empty list instead shrinks the banner
 * to a 1dp strip.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.DdqBannerBean;
import com.garvatec.shoppingguide.util.common.DensityUtil;

import java.util.List;

/**
 * 界面头部 banner
 */
public class EveryRushListHeaderVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;
    /**
     * Holds the list last passed to bindBanners.
     */
    private List<DdqBannerBean> banners;

    /**
     * This holder's own banner, so bindBanners acts on it and it goes with the holder's view.
     */
    public ConvenientBanner banner;

    public EveryRushListHeaderVH(View itemView, Activity act) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The banner is looked up by id rather than bound with @Bind, so banner is null if the
        // layout lacks item_header_banner_every_rush.
        banner = (ConvenientBanner) itemView.findViewById(R.id.item_header_banner_every_rush);
        activity = act;
        context = activity.getApplicationContext();
    }

    /**
     * bannerBeen must not be null. Example: one bean gives a non-looping banner with no indicator;
     * three beans give a looping banner with centred dots; zero beans set the height to 1dp.
     */
    public void bindBanners(List<DdqBannerBean> bannerBeen) {
        banners = bannerBeen;
        if (banners.size() > 0) {
            if (banners.size() > 1) {
                //设置两个点图片作为翻页指示器
                banner.setCanLoop(true);// 是否可以循环
                // The two drawables are the normal and selected dot images, in that order.
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                banner.setCanLoop(false);// 是否可以循环
            }
            // The creator builds a new DdqBannerHolder each time the banner asks for one, and the
            // banner then shows the pages from banners.
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {

                @Override
                public Object createHolder() {
                    DdqBannerHolder holder = new DdqBannerHolder();
                    holder.setClickListener(new DdqBannerHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    });
                    return holder;
                }

            }, banners);
        } else {
            // 获取linearLayoutParam
            LinearLayout.LayoutParams linearLayoutParam = (LinearLayout.LayoutParams) banner.getLayoutParams();
            // 设置banner高度
            linearLayoutParam.height = DensityUtil.dpToPx(context, 1.0);
            linearLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            banner.setLayoutParams(linearLayoutParam);
        }
    }

}
