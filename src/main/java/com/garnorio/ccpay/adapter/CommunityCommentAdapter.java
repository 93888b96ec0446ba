/*
 * Turns CommunityCommentItem entries into comment rows. When a CommunityListener is supplied,
 * position 0 instead gets a title layout with a sort-order toggle. bindView reads the item and
 * binds a CommunityCommentLayout at every position, the title row included. Taps go to
 * SortClickListener, CommentCallback and CommentClickListener, each holding this adapter.
 * openComment is the shared path that either toasts for a deleted comment or opens its detail
 * screen.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CommunityCommentItem;
import com.garnorio.ccpay.res.ToastUtil;
import com.garnorio.ccpay.widget.community.CommunityCommentLayout;

import java.util.List;

public final class CommunityCommentAdapter extends BaseListAdapter {
    /**
     * Besides being held for the helpers, its presence alone turns the title row on: see
     * getItemViewType and getViewTypeCount.
     */
    CommunityListener listener;
    /**
     * Drives the title row's label and selected state. It starts false, showing the floor-order
     * label, and recycle sets it back to false.
     */
    boolean sortByTime;
    private int titleLayoutId, commentLayoutId, orderId, commentContentId;

    /**
     * All four resource ids are resolved by name once here rather than on every bind.
     */
    public CommunityCommentAdapter(Context context, List list, CommunityListener listener) {
        super(context, list);
        this.listener = listener;
        sortByTime = false;
        titleLayoutId = ToastUtil.getResourceId(mContext, "activity_community_subject_detail_content_title", "layout");
        commentLayoutId = ToastUtil.getResourceId(mContext, "layout_comment_item_content", "layout");
        orderId = ToastUtil.getResourceId(mContext, "activity_community_subject_detail_header_order", "id");
        commentContentId = ToastUtil.getResourceId(mContext, "layout_comment_item_content_layout", "id");
    }

    @Override
    public View createView(Context context, int position) {
        View view;
        // Type 1 (the title row) gets the title layout; type 0 and any other value get the comment
        // layout.
        switch (getItemViewType(position)) {
            case 0:
            default:
                view = AdapterUtils.inflate(context, commentLayoutId);
                break;
            case 1:
                view = AdapterUtils.inflate(context, titleLayoutId);
                break;
        }
        return view;
    }

    @Override
    public void bindView(Context context, int position, View view) {
        switch (getItemViewType(position)) {
            case 0:
                break;
            case 1:
                TextView tvOrder = (TextView) view.findViewById(orderId);
                // A fresh SortClickListener replaces the old one on every bind, holding this
                // adapter and the label it must update.
                tvOrder.setOnClickListener(new SortClickListener(this,tvOrder));
                // false shows the floor-order label and unselected; true shows the time-order
                // label and selected.
                tvOrder.setText(sortByTime ? "按时间排序" : "按楼层排序");
                tvOrder.setSelected(sortByTime);
                break;
        }

        // This runs for both view types. Element 0 of mList must therefore also be a
        // CommunityCommentItem, and the title layout must contain a view with commentContentId.
        final CommunityCommentItem item = (CommunityCommentItem) mList.get(position);
        CommunityCommentLayout commentLayout = (CommunityCommentLayout) view.findViewById(commentContentId);
        commentLayout.setEntityCommentBean(item, new CommentCallback(this,item));

        view.setOnClickListener(new CommentClickListener(this,item));
    }

    /**
     * 已删除的评论只提示，否则打开评论
     */
    static void openComment(CommunityCommentAdapter adapter, String commentId, String subjectId, String userId, String userName, boolean isHost, boolean deleted) {
        // Deleted comments only show a toast; otherwise the comment's values go unchanged to the
        // detail screen.
        if (deleted) {
            ToastUtil.showShort(adapter.mContext, "该评论由于违反规定已被删除!");
        } else {
            AdapterUtils.startCommentDetail(adapter.mContext, commentId, subjectId, userId, userName, isHost);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a listener, 5 items give one title row (position 0 returns 1) and four comment rows
        // (positions 1 to 4 return 0). Without one, the base adapter decides.
        if (listener != null) {
            return position == 0 ? 1 : 0;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Must agree with getItemViewType: there are two types only while a listener is present.
        return listener != null ? 2 : super.getViewTypeCount();
    }

    @Override
    public void recycle() {
        super.recycle();
        // Clearing the listener also makes getItemViewType and getViewTypeCount fall back to the
        // base adapter.
        listener = null;
        sortByTime = false;
    }

}
