package com.garnorio.ccpay.adapter;

import com.garnorio.ccpay.bean.PhotoItem;

/**
 * Hears the photo choice: the camera cell, or a photo's selection.
 */
public interface PhotoSelectListener {
    void onCamera();

    void onPhotoSelected(PhotoItem item);
}
