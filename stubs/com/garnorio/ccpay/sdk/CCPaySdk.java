// Stand-in for the CCPay sign-in and billing service, which is not in this project.
// Sign-in signs in the account a run gave it with setAccount (none: the login fails).
// Billing answers unpaid (status 201), posted to the main looper as a pay screen answers later;
// only a test's own call to answerNextPayPaid makes the next pay answer 200.
package com.garnorio.ccpay.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class CCPaySdk {
    public static final String TAG = "CCPaySdk";
    private static final CCPaySdk instance = new CCPaySdk();
    private Activity activity;
    private String uid, token, userName;
    private OnChangeAccountListener changeAccountListener;
    private boolean nextPayPaid;
    private int tradeNumber;

    public static CCPaySdk getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
        Log.i(TAG, "init");
    }

    public Context getContext() {
        return activity;
    }

    /** The account that the next login or account change signs in. */
    public void setAccount(String uid, String token, String userName) {
        this.uid = uid;
        this.token = token;
        this.userName = userName;
    }

    /** For a test only: the next pay answers paid. */
    public void answerNextPayPaid() {
        nextPayPaid = true;
    }

    private void signIn(OnLoginCallBack callBack) {
        if (uid == null) {
            callBack.onLoginFail();
        } else {
            callBack.onLoginSuccess(uid, token, userName);
        }
    }

    public void login(OnLoginCallBack callBack) {
        signIn(callBack);
    }

    public void changeAccount(Activity activity) {
        if (changeAccountListener != null) {
            signIn(changeAccountListener);
        }
    }

    public void setOnChangeAccountListener(OnChangeAccountListener listener) {
        changeAccountListener = listener;
    }

    public void pay(String goodsId, String orderId, String money, OnPayListener listener) {
        Log.i(TAG, "pay goodsId=" + goodsId + " orderId=" + orderId + " money=" + money);
        int status = nextPayPaid ? 200 : 201;
        nextPayPaid = false;
        String tn = "TN" + (++tradeNumber);
        // A pay screen answers later, once the user has paid or left it.
        new Handler(Looper.getMainLooper()).post(() -> listener.onPayResult(status, tn, money));
    }

    public void pay(String goodsId, String orderId, OnPayListener listener) {
        pay(goodsId, orderId, null, listener);
    }

    /** Recharge is billing too: it answers unpaid. */
    public void recharge(Activity activity) {
        Log.i(TAG, "recharge: unpaid");
    }

    public void onLogOutApp() {
        Log.i(TAG, "onLogOutApp");
    }
}
