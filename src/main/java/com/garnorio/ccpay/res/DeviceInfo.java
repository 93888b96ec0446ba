/*
 * Lazily creates one process-wide instance. sdkVersion is read from Build when that instance is
 * made.
 */
package com.garnorio.ccpay.res;

import android.content.Context;
import android.os.Build;

/**
 * Facts about this device.
 */
public final class DeviceInfo {
    private static DeviceInfo instance;
    public final int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized DeviceInfo getInstance(Context context) {
        if (null == instance) {
            instance = new DeviceInfo();
        }
        return instance;
    }
}
