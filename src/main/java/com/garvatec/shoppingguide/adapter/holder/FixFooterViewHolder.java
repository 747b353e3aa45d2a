/*
 * Fixed footer row for a RecyclerView. It binds a prompt text and a progress bar, but at
 * construction it sets its own height to zero dp, so it takes no vertical space in the list. No
 * shown method changes that height afterwards.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.util.common.DensityUtil;

public class FixFooterViewHolder extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;
    /**
     * Because this is static, every instance shares the one value.
     */
    public static  int footerType = 1;

    @Bind(R.id.tv_load_prompt)
    TextView tv_load_prompt;
    @Bind(R.id.progress)
    ProgressBar progress;

    public FixFooterViewHolder(View itemView, Activity act) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        activity = act;
        context = activity.getApplicationContext();

        // 新建item的布局参数
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 0.0));
        // The height comes from dpToPx with 0.0 dp, while the width matches the parent.
        itemView.setLayoutParams(params);
    }



}
