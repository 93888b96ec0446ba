package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CommunitySubjectItem;
import com.garnorio.ccpay.bean.ImageItem;
import com.garnorio.ccpay.res.ToastUtil;
import com.garnorio.ccpay.view.praise.CommunitySubjectPraiseView;
import com.garnorio.ccpay.widget.community.CommunitySubjectUserInfoLayout;
import com.garnorio.ccpay.widget.reply.PostContentView;

import java.util.List;

/**
 * Binds community subject items into one of three row layouts, picked by each item's itemType.
 */
public final class CommunitySubjectAdapter extends BaseListAdapter {
    private boolean plateNameHidden = false;
    private boolean render_time_mode = false;
    private int normalLayoutId;
    private int imagesLayoutId;
    private int videoLayoutId;
    private int userInfoId;
    private int titleId;
    private int contentId;
    private int plateNameId;
    private int praiseId;
    private int replyCountId;
    private int imagesId;
    private int videoId;
    private int essenceIconId;

    public CommunitySubjectAdapter(Context context, List list) {
        super(context, list);
        this.normalLayoutId = ToastUtil.getResourceId(context, "layout_subject_item_1", "layout");
        this.imagesLayoutId = ToastUtil.getResourceId(context, "layout_subject_item_2", "layout");
        this.videoLayoutId = ToastUtil.getResourceId(context, "layout_subject_item_3", "layout");
        this.userInfoId = ToastUtil.getResourceId(context, "layout_subject_item_customer", "id");
        this.titleId = ToastUtil.getResourceId(context, "layout_subject_item_title", "id");
        this.contentId = ToastUtil.getResourceId(context, "layout_subject_item_content", "id");
        this.plateNameId = ToastUtil.getResourceId(context, "layout_subject_item_info_plate_name", "id");
        this.praiseId = ToastUtil.getResourceId(context, "layout_subject_item_info_like_num", "id");
        this.replyCountId = ToastUtil.getResourceId(context, "layout_subject_item_info_community_num", "id");
        this.imagesId = ToastUtil.getResourceId(context, "layout_subject_item_imgs", "id");
        this.videoId = ToastUtil.getResourceId(context, "layout_subject_item_video", "id");
        this.essenceIconId = ToastUtil.getResourceId(context, "lion_icon_jing", "drawable");
    }

    /**
     * Hiding is one-way: nothing here sets the flag back to false.
     */
    public final void hidePlateName() {
        this.plateNameHidden = true;
    }

    /**
     * When true, rows show the last update time; when false, the creation time.
     */
    public final void setRenderTimeMode(boolean z) {
        this.render_time_mode = z;
    }

    @Override
    public final View createView(Context context, int i) {
        View view2;
        // Type 1 uses the images layout and type 2 the video layout. Any other value falls back to
        // the normal layout.
        switch (getItemViewType(i)) {
            case 1:
                view2 = AdapterUtils.inflate(this.mContext, this.imagesLayoutId);
                break;
            case 2:
                view2 = AdapterUtils.inflate(this.mContext, this.videoLayoutId);
                break;
            default:
                view2 = AdapterUtils.inflate(this.mContext, this.normalLayoutId);
                break;
        }
        return view2;
    }

