/*
 * Header row holder for the Ddq list with no views or behaviour.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;

public class DdqListHeaderVH extends RecyclerView.ViewHolder {

    protected DdqListHeaderVH() {
        super(null);
    }
}
