/*
 * Resolves a channel string once per process and returns it through getChannel. The constructor
 * tries three sources in order: a value cached in the "channel" preferences, a value AdapterUtils
 * reads from a file, and the name of a marker entry inside the installed APK. It then writes
 * whatever it found back to the preferences.
 */
package com.garnorio.ccpay.res;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.garnorio.ccpay.adapter.AdapterUtils;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ChannelManager {
    private static ChannelManager instance = null;
    private String channel = "";

    private ChannelManager(Context context) {
        this.channel = context.getSharedPreferences("channel", Context.MODE_PRIVATE).getString("channel", "");
        if (TextUtils.isEmpty(this.channel)) {
            String fileChannel = AdapterUtils.readChannel(new File(AdapterUtils.getFilePath(context)));
            this.channel = fileChannel == null ? "" : fileChannel;
        }
        if (TextUtils.isEmpty(this.channel)) {
            this.channel = readChannelFromApk(context);
        }
        // An empty result is stored too, so an empty channel is looked up again on the next
        // process start.
        SharedPreferences.Editor edit = context.getSharedPreferences("channel", Context.MODE_PRIVATE).edit();
        edit.putString("channel", this.channel);
        edit.commit();
    }

    /**
     * Only the Context from the first call is used; later calls return the stored instance.
     */
    public static synchronized ChannelManager getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelManager(context);
        }
        return instance;
    }

    public final synchronized String getChannel() {
        return this.channel;
    }

    /**
     * Returns "" when no entry matches or the APK cannot be opened.
     */
    private static String readChannelFromApk(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String channel = "";
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration entries = zipFile.entries();
            while (true) {
                if (!entries.hasMoreElements()) {
                    break;
                }
                String name = ((ZipEntry) entries.nextElement()).getName();
                // Either prefix is accepted, and both are 15 characters long, so the substring
                // strips either one: "META-INF/ccpay_abc" gives "abc". Only the first matching
                // entry counts.
                if (name.startsWith("META-INF/ccpay_") || name.startsWith("META-INF/ccpay~")) {
                    channel = name.substring("META-INF/ccpay~".length());
                    Log.v("TAG", "channel is : " + channel);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return channel;
    }
}
