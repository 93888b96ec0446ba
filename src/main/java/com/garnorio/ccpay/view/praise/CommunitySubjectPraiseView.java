/*
 * Shows a subject's praise count, formatted by AdapterUtils.formatCount, and sets the view's
 * selected state when the user has praised the subject.
 */
package com.garnorio.ccpay.view.praise;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.AdapterUtils;
import com.garnorio.ccpay.bean.CommunitySubjectItem;

/**
 * A subject's praise count, selected when the user has praised it.
 */
public class CommunitySubjectPraiseView extends TextView {

    public CommunitySubjectPraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPraiseData(String subjectId, int count, boolean praised, CommunitySubjectItem item) {
        setText(AdapterUtils.formatCount(count));
        // The selected state lets state-list drawables or colours mark a praised subject.
        setSelected(praised);
    }
}
