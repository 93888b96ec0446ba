/*
 * Holds one comment and its adapter so a tap can open it later. open() passes the item's comment
 * id, subject id, user id, user name, host flag and deleted flag unchanged to
 * CommunityCommentAdapter.openComment.
 */
package com.garnorio.ccpay.adapter;

import com.garnorio.ccpay.bean.CommunityCommentItem;

/**
 * Opens a comment (a deleted one only says so).
 */
public final class CommentCallback {
    private final CommunityCommentAdapter adapter;
    private final CommunityCommentItem item;

    CommentCallback(CommunityCommentAdapter adapter, CommunityCommentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void open() {
        CommunityCommentAdapter.openComment(adapter, item.commentId, item.subjectId, item.userId, item.userName,
                item.isHost, item.deleted);
    }
}
