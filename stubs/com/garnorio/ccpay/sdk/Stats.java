// Part of the CCPay sign-in and billing stand-in (see CCPaySdk): the SDK's statistics, logged.
package com.garnorio.ccpay.sdk;

import android.content.Context;
import android.util.Log;

public class Stats {
    public static final String TAG = "CCPayStats";

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }
}
