/*
 * Validates the feedback form and posts it to the feedback endpoint, showing a loading dialog
 * while the request runs. The email must be non-empty and pass EmailValidator, and the trimmed
 * detail must be at least 6 characters; the first failing check puts an error on its field and
 * focuses it. A response with data shows a thank-you toast, clears the detail text and finishes
 * the activity. updateDetailLength keeps a character counter in step with the detail field.
 */
package com.garvatec.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.garvatec.shoppingguide.model.response.ResponseMessage;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.apresenter.contract.FeedbackContract;
import com.garvatec.shoppingguide.ui.activity.view.FeedbackView;
import com.garvatec.shoppingguide.ui.widget.dialog.LoadingDialog;
import com.garvatec.shoppingguide.ui.widget.toast.ToastUtil;
import com.garvatec.shoppingguide.util.common.EmailValidator;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 反馈建议
 */
public class FeedbackPresenter implements FeedbackContract {
    private FeedbackView view;
    private Context appContext;
    private Activity activity;
    /**
     * showLoading creates a new builder and dialog on each call; hideLoading dismisses only the
     * most recent dialog.
     */
    private LoadingDialog.AlertDialogBuilder loadingBuilder;
    private LoadingDialog loadingDialog;

    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
        activity = this.view.getHostActivity();
        appContext = activity.getApplicationContext();
    }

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
    public void submitFeedback() {
        final String email = view.getEmailEdit().getText().toString().trim();
        // Trimmed, so leading and trailing spaces do not count toward the 6-character minimum.
        String detail = view.getDetailEdit().getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            view.getEmailEdit().setError("邮箱不能为空");
            view.getEmailEdit().requestFocus();
        } else if (!EmailValidator.isEmail(email)) {
            view.getEmailEdit().setError("邮箱格式不正确");
            view.getEmailEdit().requestFocus();
        } else if (detail.length() < 6) {
            view.getDetailEdit().setError("建议内容需大于6个字符");
            view.getDetailEdit().requestFocus();
        } else {
            LogUtil.log("feed_email", "email--->" + email);
            LogUtil.log("feed_detail", "detail--->" + detail);
            showLoading();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("r", RequestBuilder.urlEncode("center/feedback"));
            paramsMap.put("content", RequestBuilder.urlEncode(detail));
            // The email address is sent under the parameter name "tel".
            paramsMap.put("tel", RequestBuilder.urlEncode(email));
            ApiClient.create("http://api.shopguide.example/")
                    .fetchMessage(RequestBuilder.buildRequestBody(paramsMap, activity))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1() {
                        public void onResult(final ResponseMessage responseMessage) {
                            if (responseMessage != null) {
                                hideLoading();
                                // Only a non-empty data list counts as success. An empty list
                                // closes the dialog but shows no toast and leaves the screen open.
                                if (responseMessage.getData().size() > 0) {
                                    String msg = responseMessage.getData().get(0).getMsg();
                                    ToastUtil.show("感谢您的反馈！");
                                    view.getDetailEdit().setText("");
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
                            onResult((ResponseMessage) o);
                        }
                    }, new rx.functions.Action1() {
                        public void onError(Throwable throwable) {
                            // On a request error the dialog closes with a failure message, and the
                            // typed text is kept for another try.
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
    }

    @Override
    public void updateDetailLength() {
        // Counts the untrimmed text, so "  abc " shows 6 here although submitFeedback checks only
        // 3.
        view.getDetailLengthText().setText(view.getDetailEdit().getText().toString().length() + "");
        LogUtil.log("detail_length","detail_length-->"+view.getDetailEdit().getText().toString().length());
    }
}
