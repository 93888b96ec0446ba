/*
 * Turns a view tap into CommentCallback.open() for the comment bound at construction. The callback
 * is built once, so every tap opens that same comment.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.CommunityCommentItem;

final class CommentClickListener implements View.OnClickListener {
    private final CommentCallback callback;

    CommentClickListener(CommunityCommentAdapter adapter, CommunityCommentItem item) {
        this.callback = new CommentCallback(adapter, item);
    }

    @Override
    public void onClick(View v) {
        callback.open();
    }
}
