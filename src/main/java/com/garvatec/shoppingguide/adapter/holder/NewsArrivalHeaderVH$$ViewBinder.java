/*
 * Wires the header holder's annotated view fields. bind finds each view by id in the given source,
 * casts it to the field's declared type and assigns it to the holder. unbind clears the same
 * fields again. The description strings passed along name the field, so a missing id or a view of
 * the wrong type is reported against that field.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

/**
 * The type parameter lets the same binder serve subclasses of the holder. It writes
 * package-private fields directly, so it must stay in the holder's package.
 */
public class NewsArrivalHeaderVH$$ViewBinder<T extends NewsArrivalHeaderVH> implements ButterKnife.ViewBinder<T> {

    /**
     * Binds eleven fields in a fixed order. The three banners are absent because the
     * holder's constructor finds them itself with findViewById.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for each lookup; only the cast result is stored on the target.
        View view;
        view = finder.findRequiredView(source, R.id.grid_news_arrival_navigation, "field 'grid_news_arrival_navigation'");
        target.grid_news_arrival_navigation = finder.castView(view, R.id.grid_news_arrival_navigation, "field 'grid_news_arrival_navigation'");
        view = finder.findRequiredView(source, R.id.linear_news_arrival_navigation, "field 'linear_news_arrival_navigation'");
        target.linear_news_arrival_navigation = finder.castView(view, R.id.linear_news_arrival_navigation, "field 'linear_news_arrival_navigation'");
        view = finder.findRequiredView(source, R.id.header_news_arrival_newsflash_base, "field 'header_news_arrival_newsflash_base'");
        target.header_news_arrival_newsflash_base = finder.castView(view, R.id.header_news_arrival_newsflash_base, "field 'header_news_arrival_newsflash_base'");
        view = finder.findRequiredView(source, R.id.header_news_arrival_newsflash, "field 'header_news_arrival_newsflash'");
        target.header_news_arrival_newsflash = finder.castView(view, R.id.header_news_arrival_newsflash, "field 'header_news_arrival_newsflash'");
        view = finder.findRequiredView(source, R.id.header_news_arrival_notice_base, "field 'header_news_arrival_notice_base'");
        target.header_news_arrival_notice_base = finder.castView(view, R.id.header_news_arrival_notice_base, "field 'header_news_arrival_notice_base'");
        view = finder.findRequiredView(source, R.id.linear_notice_close, "field 'linear_notice_close'");
        target.linear_notice_close = finder.castView(view, R.id.linear_notice_close, "field 'linear_notice_close'");
        view = finder.findRequiredView(source, R.id.tv_notice_2, "field 'tv_notice_2'");
        target.tv_notice_2 = finder.castView(view, R.id.tv_notice_2, "field 'tv_notice_2'");
        view = finder.findRequiredView(source, R.id.header_news_arrival_banner_ad_base, "field 'header_news_arrival_banner_ad_base'");
        target.header_news_arrival_banner_ad_base = finder.castView(view, R.id.header_news_arrival_banner_ad_base, "field 'header_news_arrival_banner_ad_base'");
        view = finder.findRequiredView(source, R.id.header_news_arrival_banner_ad_eleven, "field 'header_news_arrival_banner_ad_eleven'");
        target.header_news_arrival_banner_ad_eleven = finder.castView(view, R.id.header_news_arrival_banner_ad_eleven, "field 'header_news_arrival_banner_ad_eleven'");
        // mRecyclerViewHot and mTvTotal carry field names that differ from their ids, so the
        // descriptions use the field names to keep error messages readable.
        view = finder.findRequiredView(source, R.id.header_news_arrival_recycler_hot, "field 'mRecyclerViewHot'");
        target.mRecyclerViewHot = finder.castView(view, R.id.header_news_arrival_recycler_hot, "field 'mRecyclerViewHot'");
        view = finder.findRequiredView(source, R.id.header_news_arrival_tv_total, "field 'mTvTotal'");
        target.mTvTotal = finder.castView(view, R.id.header_news_arrival_tv_total, "field 'mTvTotal'");
    }

    /**
     * Nulls exactly the fields bind set. The banners, adapters and data lists on the holder
     * are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.grid_news_arrival_navigation = null;
        target.linear_news_arrival_navigation = null;
        target.header_news_arrival_newsflash_base = null;
        target.header_news_arrival_newsflash = null;
        target.header_news_arrival_notice_base = null;
        target.linear_notice_close = null;
        target.tv_notice_2 = null;
        target.header_news_arrival_banner_ad_base = null;
        target.header_news_arrival_banner_ad_eleven = null;
        target.mRecyclerViewHot = null;
        target.mTvTotal = null;
    }
}
