/*
 * Holds the activity the channel works with and turns each channel event into a
 * Cocos2dxHelper.onChannelAnswer call. Each call is tagged "inited", "login", "logout" or "pay",
 * followed by that event's values.
 */
package com.lorranor.sdk;

import com.lorranor.luan2.AppActivity;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * The channel's answers to the game.
 */
public class ChannelUtils {
    public static AppActivity actionActivity;

    public static AppActivity getActivity() {
        return actionActivity;
    }

    public static void onInitedRespone() {
        Cocos2dxHelper.onChannelAnswer("inited");
    }

    public static void onLoginRespone(String name, String uid, String data, String token) {
        // The values go in the order name, uid, data, token.
        Cocos2dxHelper.onChannelAnswer("login", name, uid, data, token);
    }

    public static void onLogoutRespone() {
        Cocos2dxHelper.onChannelAnswer("logout");
    }

    public static void onPayRespone(String result) {
        Cocos2dxHelper.onChannelAnswer("pay", result);
    }
}
