/*
 * Contract that TodayCategoryPresenterImpl fulfils: loading the first page by method code,
 * updating the page indicator while scrolling, wiring the order-by widget and resetting the stored
 * sort.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

/**
 * 分类Today分页逻辑
 */
public interface TodayCategoryPresenter {
    void loadGoodsList(int method);
    void onPageScrolled(int lastPosition);
    void bindOrderByView();
    void saveDefaultOrderBy();
}
