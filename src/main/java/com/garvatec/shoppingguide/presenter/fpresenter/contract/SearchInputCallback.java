/*
 * Declares a query-change callback with position and text, and a clear callback.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface SearchInputCallback {
    void onQueryChanged(int position,String queryText);
    void onClear();
}
