package com.garnorio.ccpay.adapter;

/**
 * Hears the comment list's sort header.
 */
public interface CommunityListener {
    void onSortChanged(boolean sortByTime);
}