    @Override
    public final void bindView(Context context, int i, View view2) {
        // The view type decides below which extra views exist, so it must match the type used when
        // the row was created.
        int intValue = getItemViewType(i);
        CommunitySubjectItem communitySubjectItem = (CommunitySubjectItem) this.mList.get(i);
        CommunitySubjectUserInfoLayout communitySubjectUserInfoLayout = (CommunitySubjectUserInfoLayout) view2.findViewById(this.userInfoId);
        TextView textView = (TextView) view2.findViewById(this.titleId);
        PostContentView postContentView = (PostContentView) view2.findViewById(this.contentId);
        TextView textView2 = (TextView) view2.findViewById(this.plateNameId);
        CommunitySubjectPraiseView communitySubjectPraiseView = (CommunitySubjectPraiseView) view2.findViewById(this.praiseId);
        TextView textView3 = (TextView) view2.findViewById(this.replyCountId);
        // The time label takes either lastTime or createTime, never both. The item's user must be
        // non-null here.
        communitySubjectUserInfoLayout.setCommunitySubjectUserInfo(communitySubjectItem.userId, communitySubjectItem.user.avatar, communitySubjectItem.user.nickName, communitySubjectItem.user.userTitle, communitySubjectItem.user.userLevel, communitySubjectItem.user.userFlag, this.render_time_mode ? String.format("更新时间：%s", new Object[]{AdapterUtils.formatTime(communitySubjectItem.lastTime)}) : String.format("发表时间：%s", new Object[]{AdapterUtils.formatTime(communitySubjectItem.createTime)}));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (communitySubjectItem.essence) {
            // Prefix the title with the essence icon
            SpannableString spannableString = new SpannableString("   ");
            // The first of the three spaces is replaced by the icon; the other two separate it
            // from the title text.
            Drawable drawable = this.mContext.getResources().getDrawable(this.essenceIconId);
            // ImageSpan draws within the drawable's bounds, so without setBounds the icon would
            // have zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Alignment 1 is ALIGN_BASELINE, and flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. The span
            // covers only the first character.
            spannableString.setSpan(new ImageSpan(drawable, 1), 0, 1, 17);
            spannableStringBuilder.append(spannableString);
        }
        spannableStringBuilder.append(communitySubjectItem.title);
        textView.setText(spannableStringBuilder);
        postContentView.setContent(communitySubjectItem.content, false, 5);
        postContentView.setOnClickListener(new SubjectContentClickListener(this, communitySubjectItem));
        textView2.setText(communitySubjectItem.plate.name);
        // 4 is INVISIBLE, so the plate name keeps its space and the row layout does not shift. It
        // is reset on every bind because rows are recycled.
        textView2.setVisibility(this.plateNameHidden ? 4 : 0);
        communitySubjectPraiseView.setPraiseData(communitySubjectItem.subjectId, communitySubjectItem.praiseCount, communitySubjectItem.hasPraised, communitySubjectItem);
        textView3.setText(AdapterUtils.formatCount(communitySubjectItem.replyCount));
        if (1 == intValue) {
            bindImages(communitySubjectItem, view2);
        } else if (2 == intValue) {
            ImageView imageView = (ImageView) view2.findViewById(this.videoId);
            AdapterUtils.displayImage(communitySubjectItem.videoCover, imageView, AdapterUtils.getImageOptions());
        }
        // The listener is rebuilt on each bind so that a recycled row opens its current item, not
        // a previous one.
        view2.setOnClickListener(new SubjectItemClickListener(this, communitySubjectItem));
    }

    /**
     * Fills one child slot per image, in order. Slots past the image count become INVISIBLE so a
     * recycled row shows no stale pictures. Images beyond the child count are not shown. An empty
     * list hides every slot.
     */
    private void bindImages(CommunitySubjectItem communitySubjectItem, View view2) {
        List list = communitySubjectItem.images;
        int size = list.size();
        ViewGroup viewGroup = (ViewGroup) view2.findViewById(this.imagesId);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            ImageView imageView = (ImageView) viewGroup.getChildAt(i);
            if (i >= size) {
                imageView.setVisibility(4);
            } else {
                imageView.setVisibility(0);
                AdapterUtils.displayImage(((ImageItem) list.get(i)).url, imageView, AdapterUtils.getImageOptions());
            }
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // This must return 0, 1 or 2, since Android requires view types below getViewTypeCount().
        return ((CommunitySubjectItem) this.mList.get(i)).itemType;
    }

    @Override
    public final int getViewTypeCount() {
        // Must cover every itemType value, or recycled rows can be handed to the wrong layout.
        return 3;
    }
}
