package com.garnorio.ccpay.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.res.ToastUtil;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipFile;

/**
 * Helpers shared by the CCPay screens and adapters.
 */
public final class AdapterUtils {
    /** A bad field's text colour. */
    public static final int ERROR_COLOR = 0xffd33d3e;
    /** The action of the host app's comment detail screen. */
    public static final String ACTION_COMMENT_DETAIL = "com.garnorio.ccpay.action.COMMENT_DETAIL";
    private static DisplayImageOptions imageOptions;

    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Typing in the field clears a mark that showInputError left. */
    public static void setupEditText(final EditText editText) {
        final ColorStateList colors = editText.getTextColors();
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editText.setTextColor(colors);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** True when the field holds a mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumberValid(TextView textView) {
        return textView.getText().toString().trim().matches("1\\d{10}");
    }

    /** As isPhoneNumberValid; a bad number is marked on the field. */
    public static boolean validatePhone(EditText editText) {
        if (isPhoneNumberValid(editText)) {
            return true;
        }
        showInputError(editText, "请输入正确的手机号码~");
        return false;
    }

    public static void showInputError(EditText editText, String message) {
        ToastUtil.showLong(editText.getContext(), message);
        editText.setTextColor(ERROR_COLOR);
    }

    public static void sendMessageDelayed(Handler handler, int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public static void removeMessages(Handler handler) {
        handler.removeCallbacksAndMessages(null);
    }

    /** Opens CCPay's recharge. */
    public static void openRecharge(Activity activity) {
        CCPaySdk.getInstance().recharge(activity);
    }

    /** A time in ms as "yyyy-MM-dd HH:mm". */
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /** A count, in 万 from 10000 on: 12345 gives "1.2万". */
    public static String formatCount(int count) {
        return count < 10000 ? String.valueOf(count) : String.format("%.1f万", count / 10000f);
    }

    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /** Cached in memory and on disk. */
    public static DisplayImageOptions getImageOptions() {
        if (imageOptions == null) {
            imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        }
        return imageOptions;
    }

    /** Cached, with the colour shown while loading, on failure and for no url. */
    public static DisplayImageOptions createDisplayOptions(int colorResId) {
        return new DisplayImageOptions.Builder().showImageOnLoading(colorResId).showImageOnFail(colorResId)
                .showImageForEmptyUri(colorResId).cacheInMemory(true).cacheOnDisk(true).build();
    }

    /** Opens the host app's comment detail screen with the comment's values. */
    public static void startCommentDetail(Context context, String commentId, String subjectId, String userId,
                                          String userName, boolean isHost) {
        context.startActivity(new Intent(ACTION_COMMENT_DETAIL).setPackage(context.getPackageName())
                .putExtra("comment_id", commentId).putExtra("subject_id", subjectId).putExtra("user_id", userId)
                .putExtra("user_name", userName).putExtra("is_host", isHost));
    }

    /** The installed package's file. */
    public static String getFilePath(Context context) {
        return context.getApplicationInfo().sourceDir;
    }

    /** The channel written in a package file's zip comment; null when it cannot be read. */
    public static String readChannel(File file) {
        try {
            ZipFile zipFile = new ZipFile(file);
            try {
                return zipFile.getComment();
            } finally {
                zipFile.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
