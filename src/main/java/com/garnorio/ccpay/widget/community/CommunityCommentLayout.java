/*
 * Builds a vertical pair of text views, with the author's name above the comment text. Binding a
 * comment fills them and makes a tap on the text call the callback's open.
 */
package com.garnorio.ccpay.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.CommentCallback;
import com.garnorio.ccpay.bean.CommunityCommentItem;

/**
 * A comment: its author and text; tapping the text opens it.
 */
public class CommunityCommentLayout extends LinearLayout {
    private final TextView nameView;
    private final TextView contentView;

    public CommunityCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        contentView = new TextView(context);
        addView(nameView);
        addView(contentView);
    }

    public void setEntityCommentBean(CommunityCommentItem item, final CommentCallback callback) {
        nameView.setText(item.userName);
        // A deleted comment shows a fixed notice in place of its content, yet a tap on it still
        // calls open.
        contentView.setText(item.deleted ? "该评论已被删除" : item.content);
        // Each bind replaces the previous listener, so a reused layout calls only its latest
        // callback; callback must not be null.
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.open();
            }
        });
    }
}
