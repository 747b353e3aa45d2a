/*
 * Drives a feedback screen. It builds the selectable feedback categories and, when the screen is
 * opened for a product, a row of product-error tags. It then validates the contact and detail
 * inputs and posts them to the server. init must run first: it reads the launch intent's
 * "intentFrom" extra and fills selectedCategory, plus goodsId and selectedErrorCategory for
 * product feedback, all of which submitFeedback reads later. Selection lives both in each item's
 * src_value flag (1 selected, 0 not) and in the selected* fields, and click handlers rewrite both
 * together so the adapters redraw the highlighted item.
 */
package com.garvatec.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.FbCategoryAdapter;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.Message;
import com.garvatec.shoppingguide.model.db.Fb_Category;
import com.garvatec.shoppingguide.model.db.Fb_Goods_Error_Category;
import com.garvatec.shoppingguide.model.response.ResponseMessage;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.apresenter.contract.FeedbackPresenterContract;
import com.garvatec.shoppingguide.ui.activity.contract.FeedbackView2;
import com.garvatec.shoppingguide.ui.widget.dialog.LoadingDialog;
import com.garvatec.shoppingguide.ui.widget.toast.ToastUtil;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.common.EmailValidator;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * Presenter for FeedbackView2; every widget it touches is reached through the view's getters, so
 * those views must exist before init is called.
 */
public class FeedbackPresenter2 implements FeedbackPresenterContract {

    private FeedbackView2 view;

    private Activity activity;
    private Context context;
    private Intent intent;

    /**
     * Reads the activity, its application context and the launch intent once, so the view must
     * already have its activity and intent when the presenter is built.
     */
    public FeedbackPresenter2(FeedbackView2 view) {
        this.view = view;
        activity = this.view.getActivity();
        context = activity.getApplicationContext();
        intent = this.view.getLaunchIntent();
    }

    /**
     * Its src_type becomes the request's type; initCategories sets it to the first list entry and
     * each grid click replaces it.
     */
    private Fb_Category selectedCategory;
    private FbCategoryAdapter categoryAdapter;

    /**
     * Stays null unless initGoodsErrorTags found a goods bean in the intent; only read when the
     * chosen category has src_type 2.
     */
    private Fb_Goods_Error_Category selectedErrorCategory;
    private IntentGoodsDetailBean goodsBean;

    /**
     * Id of the product being reported, sent as gid only for src_type 2.
     */
    private String goodsId;

    /**
     * 1 means the screen was opened for a product; any other value, including the default 0 when
     * the extra is missing, hides the product section.
     */
    private int fromType;

    private LoadingDialog.AlertDialogBuilder loadingBuilder;
    private LoadingDialog loadingDialog;

    /**
     * Inflates one tag against the error layout as parent without attaching it, so layout params
     * resolve while the tag adapter does the adding. Styling follows src_value: 1 gives the
     * selected background, colour and visible check image; 0 gives the normal look with the image
     * invisible; any other value keeps the layout's defaults.
     */
    private View createErrorTagView(Fb_Goods_Error_Category category) {
        RelativeLayout mErrorTagView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.item_flow_fb_goods_error, view.getErrorCategoryLayout(), false);
        LinearLayout baseTagLayout = (LinearLayout) mErrorTagView.findViewById(R.id.linear_item_fb_goods_error);
        TextView title = (TextView) mErrorTagView.findViewById(R.id.tv_item_fb_goods_error);
        ImageView selectedImg = (ImageView) mErrorTagView.findViewById(R.id.iv_item_fb_selected_tag);
        // The freshly inflated view has not been measured or laid out yet, so both sizes read 0
        // here.
        int viewHeight = baseTagLayout.getHeight();
        int viewWidth = baseTagLayout.getWidth();
        LogUtil.log("personal_presenter-viewHeight->" + viewHeight);
        LogUtil.log("personal_presenter-viewWidth->" + viewWidth);
        title.setText(category.getSrc_name());

