/*
 * Shows each emoji item as an image, taking its drawable by name from the EmojiManager instance
 * for this context.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garnorio.ccpay.bean.EmojiItem;
import com.garnorio.ccpay.res.ToastUtil;
import com.garnorio.ccpay.widget.reply.emoji.EmojiManager;

import java.util.List;

public final class EmojiAdapter extends BaseListAdapter {
    private int layoutId = ToastUtil.getResourceId(this.mContext, "fragment_reply_emoji_item", "layout");

    public EmojiAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public final View createView(Context context, int position) {
        return AdapterUtils.inflate(context, this.layoutId);
    }

    /**
     * The inflated root view itself is cast to ImageView, so the item layout's root has to be an
     * ImageView.
     */
    @Override
    public final void bindView(Context context, int position, View view) {
        ((ImageView) view).setImageDrawable(EmojiManager.getInstance(this.mContext).getDrawable(((EmojiItem) this.mList.get(position)).name));
    }
}
