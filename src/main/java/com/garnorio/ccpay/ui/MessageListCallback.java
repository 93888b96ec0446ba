/*
 * Receives the MessageListTask result for MessageListFragment. On success it replaces the list
 * with messageTask's result, enables load-more on a full page, and shows the content or the empty
 * message. On failure it shows the error view and a short toast with the error text.
 */
package com.garnorio.ccpay.ui;

import java.util.List;

import com.garnorio.ccpay.task.PageParam;
import com.garnorio.ccpay.task.ResultCallback;
import com.garnorio.ccpay.res.ToastUtil;

final class MessageListCallback extends ResultCallback {

    private MessageListFragment fragment;

    MessageListCallback(final MessageListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object resultData) {
        if (!this.fragment.isFinishing()) {
            List result = this.fragment.messageTask.getResult();
            this.fragment.setDataList(result);
            this.fragment.notifyDataSetChanged();
            // For example, with a PAGE_SIZE of 20, exactly 20 messages enables load-more; 19 does
            // not.
            if (PageParam.PAGE_SIZE == result.size()) {
                this.fragment.enableLoadMore();
            }
            if (this.fragment.isEmpty()) {
                this.fragment.showEmpty("暂无消息~");
            } else {
                this.fragment.showContent();
            }
        }
    }

    @Override
    public final void onFailure(int errorCode, String errorMsg) {
        if (!this.fragment.isFinishing()) {
            this.fragment.showError();
            ToastUtil.showShort(this.fragment.activity, errorMsg);
        }
    }

    @Override
    public final void onFinish() {
        // Unlike the coupon callbacks, this runs even when finishing. Nulling messageTask lets
        // onLazyLoad start a new load.
        MessageListFragment.stopLoading(this.fragment);
        MessageListFragment.clearMessageTask(this.fragment);
    }
}