        if (category.getSrc_value() == 1) {
            baseTagLayout.setBackgroundResource(R.drawable.shape_item_fb_category_selected);
            title.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
            selectedImg.setVisibility(View.VISIBLE);
        } else if (category.getSrc_value() == 0) {
            baseTagLayout.setBackgroundResource(R.drawable.shape_item_fb_category_normal);
            title.setTextColor(context.getResources().getColor(R.color.color_not_selected));
            selectedImg.setVisibility(View.INVISIBLE);
        }

        LogUtil.log("personal_presenter-viewHeight->" + viewHeight);
        LogUtil.log("personal_presenter-viewWidth->" + viewWidth);

        return mErrorTagView;
    }

    /**
     * Builds the list in display order: the src_type 2 entry comes first only when fromType is 1,
     * followed by types 3, 4, 5 and 1. The first entry starts selected, so the product entry point
     * opens on src_type 2 and every other entry point opens on src_type 3.
     */
    private void initCategories(int fromType) {
        List<Fb_Category> categories = new ArrayList<>();
        Fb_Category category1 = new Fb_Category();
        if (fromType == 1) {
            category1.setSrc_name("商品反馈");
            category1.setSrc_type(2);
            category1.setSrc_value(0);
            categories.add(category1);

            // The product category is preselected in this case, so its goods section is shown
            // right away.
            view.getGoodsInfoLayout().setVisibility(View.VISIBLE);
        }
        Fb_Category category2 = new Fb_Category();
        category2.setSrc_name("咚咚抢");
        category2.setSrc_type(3);
        category2.setSrc_value(0);
        categories.add(category2);

        Fb_Category category3 = new Fb_Category();
        category3.setSrc_name("小编说");
        category3.setSrc_type(4);
        category3.setSrc_value(0);
        categories.add(category3);

        Fb_Category category4 = new Fb_Category();
        category4.setSrc_name("每日半价");
        category4.setSrc_type(5);
        category4.setSrc_value(0);
        categories.add(category4);

        Fb_Category category5 = new Fb_Category();
        category5.setSrc_name("综合反馈");
        category5.setSrc_type(1);
        category5.setSrc_value(0);
        categories.add(category5);

        // Index 0 is marked in both its flag and selectedCategory so the grid and a submit without
        // any click agree.
        categories.get(0).setSrc_value(1);
        selectedCategory = categories.get(0);

        categoryAdapter = new FbCategoryAdapter(context, categories);
        view.getCategoryGrid().setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();


        LinearLayout.LayoutParams baseParams = (LinearLayout.LayoutParams) view.getCategoryBaseLayout().getLayoutParams();

        // four categories per row, each row 35dp high plus 10dp padding
        double size = (double) categories.size() / (double) 4;
        // Example: with the product category there are 5 items, so size is 1.25; if ceil rounds
        // that to 2 rows, the height is 2 × 35 + 10 = 80dp. Without it, 4 items give size 1.0, one
        // row and 45dp.
        baseParams.height = DensityUtil.dpToPx(context, PriceFormatter.ceil(size) * 35.0 + 10.0);
        baseParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        view.getCategoryBaseLayout().setLayoutParams(baseParams);

        view.getCategoryGrid().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Goods section visibility follows the clicked category: shown only for src_type
                // 2, hidden for all others.
                selectedCategory = categories.get(position);
                if (selectedCategory.getSrc_type() == 2) {
                    FeedbackPresenter2.this.view.getGoodsInfoLayout().setVisibility(View.VISIBLE);
                } else {
                    FeedbackPresenter2.this.view.getGoodsInfoLayout().setVisibility(View.GONE);
                }

                // Clears every flag and sets only the clicked index, keeping exactly one selected.
                // The new list holds the same objects as categories, so the captured list stays in
                // step for later clicks.
                List<Fb_Category> selectedCategories = new ArrayList<>();
                for (int i = 0; i < categories.size(); i++) {
                    Fb_Category category = categories.get(i);
                    category.setSrc_value(0);
                    if (i == position) {
                        category.setSrc_value(1);
                    }
                    selectedCategories.add(category);
                }

                categoryAdapter.updateData(selectedCategories);
            }
        });

    }

    /**
     * Reads the product passed under "intentGoodsBean". When it is absent nothing is built, and
     * goodsId and selectedErrorCategory stay unset. Otherwise three error types (src_type 1 to 3)
     * appear as tags with the first preselected, and the product name is shown.
     */
    private void initGoodsErrorTags() {

        goodsBean = (IntentGoodsDetailBean) intent.getSerializableExtra("intentGoodsBean");

        if (goodsBean != null) {


            List<Fb_Goods_Error_Category> fgec = new ArrayList<>();
            Fb_Goods_Error_Category cig1 = new Fb_Goods_Error_Category();
            cig1.setSrc_name("商品与店铺描述不符");
            cig1.setSrc_type(1);
            cig1.setSrc_value(0);
            fgec.add(cig1);

            Fb_Goods_Error_Category cig2 = new Fb_Goods_Error_Category();
            cig2.setSrc_name("优惠券无法正常使用");
            cig2.setSrc_type(2);
            cig2.setSrc_value(0);
            fgec.add(cig2);

            Fb_Goods_Error_Category cig3 = new Fb_Goods_Error_Category();
            cig3.setSrc_name("其他");
            cig3.setSrc_type(3);
            cig3.setSrc_value(0);
            fgec.add(cig3);

            fgec.get(0).setSrc_value(1);
            // Preselecting the first tag keeps err_type defined even if the user never taps one.
            selectedErrorCategory = fgec.get(0);

            goodsId = goodsBean.getId();
            view.getGoodsNameView().setText(goodsBean.getGoodsName());

            view.getErrorCategoryLayout().setAdapter(new TagAdapter<Fb_Goods_Error_Category>(fgec) {
                @Override
                public View getView(FlowLayout parent, int position, Fb_Goods_Error_Category category) {

                    return createErrorTagView(category);
                }
            });
            view.getErrorCategoryLayout().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    // Same single-selection rule as the category grid: reset all flags, then flag
                    // the tapped index.
                    selectedErrorCategory = fgec.get(position);

                    List<Fb_Goods_Error_Category> selectedCategories = new ArrayList<>();
                    for (int i = 0; i < fgec.size(); i++) {
                        Fb_Goods_Error_Category category = fgec.get(i);
                        category.setSrc_value(0);
                        if (i == position) {
                            category.setSrc_value(1);
                        }
                        selectedCategories.add(category);
                    }
                    // rebuild the adapter so the selection state is redrawn
                    FeedbackPresenter2.this.view.getErrorCategoryLayout().setAdapter(new TagAdapter<Fb_Goods_Error_Category>(selectedCategories) {
                        @Override
                        public View getView(FlowLayout parent, int position, Fb_Goods_Error_Category category) {

                            return createErrorTagView(category);
                        }
                    });


                    return true;
                }
            });
            // Selection is tracked through onTagClick and src_value, so this listener does
            // nothing.
            view.getErrorCategoryLayout().setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                }
            });

        }

    }

    /**
     * Builds a new dialog on every call and keeps only the latest in loadingDialog, which
     * hideLoading dismisses.
     */
    private void showLoading() {
        loadingBuilder = new LoadingDialog.AlertDialogBuilder(activity);
        loadingBuilder.setMessage("正在提交...");
        loadingDialog = loadingBuilder.create();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void init() {
        fromType = 0;
        // Empty default; initGoodsErrorTags replaces it from the intent when fromType is 1.
        goodsBean = new IntentGoodsDetailBean();

        // A missing "intentFrom" extra yields 0, the general-feedback path.
        fromType = intent.getIntExtra("intentFrom", 0);

        // Categories are built before branching so selectedCategory is set on either path.
        initCategories(fromType);
        if (fromType == 1) {
            view.getGoodsInfoLayout().setVisibility(View.VISIBLE);
            initGoodsErrorTags();
        } else {
            view.getGoodsInfoLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void submitFeedback() {

        // Only src_type 2 carries gid and err_type; every other type sends an empty gid and
        // err_type 0.
        int type = selectedCategory.getSrc_type();
        String gid = "";
        int err_type = 0;
        if (type == 2) {
            gid = goodsId;
            err_type = selectedErrorCategory.getSrc_type();
        }
        String detail = view.getDetailInput().getText().toString().trim();

        String contactInfo = view.getEmailInput().getText().toString().trim();

        // Checks run in order and stop at the first failure, putting the error text and focus on
        // the offending field. The order is: empty contact, then contact that is neither an email
        // nor a phone number, then detail shorter than 6 characters after trimming. Exactly 6
        // characters passes.
        if (TextUtils.isEmpty(contactInfo)) {
            view.getEmailInput().setError("联系方式不能为空");
            view.getEmailInput().requestFocus();

        } else if (EmailValidator.isEmail(contactInfo) || EmailValidator.isPhoneNumber(contactInfo)) {
            if (detail.length() < 6) {
                view.getDetailInput().setError("建议内容需大于6个字符");
                view.getDetailInput().requestFocus();
            } else {
                LogUtil.log("fb_email", "contactInfo--->" + contactInfo);
                LogUtil.log("fb_detail", "detail--->" + detail);

                showLoading();

                // Every value is URL-encoded before the body is built; the contact goes under "qq"
                // whether it is an email or a phone number.
                Map feedback = new HashMap<>();
                feedback.put("r", RequestBuilder.urlEncode("center/feedback-new"));
                feedback.put("type", RequestBuilder.urlEncode("" + type));
                feedback.put("gid", RequestBuilder.urlEncode(gid));
                feedback.put("err_type", RequestBuilder.urlEncode("" + err_type));
                feedback.put("content", RequestBuilder.urlEncode(detail));
                feedback.put("qq", RequestBuilder.urlEncode(contactInfo));

                // The request runs on the io scheduler and both callbacks run on the main thread,
                // so they may touch views and the dialog.
                ApiClient.create("http://mapi.shop.example/").fetchMessage(RequestBuilder.buildRequestBody(feedback, activity))
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1() {
                    // On a reply with at least one message, the detail input is cleared and the
                    // activity finishes; the message text is only logged.
                    public void onResponse(ResponseMessage responseMessage) {
                        if (responseMessage != null) {
                            hideLoading();
                            if (responseMessage.getData().size() > 0) {
                                Message message = responseMessage.getData().get(0);
                                String msg = message.getMsg();
                                ToastUtil.show("感谢您的反馈！");
                                view.getDetailInput().setText("");
                                LogUtil.log("response--msg-->" + msg);
                                activity.finish();
                            }
                        } else {
                            hideLoading();
                            ToastUtil.show("提交失败");
                        }
                    }

                    @Override
                    public void call(Object o) {
                        onResponse((ResponseMessage) o);
                    }
                }, new rx.functions.Action1() {
                    // Any failure dismisses the dialog and shows the failure toast, leaving the
                    // inputs as typed so the user can resubmit.
                    public void onError(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "异常");
                        hideLoading();
                        ToastUtil.show("提交失败");
                        throwable.printStackTrace();
                    }

                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                });
            }

        } else {
            view.getEmailInput().setError("联系方式格式不正确");
            view.getEmailInput().requestFocus();
        }
    }

    @Override
    public void updateDetailLength() {
        // Shows the untrimmed length, while submitFeedback checks the trimmed text, so surrounding
        // spaces count here but not for the 6-character rule.
        view.getDetailLengthView().setText("" + view.getDetailInput().getText().toString().length());
        LogUtil.log("detail_length", "detail_length-->" + view.getDetailInput().getText().toString().length());
    }

}
