/*
 * Renders community subject posts as list rows in three layouts, chosen by each item's itemType: 1
 * gives an image grid, 2 gives a video cover, and any other value gives the plain layout. Layout,
 * view and drawable ids are resolved by name once in the constructor and reused on every bind.
 * createView only inflates the row; bindView then fills the shared header, title, content, plate,
 * praise and reply fields, and last the part that depends on the type. Both methods rely on
 * getItemViewType reading the same item, and the two flags set through hidePlateName and
 * setRenderTimeMode are read at bind time.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public final class CommunitySubjectAdapter extends BaseListAdapter {
    /**
     * Set only by hidePlateName and never cleared, so once hidden the plate name stays hidden for
     * the adapter's life.
     */
    private boolean plateNameHidden = false;
    /**
     * When true, rows show the last update time instead of the creation time.
     */
    private boolean renderTimeMode = false;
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
        // Ids come from resource names looked up through ToastUtil; each lookup is done once here
        // rather than on every bind.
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
     * Affects only rows bound after the call; rows already on screen keep their plate name until
     * they are bound again.
     */
    public final void hidePlateName() {
        this.plateNameHidden = true;
    }

    public final void setRenderTimeMode(boolean renderTimeMode) {
        this.renderTimeMode = renderTimeMode;
    }

    @Override
    public final View createView(Context context, int position) {
        View view;
        // This switch must agree with the type checks in bindView: a type-1 row needs the image
        // container and a type-2 row needs the video view, or bindView's lookups for them return
        // null.
        switch (getItemViewType(position)) {
            case 1:
                view = AdapterUtils.inflate(this.mContext, this.imagesLayoutId);
                break;
            case 2:
                view = AdapterUtils.inflate(this.mContext, this.videoLayoutId);
                break;
            default:
                view = AdapterUtils.inflate(this.mContext, this.normalLayoutId);
                break;
        }
        return view;
    }

    @Override
    public final void bindView(Context context, int position, View view) {
        int viewType = getItemViewType(position);
        CommunitySubjectItem item = (CommunitySubjectItem) this.mList.get(position);
        CommunitySubjectUserInfoLayout userInfoLayout = (CommunitySubjectUserInfoLayout) view.findViewById(this.userInfoId);
        TextView titleView = (TextView) view.findViewById(this.titleId);
        PostContentView contentView = (PostContentView) view.findViewById(this.contentId);
        TextView plateNameView = (TextView) view.findViewById(this.plateNameId);
        CommunitySubjectPraiseView praiseView = (CommunitySubjectPraiseView) view.findViewById(this.praiseId);
        TextView replyCountView = (TextView) view.findViewById(this.replyCountId);
        // The time label follows renderTimeMode: when it is set, lastTime is shown with an
        // update-time label, otherwise createTime with a publish-time label, both formatted by
        // AdapterUtils.formatTime.
        userInfoLayout.setCommunitySubjectUserInfo(item.userId, item.user.avatar, item.user.nickName, item.user.userTitle, item.user.userLevel, item.user.userFlag, this.renderTimeMode ? String.format("更新时间：%s", AdapterUtils.formatTime(item.lastTime)) : String.format("发表时间：%s", AdapterUtils.formatTime(item.createTime)));
        // A builder is used so the optional icon and the title end up in one styled text.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (item.essence) {
            // Prefix the title with the essence icon
            SpannableString spannableString = new SpannableString("   ");
            Drawable drawable = this.mContext.getResources().getDrawable(this.essenceIconId);
            // An ImageSpan draws its drawable within the drawable's bounds, so they are set to its
            // intrinsic size; without this the icon would have zero size and not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The span covers only the first character.
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The two remaining plain spaces act as a gap between the icon and the title.
            spannableStringBuilder.append(spannableString);
        }
        spannableStringBuilder.append(item.title);
        titleView.setText(spannableStringBuilder);
        contentView.setContent(item.content, false, 5);
        // The content view gets its own click listener, separate from the whole-row listener set
        // at the end of this method.
        contentView.setOnClickListener(new SubjectContentClickListener(this, item));
        plateNameView.setText(item.plate.name);
        // INVISIBLE keeps the plate name's space, so the row layout does not shift. It is reset on
        // every bind because rows are recycled.
        plateNameView.setVisibility(this.plateNameHidden ? View.INVISIBLE : View.VISIBLE);
        praiseView.setPraiseData(item.subjectId, item.praiseCount, item.hasPraised, item);
        replyCountView.setText(AdapterUtils.formatCount(item.replyCount));
        // Rows of the plain type have no media part, so only types 1 and 2 get an extra step.
        if (1 == viewType) {
            bindImages(item, view);
        } else if (2 == viewType) {
            ImageView imageView = (ImageView) view.findViewById(this.videoId);
            AdapterUtils.displayImage(item.videoCover, imageView, AdapterUtils.getImageOptions());
        }
        view.setOnClickListener(new SubjectItemClickListener(this, item));
    }

    /**
     * Fills the fixed set of ImageViews in the image container from item.images in order and hides
     * the children past the last image. With 2 images and 3 children, children 0 and 1 show images
     * and child 2 becomes INVISIBLE, so the grid keeps its shape. Images beyond the child count
     * are not shown.
     */
    private void bindImages(CommunitySubjectItem item, View view) {
        List list = item.images;
        int size = list.size();
        ViewGroup viewGroup = (ViewGroup) view.findViewById(this.imagesId);
        // Visibility is set on every child each time because rows are recycled, and a child hidden
        // for one item must show again for the next.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            ImageView imageView = (ImageView) viewGroup.getChildAt(i);
            if (i >= size) {
                imageView.setVisibility(View.INVISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                AdapterUtils.displayImage(((ImageItem) list.get(i)).url, imageView, AdapterUtils.getImageOptions());
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The item's itemType is used directly as the view type, so it is also the layout selector
        // in createView.
        return ((CommunitySubjectItem) this.mList.get(position)).itemType;
    }

    @Override
    public final int getViewTypeCount() {
        // Three matches the three layouts that createView can inflate.
        return 3;
    }
}
