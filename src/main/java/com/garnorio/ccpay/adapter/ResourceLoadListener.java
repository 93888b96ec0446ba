package com.garnorio.ccpay.adapter;

/**
 * Listens to a web page's resource loads.
 */
public interface ResourceLoadListener {
}
