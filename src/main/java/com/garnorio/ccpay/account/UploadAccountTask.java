package com.garnorio.ccpay.account;

import com.garnorio.ccpay.task.RequestTask;

import java.util.Collections;

/**
 * Sends a saved login's user name to the CCPay server; runs on its own thread.
 */
final class UploadAccountTask implements Runnable {
    private final String userName;

    UploadAccountTask(String userName) {
        this.userName = userName;
    }

    @Override
    public void run() {
        try {
            RequestTask.send("account", true, Collections.singletonMap("userName", userName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
