/*
 * One image of a subject, identified only by its url.
 */
package com.garnorio.ccpay.bean;

public class ImageItem {
    public String url;
}
