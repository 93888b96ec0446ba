/*
 * Gives a subject's text the same tap action as its row. It calls SubjectItemClickListener.open
 * with the adapter's context and the same item, so both start an identical intent.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.CommunitySubjectItem;

/**
 * Tapping a subject's text opens it as the row does.
 */
final class SubjectContentClickListener implements View.OnClickListener {
    private final CommunitySubjectAdapter adapter;
    private final CommunitySubjectItem item;

    SubjectContentClickListener(CommunitySubjectAdapter adapter, CommunitySubjectItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SubjectItemClickListener.open(adapter.mContext, item);
    }
}
