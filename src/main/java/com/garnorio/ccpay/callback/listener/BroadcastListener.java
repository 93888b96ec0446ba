package com.garnorio.ccpay.callback.listener;

public interface BroadcastListener {
    void onFirst(String str);

    void onSecond(String str);
}
