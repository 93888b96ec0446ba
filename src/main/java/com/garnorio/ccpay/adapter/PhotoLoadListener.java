/*
 * Image-loader callback for one grid cell. It shows the adapter's gray resource when loading
 * starts, then sets the bitmap only if the cell is still tagged with the same uri.
 */
package com.garnorio.ccpay.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Puts a loaded photo in its cell, unless the cell has since been given another url.
 */
final class PhotoLoadListener extends SimpleImageLoadingListener {
    private final PhotoChoiceAdapter adapter;
    private final ImageView imageView;

    PhotoLoadListener(PhotoChoiceAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        imageView.setImageResource(adapter.grayColor);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A recycled cell is re-tagged with its new url, so a late load of the old url is dropped
        // instead of showing the wrong photo. A null tag never matches.
        if (imageUri.equals(imageView.getTag())) {
            imageView.setImageBitmap(loadedImage);
        }
    }
}
