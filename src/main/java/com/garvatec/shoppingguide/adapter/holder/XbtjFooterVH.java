/*
 * Holds the footer row of the recommended list, which has a button that loads the earlier list.
 * The constructor makes the row full width and stores the layout and the button in static fields,
 * so the newest footer replaces them for every reader. bindLoadClick then sends button taps to the
 * static YesterdayPresenter.loadYesterday.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.apresenter.YesterdayPresenter;

/**
 * 小编推荐-需要footer部分
 */
public class XbtjFooterVH extends RecyclerView.ViewHolder {
    private Activity activity;
    private Context context;
    /**
     * Static, so all footers share it, and it refers to whichever footer's button was found last.
     */
    public static Button loadYesterdayButton;
    public static LinearLayout yesterdayLayout;

    public XbtjFooterVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();

        // Full width and wrap-content height are set here, whatever params the inflated layout
        // carried.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        yesterdayLayout = (LinearLayout) itemView.findViewById(R.id.item_xbtj_linear_yesterday);
        loadYesterdayButton = (Button) itemView.findViewById(R.id.item_xbtj_btn_load_yesterday);
    }

    /**
     * Relies on the constructor having set loadYesterdayButton. With several footers, only the
     * most recently built button gets this listener.
     */
    public void bindLoadClick() {
        loadYesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YesterdayPresenter.loadYesterday();
            }
        });
    }
}
