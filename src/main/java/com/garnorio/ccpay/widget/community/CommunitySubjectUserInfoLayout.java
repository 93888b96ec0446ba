/*
 * Lays out a 36 dp square avatar beside a vertical column of name, title-with-level and time text,
 * and fills them from a subject author's data. The image is loaded through AdapterUtils with its
 * shared options.
 */
package com.garnorio.ccpay.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.AdapterUtils;

/**
 * A subject's author: avatar, name, title and level, and the time text.
 */
public class CommunitySubjectUserInfoLayout extends LinearLayout {
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView titleView;
    private final TextView timeView;

    /**
     * LinearLayout is horizontal by default, which puts the avatar to the left of the text column.
     */
    public CommunitySubjectUserInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = AdapterUtils.dpToPx(context, 36f);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        nameView = new TextView(context);
        titleView = new TextView(context);
        timeView = new TextView(context);
        texts.addView(nameView);
        texts.addView(titleView);
        texts.addView(timeView);
        addView(texts);
    }

    public void setCommunitySubjectUserInfo(String userId, String avatar, String nickName, String userTitle,
                                            int userLevel, int userFlag, String timeText) {
        AdapterUtils.displayImage(avatar, avatarView, AdapterUtils.getImageOptions());
        nameView.setText(nickName);
        // Title and level join as, for example, "Master Lv.5" for userTitle "Master" and level 5.
        // A null title shows as "null Lv.5".
        titleView.setText(userTitle + " Lv." + userLevel);
        timeView.setText(timeText);
    }
}
