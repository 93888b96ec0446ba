/*
 * Renders each CommunityFloorItem as one reply line in a subject's floor list. The line is built
 * as a single SpannableStringBuilder: a clickable author name, optionally 回复 plus a clickable
 * replied-to name, the content, then a smaller gray timestamp. The result goes to
 * PostContentView.setContent. The name spans carry the SpanClickListener from the constructor, and
 * recycle clears it.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.garnorio.ccpay.bean.CommunityFloorItem;
import com.garnorio.ccpay.res.ToastUtil;
import com.garnorio.ccpay.res.span.ClickableUserSpan;
import com.garnorio.ccpay.res.span.FontSizeSpan;
import com.garnorio.ccpay.res.span.SpanClickListener;
import com.garnorio.ccpay.widget.reply.PostContentView;

import java.util.List;

/**
 * 论坛楼层列表
 */
public final class FloorAdapter extends BaseListAdapter {

    /**
     * Layout and view ids are resolved once by name in the constructor.
     */
    private int contentId, lineId, itemLayoutId;
    /**
     * Name and time sizes are already in pixels; the constructor converts them from dp once, 15dp
     * for names and 12dp for the time.
     */
    private float nameTextSize;
    /**
     * ARGB values. The highlight uses alpha 0x80, so it is half transparent over black.
     */
    private int colorPrimary, highlightColor;
    private float contentTextSize;
    private int mTextColor;
    SpanClickListener listener;

    public FloorAdapter(Context context, List list, SpanClickListener listener) {
        super(context, list);
        this.listener = listener;
        contentTextSize = AdapterUtils.dpToPx(context, 12.0F);
        mTextColor = 0xff646464;

        colorPrimary = 0xff0090ff;
        nameTextSize = AdapterUtils.dpToPx(context, 15.0F);
        highlightColor = 0x80000000;
        itemLayoutId = ToastUtil.getResourceId(mContext, "activity_community_subject_floor_item_2", "layout");
        contentId = ToastUtil.getResourceId(mContext, "activity_community_subject_floor_item_2_content", "id");
        lineId = ToastUtil.getResourceId(mContext, "activity_community_subject_floor_item_2_line", "id");
    }

    @Override
    public View createView(Context context, int position) {
        return AdapterUtils.inflate(mContext, itemLayoutId);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        // The position indexes mList directly, so every element must be a CommunityFloorItem.
        CommunityFloorItem item = (CommunityFloorItem) mList.get(position);

        PostContentView contentView = (PostContentView) view.findViewById(contentId);

        SpannableStringBuilder builder = new SpannableStringBuilder();

        // The span records the floor id together with the author's id and name, so the click
        // listener learns both the floor and the user.
        ClickableUserSpan userSpan = new ClickableUserSpan(listener, item.id, item.userId, item.userName, colorPrimary, nameTextSize, highlightColor);
        String userName = item.userName;

        // Only a non-reply puts the colon after the author. In a reply, the colon follows the
        // replied-to name instead.
        if (TextUtils.isEmpty(item.replyUserId)) {
            // "%-3s" pads ": " to three characters, so "Amy" becomes "Amy:" followed by two
            // spaces.
            userName = userName + String.format("%-3s", ": ");
        }

        SpannableString userNameSpan = new SpannableString(userName);
        // The span covers the padded colon as well as the name, so the colon shares its style and
        // clickability.
        userNameSpan.setSpan(userSpan, 0, userNameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(userNameSpan);

        if (!TextUtils.isEmpty(item.replyUserId)) {
            builder.append("回复");
            userSpan = new ClickableUserSpan(listener, item.id, item.replyUserId, item.replyUserName, colorPrimary, nameTextSize, highlightColor);
            // The reply span carries the same floor id but the replied-to user's id and name.
            userNameSpan = new SpannableString(item.replyUserName + String.format("%-3s", ": "));
            userNameSpan.setSpan(userSpan, 0, userNameSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(userNameSpan);
        }
        builder.append(item.content);
        // "%-3s" on a single space yields three spaces, which separate the content from the time
        // text returned by AdapterUtils.formatTime.
        SpannableString content = new SpannableString(String.format("%-3s%s", " ", AdapterUtils.formatTime(item.time)));
        // EXCLUSIVE_INCLUSIVE would extend the span over text added at its end, but nothing is
        // appended after the time.
        content.setSpan(new FontSizeSpan(mTextColor, contentTextSize), 0, content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.append(content);
        contentView.setContent(builder);

        View viewLine = view.findViewById(this.lineId);
        // The divider is hidden only on the last row, so dividers appear between rows and none
        // trails the list.
        viewLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

        // The floor click is set on the content view, not on the whole row view.
        contentView.setOnClickListener(new FloorClickListener(this,item));
    }

    @Override
    public void recycle() {
        super.recycle();
        listener = null;
    }
}
