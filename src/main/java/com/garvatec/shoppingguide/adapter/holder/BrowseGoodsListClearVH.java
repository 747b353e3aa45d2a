/*
 * Shows a clear-history bar in a browse-history list and hides it when the given list of local
 * browse records is empty. A tap on the bar's button goes to the adapter's
 * OnBrowseItemClickListener along with this row's adapter position. The constructor runs
 * ButterKnife binding first and then looks up the button and its layout by id with findViewById.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.garvatec.shoppingguide.database.FootGoodsLocalDao;
import com.garvatec.shoppingguide.database.source.FootGoodsLocalDataSource;
import com.garvatec.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

public class BrowseGoodsListClearVH extends RecyclerView.ViewHolder {

    private LinearLayout clearLayout;
    private Button clearButton;

    private Activity activity;
    private FootGoodsLocalDataSource goodsHelper;
    private Context appContext;

    public BrowseGoodsListClearVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The application context is kept next to the Activity, so code that needs a longer-lived
        // context does not have to hold on to the Activity.
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        goodsHelper = new FootGoodsLocalDao();
        clearButton = (Button) itemView.findViewById(R.id.item_browse_btn_clear_failure);
        clearLayout = (LinearLayout) itemView.findViewById(R.id.item_browse_linear_clear_failure);
    }


    // 绑定数据
    public void bindClearState(List<Foot_Goods_Local> goodsLocals, final RecBrowseGoodsListAdapter.OnBrowseItemClickListener listener) {

        // An empty list hides the bar. A null list throws a NullPointerException here, so callers
        // must always pass a list.
        if (goodsLocals.size() == 0) {
            clearLayout.setVisibility(View.GONE);
        } else {
            clearLayout.setVisibility(View.VISIBLE);
            // The listener is attached only when the list is non-empty. A recycled holder that is
            // later bound with an empty list keeps the old listener, but its bar is hidden.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // follows moves in the adapter. RecyclerView reports NO_POSITION (-1) for a
                    // row that has been removed but not yet laid out again.
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

}
