package com.garnorio.ccpay.bean;

/**
 * A photo in the grid; a tap flips selected.
 */
public class PhotoItem {
    public String url;
    public boolean selected;
}
