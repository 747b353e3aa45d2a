/*
 * Footer row for a paged RecyclerView list. It shows a loading prompt, an error panel or one of
 * three end-of-list panels. The adapter calls setStatus with a status code. setStatus maps each
 * code to a fixed prompt and one of three private helpers. Each helper sets the loading group and
 * every end and error group, so nothing from the previous state stays visible. Codes 7 and 8 also
 * ask NetworkUtils, through the application context, which end panel to show.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.database.network.NetworkUtils;

/**
 * 带footer的分页实现
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shown for codes -1, 0 and 1; made invisible for codes 3, 5 and 6.
     */
    @Bind(R.id.linear_foot_view_loading)
    LinearLayout    linear_foot_view_loading;
    @Bind(R.id.progress)
    ProgressBar     progress;
    @Bind(R.id.tv_load_prompt)
    TextView        tv_load_prompt;
    @Bind(R.id.iv_error_net)
    ImageView       iv_error_net;
    @Bind(R.id.tv_load_error)
    TextView        tv_load_error;
    @Bind(R.id.tv_load_end_normal)
    TextView        tv_load_end_normal;
    @Bind(R.id.linear_foot_view_error)
    LinearLayout linear_foot_view_error;
    @Bind(R.id.linear_foot_view_end_normal)
    LinearLayout linear_foot_view_end_normal;
    @Bind(R.id.linear_foot_view_end_every_rush)
    LinearLayout linear_foot_view_end_every_rush;
    @Bind(R.id.linear_foot_view_end_every_rush_new_year)
    LinearLayout linear_foot_view_end_every_rush_new_year;

    private Activity activity;
    private Context  context;

    public FooterViewHolder(View itemView, Activity act) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        activity = act;
        // The application context is kept for the NetworkUtils checks in setStatus.
        context = activity.getApplicationContext();
        // 新建item的布局参数
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A WRAP_CONTENT height lets the row size itself to whichever state group is visible.
        itemView.setLayoutParams(params);
    }

    /**
     * 设置加载状态显示
     * @param noVisibilityFlag 不显示标记
     * @param promptMsg 提示语
     */
    private void showLoadingState(int noVisibilityFlag, String promptMsg) {
        // Flag 101 uses INVISIBLE rather than GONE, so the footer keeps the loading group's space
        // but shows nothing. Any other flag, such as 100, shows the group.
        if (noVisibilityFlag == 101) { // 不显示
            linear_foot_view_loading.setVisibility(View.INVISIBLE);
            tv_load_prompt.setVisibility(View.INVISIBLE);
        } else {
            linear_foot_view_loading.setVisibility(View.VISIBLE);
            tv_load_prompt.setVisibility(View.VISIBLE);
        }
        linear_foot_view_error.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);

        // The text is set in both branches, so a hidden prompt still holds the latest message.
        tv_load_prompt.setText(promptMsg);
    }

    /**
     * 设置加载完毕状态显示
     * @param flag 加载完毕标记：200 到底
     *                          201 每天抢购
     *                          202 新年活动（无文案）
     * @param promptMsg 提示语
     */
    private void showEndState(int flag, String promptMsg) {
        // Flags other than 200, 201 and 202 change nothing. Only 200 writes promptMsg; for 201 and
        // 202 it is ignored, and the calls here pass an empty string.
        if (flag == 200) {
            linear_foot_view_end_normal.setVisibility(View.VISIBLE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.GONE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);

            tv_load_end_normal.setText(promptMsg);
        } else if (flag == 201) {
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.VISIBLE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);

        } else if(flag == 202) {
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.GONE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示发生错误状态
     */
    private void showErrorState() {
        // This state is reached only through status 4, and its error text is fixed rather than
        // taken from the caller.
        linear_foot_view_error.setVisibility(View.VISIBLE);
        linear_foot_view_loading.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        iv_error_net.setVisibility(View.VISIBLE);
        tv_load_error.setText("网络似乎不太顺畅,请检查网络");
    }

    /**
     * 更新状态
     * @param status 状态码
     */
    public void setStatus(int status, String msg) {

        // Codes outside -1 to 12, such as 13 or -2, match no case and change nothing, so the
        // previous state stays on screen. Codes -1 and 0 give the same loading prompt.
        switch (status) {
            case -1:
                showLoadingState(100, "正在加载...");
                break;
            case 0://正在加载数据中……
                showLoadingState(100, "正在加载...");
                break;
            case 1://上拉加载更多
                showLoadingState(100, "上拉加载更多..");
                break;
            case 2://已加载全部全部数据
                showEndState(200, "— 已全部加载 —");
                break;
            case 3:
                // Codes 3, 5 and 6 keep the loading group's space but show nothing.
                showLoadingState(101, "正在加载...");
                break;
            case 4:
                showErrorState();
                break;
            case 5:
                showLoadingState(101, "正在加载...");
                break;
            case 6:
                showLoadingState(101, "正在加载...");
                break;
            case 7:
                // Example: if getNetworkType returns 1 or 2, the text-free panel 202 is shown. Any
                // other value shows panel 200 with the tip, whose leading line break and tab move
                // it onto its own indented line.
                if (NetworkUtils.getNetworkType(context) == 1 || NetworkUtils.getNetworkType(context) == 2) {
                    showEndState(202, "");
                }else {
                    showEndState(200, "\r\n\t都是小编精心挑选的必抢好货哦~");
                }
                break;
            case 8:
                // Same network check as code 7, with a different tip text for panel 200.
                if (NetworkUtils.getNetworkType(context) == 1 || NetworkUtils.getNetworkType(context) == 2) {
                    showEndState(202, "");
                }else {
                    showEndState(200, "\r\n\t(ง •̀_•́)ง 亲！本场好货还在精心挑选中");
                }
                break;
            case 9:
                showEndState(200, "没有更多推荐了，明天不见不散哦(๑╹◡╹)ﾉ\"\"\"");
                break;
            case 10:
                // Flag 201 shows linear_foot_view_end_every_rush and writes no text.
                showEndState(201, "");
                break;
            case 11:
                showEndState(200, "请重新刷新~");
                break;
            case 12:
                // Code 12 shows panel 202 without checking the network.
                showEndState(202, "");
                break;
        }
    }

}
