/*
 * Receives the two kinds of named events that Broadcaster sends.
 */
package com.garnorio.ccpay.callback.listener;

public interface BroadcastListener {
    void onFirst(String name);

    void onSecond(String name);
}
