/*
 * Shows the feedback fragment's progress while a submit runs. It toasts a thank-you on success or
 * the server's error text on failure, and at the end hides the progress and drops the fragment's
 * submitTask reference.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.res.ToastUtil;
import com.garnorio.ccpay.task.ResultCallback;

final class FeedbackSubmitCallback extends ResultCallback {

    private final FeedbackFragment fragment;

    FeedbackSubmitCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        FeedbackFragment.showLoading(this.fragment);
    }

    @Override
    public void onSuccess(Object resultData) {
        ToastUtil.showShort(this.fragment.activity, "反馈提交成功,感谢您的反馈~");
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        ToastUtil.showShort(this.fragment.activity, errorMsg);
    }

    @Override
    public void onFinish() {
        this.fragment.dismissLoading();
        this.fragment.submitTask = null;
    }
}
