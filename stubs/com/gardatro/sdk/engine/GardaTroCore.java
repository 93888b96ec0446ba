// Stand-in for the GardaTro sign-in service, which is not in this project. sendAuthCode makes a
// 6-digit code for the phone and logs it under "GardaTroCore" (the text message it stands for);
// bindPhoneSigner succeeds only with the last code made for that phone. Answers come on the main thread.
package com.gardatro.sdk.engine;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class GardaTroCore {
    public static final String TAG = "GardaTroCore";
    private static final GardaTroCore instance = new GardaTroCore();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static GardaTroCore instance() {
        return instance;
    }

    public void sendAuthCode(Activity activity, String phone, int type, GardaTroCallback callback) {
        if (!phone.matches("\\d{11}")) {
            answer(callback, false, "手机号码格式错误");
            return;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (codes) {
            codes.put(phone, code);
        }
        Log.i(TAG, "sms to " + phone + ": " + code);
        answer(callback, true, "验证码已发送");
    }

    public void bindPhoneSigner(Activity activity, String phone, String code, GardaTroCallback callback) {
        boolean bound;
        synchronized (codes) {
            bound = code.equals(codes.get(phone));
            if (bound) {
                codes.remove(phone);
            }
        }
        answer(callback, bound, bound ? "绑定成功" : "验证码错误");
    }

    private void answer(final GardaTroCallback callback, final boolean success, final String message) {
        main.post(() -> {
            if (success) {
                callback.onSuccess(message);
            } else {
                callback.onFail(message);
            }
        });
    }
}
