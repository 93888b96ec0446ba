package com.lorranor.sdk;

import android.content.Context;

public class ChannelAndroid {
    public static final int CHANNEL_ANDROID_GARDATRO = 1;
    public static final int CHANNEL_ANDROID_TENCENT = 2;
    /** Ad id of this package; "0" means none. */
    public static String adId = "0";
    private static int currentPlatform;

    public static void setPlatform(int platform) {
        currentPlatform = platform;
    }

    public static int getCurrentPlatform() {
        return currentPlatform;
    }

    /** The product name of an iapid, from the string-array product_names. */
    public static String getProductName(int iapid) {
        Context context = ChannelUtils.getActivity();
        String[] names = context.getResources().getStringArray(
                context.getResources().getIdentifier("product_names", "array", context.getPackageName()));
        return names[iapid];
    }
}
