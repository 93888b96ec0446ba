/*
 * A photo-picker list whose position 0 is always a camera cell and whose later positions are photo
 * cells. Each photo cell has a selection check and an image that Universal Image Loader loads at a
 * size derived from the screen width. A load finishes in a PhotoLoadListener holding the icon
 * view, whose tag was set to the item's url. Every cell, camera included, sends clicks to a
 * PhotoItemClickListener holding its position. The PhotoSelectListener stays on the adapter for
 * these helpers, and recycle drops it.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.garnorio.ccpay.bean.PhotoItem;
import com.garnorio.ccpay.res.ToastUtil;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

/**
 * 选择图片列表适配器
 */
public final class PhotoChoiceAdapter extends BaseListAdapter {
    private int cameraLayoutId, itemLayoutId;
    /**
     * Holds a color resource id, not a color value; bindView resolves its own id separately.
     */
    int grayColor;
    private int checkId, iconId;
    /**
     * Package-visible so the helper listeners can reach it through the adapter. recycle sets it to
     * null.
     */
    PhotoSelectListener listener;

    public PhotoChoiceAdapter(Context context, List list, PhotoSelectListener listener) {
        super(context, list);
        this.listener = listener;
        cameraLayoutId = ToastUtil.getResourceId(context, "activity_community_chioce_photo_item_camera", "layout");
        itemLayoutId = ToastUtil.getResourceId(context, "activity_community_chioce_photo_item", "layout");
        grayColor = ToastUtil.getResourceId(context, "common_gray", "color");
        checkId = ToastUtil.getResourceId(context, "activity_community_chioce_photo_item_check", "id");
        iconId = ToastUtil.getResourceId(context, "activity_community_chioce_photo_item_icon", "id");
    }

    @Override
    public View createView(Context context, int position) {
        View view;
        // Type 0 (position 0) gets the camera layout; any other type gets the photo layout.
        switch (getItemViewType(position)) {
            case 0:
                view = AdapterUtils.inflate(mContext, cameraLayoutId);
                break;
            case 1:
                view = AdapterUtils.inflate(mContext, itemLayoutId);
                break;
            default:
                view = AdapterUtils.inflate(mContext, itemLayoutId);
                break;
        }
        return view;
    }

    @Override
    public void bindView(Context context, int position, View view) {
        // The camera cell binds no data but still gets the click listener at the end.
        switch (getItemViewType(position)) {
            case 0:
                break;
            case 1:
            default:
                // The position indexes mList directly. Element 0 therefore stands for the camera
                // cell and is never read here, while every later element must be a PhotoItem.
                final PhotoItem item = (PhotoItem) mList.get(position);

                ImageView checkView = (ImageView) view.findViewById(checkId);
                checkView.setSelected(item.selected);

                ImageView iconView = (ImageView) view.findViewById(iconId);
                // The url goes on the view's tag before the asynchronous load starts, and the
                // listener receives this same view.
                iconView.setTag(item.url);
                PhotoLoadListener photoLoadListener = new PhotoLoadListener(this, iconView);
                Resources resources = mContext.getResources();

                // Example: 1080 px width gives 360 px cells, and 360 * 180 / 220 = 294 in integer
                // division. Multiplying before dividing keeps that precision.
                int widthPixels = resources.getDisplayMetrics().widthPixels / 3;
                int heightPixels = widthPixels * 180 / 220;


                ImageSize imageSize = new ImageSize(widthPixels, heightPixels);

                ImageLoader imageLoader = ImageLoader.getInstance();

                // Looked up against CCPaySdk's context rather than mContext. This id and the
                // options are rebuilt on every bind.
                int colorId = ToastUtil.getResourceId(CCPaySdk.getInstance().getContext(), "common_gray", "color");

                DisplayImageOptions options = AdapterUtils.createDisplayOptions(colorId);


                // loadImage returns at once; the bitmap arrives later through photoLoadListener
                // rather than being set here.
                imageLoader.loadImage(item.url, imageSize, options, photoLoadListener);

                break;
        }
        // The listener holds the position, not the item.
        view.setOnClickListener(new PhotoItemClickListener(this,position));
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the position, not on the list's contents.
        if (position > 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // One camera type and one photo type.
        return 2;
    }

    @Override
    public void recycle() {
        super.recycle();
        listener = null;
    }
}
