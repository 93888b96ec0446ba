package com.garnorio.ccpay.task;

/**
 * The answer of a request, on the main thread: onStart when it is sent, then onSuccess or
 * onFailure, then onFinish.
 */
public abstract class ResultCallback {

    public void onStart() {
    }

    public void onSuccess(Object resultData) {
    }

    public void onFailure(int errorCode, String errorMsg) {
    }

    public void onFinish() {
    }
}
