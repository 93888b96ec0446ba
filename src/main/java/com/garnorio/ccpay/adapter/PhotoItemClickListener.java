/*
 * Handles a tap on one grid cell, using the position the cell was bound with.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.PhotoItem;

/**
 * Position 0 is the camera; another position toggles its photo's selection.
 */
final class PhotoItemClickListener implements View.OnClickListener {
    private final PhotoChoiceAdapter adapter;
    private final int position;

    PhotoItemClickListener(PhotoChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Position 0 only asks the listener for the camera and leaves every item's selection
        // untouched.
        if (position == 0) {
            adapter.listener.onCamera();
            return;
        }
        // Flips the flag, redraws the grid, then reports the item, so the listener sees the new
        // state. For example, tapping a selected photo reports it with selected false.
        PhotoItem item = (PhotoItem) adapter.mList.get(position);
        item.selected = !item.selected;
        adapter.notifyDataSetChanged();
        adapter.listener.onPhotoSelected(item);
    }
}
