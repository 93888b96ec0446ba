/*
 * Shows messages through one shared Toast that is reused and given new text on each call. A repeat
 * of the last text shown within 2000 ms is dropped. getResourceId looks up a resource id by name
 * and type in the app package, returning 0 for an empty name, an unknown resource or a lookup
 * error.
 */
package com.garnorio.ccpay.res;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtil {
    private static Toast toast = null;
    private static String lastText;
    private static long lastShowTime;

    public static int getResourceId(Context context, String name, String type) {
        int id = 0;
        if (!TextUtils.isEmpty(name)) {
            try {
                id = context.getResources().getIdentifier(name, type, context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return id;
    }

    public static synchronized void showShort(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static synchronized void showLong(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    private static synchronized void showToast(Context context, String text, int duration) {
        if (!TextUtils.isEmpty(text)) {
            // toast and lastText are first set in the same call, so once toast exists, lastText is
            // non-null for the check below.
            if (toast != null) {
                // 相同文本 2 秒内不重复显示
                if (lastText.equals(text) && System.currentTimeMillis() - lastShowTime < 2000) {
                    return;
                }
                toast.setText(text);
                toast.setDuration(duration);
            } else {
                // The application context is used so the static field does not keep the caller's
                // Context alive.
                toast = Toast.makeText(context.getApplicationContext(), text, duration);
            }
            lastText = text;
            toast.show();
            lastShowTime = System.currentTimeMillis();
        }
    }
}
