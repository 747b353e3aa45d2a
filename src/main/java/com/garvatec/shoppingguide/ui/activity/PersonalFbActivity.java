/*
 * Hosts the feedback form and hands its logic to a FeedbackPresenter2. The activity only owns the
 * views and exposes them through the FeedbackView2 getters, while the presenter handles
 * initialization, the detail character count and submission. initListeners builds the presenter
 * before it registers the click and text listeners that call it. It calls presenter.init() last,
 * so the presenter starts with every view and listener in place. Back closes the page, and the
 * commit button triggers submitFeedback.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.apresenter.FeedbackPresenter2;
import com.garvatec.shoppingguide.presenter.apresenter.contract.FeedbackPresenterContract;
import com.garvatec.shoppingguide.ui.activity.contract.FeedbackView2;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 意见反馈界面
 */

public class PersonalFbActivity extends BaseActivity implements FeedbackView2 {

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.linear_grid_fb_category_base)
    LinearLayout linear_grid_fb_category_base;
    //提交类型分类
    @Bind(R.id.grid_fb_category)
    GridView grid_fb_category;
    //商品报错
    @Bind(R.id.linear_fb_error_goods_info)
    LinearLayout linear_fb_error_goods_info;
    @Bind(R.id.tv_fb_error_goods_name)
    TextView tv_fb_error_goods_name;
    @Bind(R.id.flowlayout_fb_goods_error_category)
    TagFlowLayout flowlayout_fb_goods_error_category;
    @Bind(R.id.edt_feedback_detail)
    EditText edtFeedbackDetail;
    @Bind(R.id.tv_feedback_detail_length)
    TextView tvFeedbackDetailLength;
    @Bind(R.id.edt_feedback_email)
    CleanableEditText edtFeedbackEmail;
    //提交
    @Bind(R.id.btn_feedback_commit)
    Button btnFeedbackCommit;

    //持有反馈项目控制器
    private FeedbackPresenterContract presenter;

    @Override
    protected void initBeforeView() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        tvTopTitle.setText("意见反馈");

    }

    @Override
    public void initListeners() {

        presenter = new FeedbackPresenter2(this);

        linearLeftBack.setOnClickListener(this);
        btnFeedbackCommit.setOnClickListener(this);

        //详细描述框输入监听
        edtFeedbackDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Fires on every edit, including paste and deletion; the presenter is given nothing
            // about the change, only told that the detail text changed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                presenter.updateDetailLength();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        //控制器初始化
        presenter.init();

    }

    /**
     * 关闭界面
     */
    public void closePage() {
        finish();
    }

    @Override
    protected void initAfterView() {

    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_feedback_personal;

    }

    @Override
    public Activity getActivity() {

        return PersonalFbActivity.this;

    }

    @Override
    public void onClick(View v) {

        // Ids other than back and commit match no case and are ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                closePage();
                break;
            case R.id.btn_feedback_commit://提交反馈
                presenter.submitFeedback();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @Bind fields after the base creation step, through the
        // PersonalFbActivity$$ViewBinder class.
        ButterKnife.bind(this);

    }

    @Override
    public Intent getLaunchIntent() {

        // Returns the intent field inherited from BaseActivity, which gives the presenter access
        // to the launch extras through the view contract.
        return intent;

    }

    //====================== 反馈项目视图 ===========================

    @Override
    public LinearLayout getCategoryBaseLayout() {

        return linear_grid_fb_category_base;

    }

    @Override
    public GridView getCategoryGrid() {

        return grid_fb_category;

    }

    @Override
    public LinearLayout getGoodsInfoLayout() {

        return linear_fb_error_goods_info;

    }

    @Override
    public TextView getGoodsNameView() {

        return tv_fb_error_goods_name;

    }

    @Override
    public TagFlowLayout getErrorCategoryLayout() {

        return flowlayout_fb_goods_error_category;

    }

    @Override
    public CleanableEditText getEmailInput() {

        return edtFeedbackEmail;

    }

    @Override
    public EditText getDetailInput() {

        return edtFeedbackDetail;

    }

    @Override
    public TextView getDetailLengthView() {

        return tvFeedbackDetailLength;

    }

}
