/*
 * Message list screen with two sources. addMessages appends to a local list that loadContent
 * shows, while loadData fetches from the server through MessageListTask and MessageListCallback.
 * Both paths enable load-more on exactly PAGE_SIZE rows and choose the content or empty view the
 * same way. releaseData drops the task and both clears and nulls the local list.
 */
package com.garnorio.ccpay.ui;

import android.content.Context;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.SystemMessageAdapter;
import com.garnorio.ccpay.task.PageParam;
import com.garnorio.ccpay.task.request.MessageListTask;
import com.garnorio.ccpay.ui.base.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public final class MessageListFragment extends BaseListFragment {

    /**
     * Created in the constructor and set to null by releaseData, so addMessages must be called
     * before release.
     */
    private List messages;
    MessageListTask messageTask;

    public MessageListFragment() {
        super();
        this.messages = new ArrayList();
    }

    static void stopLoading(MessageListFragment fragment) {
        fragment.setLoading(false);
    }

    static void clearMessageTask(MessageListFragment fragment) {
        fragment.messageTask = null;
    }

    public final void addMessages(List messages) {
        // Appends without removing duplicates. The rows reach the adapter only when loadContent
        // passes this list to setDataList.
        this.messages.addAll(messages);
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        return new SystemMessageAdapter(this.activity, getDataList());
    }

    @Override
    protected final void onLazyLoad() {
        super.onLazyLoad();
        // The load is skipped while a request is pending; MessageListCallback.onFinish clears
        // messageTask.
        if (null == this.messageTask) {
            /** 设置加载中 */
            setLoading(true);
            // 加载数据
            loadData();
        }
    }

    @Override
    protected final void onFragmentResume() {
        super.onFragmentResume();
        // The content view is shown on every resume, whatever state the last load left.
        showContent();
    }

    @Override
    protected final void loadContent(Context context) {
        super.loadContent(context);
        setDataList(this.messages);
        notifyDataSetChanged();
        // getItemCount is read after the new data is set, so a local list of exactly PAGE_SIZE
        // messages enables load-more.
        if (PageParam.PAGE_SIZE == getItemCount()) {
            enableLoadMore();
        }
        if (isEmpty()) {
            showEmpty("暂无消息~");
        } else {
            showContent();
        }
    }

    @Override
    protected final void loadData() {
        super.loadData();
        this.messageTask = new MessageListTask(activity, getPageParam(), new MessageListCallback(this));
        this.messageTask.execute();
    }

    @Override
    protected final void releaseData() {
        this.messageTask = null;
        if (null != this.messages) {
            this.messages.clear();
            this.messages = null;
        }
    }
}
