package com.garnorio.ccpay.res;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtil {
    private static Toast toast = null;
    private static String lastText;
    private static long lastShowTime;

    public static int getResourceId(Context context, String str, String str2) {
        int i = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                i = context.getResources().getIdentifier(str, str2, context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return i;
    }

    public static synchronized void showShort(Context context, String str) {
        showToast(context, str, 0);
    }

    public static synchronized void showLong(Context context, String str) {
        showToast(context, str, 1);
    }

    private static synchronized void showToast(Context context, String str, int i) {
        if (!TextUtils.isEmpty(str)) {
            if (toast != null) {
                // 相同文本 2 秒内不重复显示
                if (lastText.equals(str) && System.currentTimeMillis() - lastShowTime < 2000) {
                    return;
                }
                toast.setText(str);
                toast.setDuration(i);
            } else {
                toast = Toast.makeText(context.getApplicationContext(), str, i);
            }
            lastText = str;
            toast.show();
            lastShowTime = System.currentTimeMillis();
        }
    }
}
