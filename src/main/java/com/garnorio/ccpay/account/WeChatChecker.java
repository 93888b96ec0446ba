/*
 * Checks whether the package "com.tencent.mm" is installed, using the Context given to the first
 * getInstance call. Later calls keep that first Context and ignore their argument.
 */
package com.garnorio.ccpay.account;

import android.content.Context;
import android.content.pm.PackageManager;

import com.garnorio.ccpay.res.ToastUtil;

public final class WeChatChecker {
    private static WeChatChecker instance = null;
    private static Object lock = new Object();
    private Context mContext;

    private WeChatChecker(Context context) {
        this.mContext = context;
    }

    public static WeChatChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new WeChatChecker(context);
                }
            }
        }
        return instance;
    }

    public final boolean isWeChatInstalled() {
        boolean installed = false;
        try {
            if (this.mContext.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES) != null) {
                installed = true;
            }
            return installed;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showLong(this.mContext, "未安装微信~");
            return installed;
        }
    }
}
