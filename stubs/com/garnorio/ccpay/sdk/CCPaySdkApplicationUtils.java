// Part of the CCPay sign-in and billing stand-in (see CCPaySdk): keeps the application.
package com.garnorio.ccpay.sdk;

import android.app.Application;

public class CCPaySdkApplicationUtils {
    private static CCPaySdkApplicationUtils instance;
    public final Application application;

    private CCPaySdkApplicationUtils(Application application) {
        this.application = application;
    }

    public static CCPaySdkApplicationUtils getInstance(Application application) {
        if (instance == null || instance.application != application) {
            instance = new CCPaySdkApplicationUtils(application);
        }
        return instance;
    }
}
