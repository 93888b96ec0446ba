/*
 * Opens a subject's detail screen by starting an implicit intent. The intent is limited to this
 * app's package and carries the subject's id and title as extras.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garnorio.ccpay.bean.CommunitySubjectItem;

/**
 * Opens a subject's detail screen (the host app's, by action).
 */
final class SubjectItemClickListener implements View.OnClickListener {
    /**
     * An activity in this package must declare an intent filter for this action; setPackage keeps
     * the match inside the app.
     */
    static final String ACTION_SUBJECT_DETAIL = "com.garnorio.ccpay.action.SUBJECT_DETAIL";
    private final CommunitySubjectAdapter adapter;
    private final CommunitySubjectItem item;

    SubjectItemClickListener(CommunitySubjectAdapter adapter, CommunitySubjectItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Static so that both the row listener and the text listener send the same extras,
     * "subject_id" and "title".
     */
    static void open(Context context, CommunitySubjectItem item) {
        context.startActivity(new Intent(ACTION_SUBJECT_DETAIL).setPackage(context.getPackageName())
                .putExtra("subject_id", item.subjectId).putExtra("title", item.title));
    }

    @Override
    public void onClick(View v) {
        open(adapter.mContext, item);
    }
}
