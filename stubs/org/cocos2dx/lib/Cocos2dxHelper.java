// Stand-in for the Cocos2d-x engine and the native game, which are not in this project.
// The game's side of the channel answers is a log line under the tag "CocosGame".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper {
    public static final String TAG = "CocosGame";

    public static void terminateProcess() {
        Log.i(TAG, "terminateProcess");
    }

    /** What the native game receives from ChannelUtils. */
    public static void onChannelAnswer(String name, String... values) {
        Log.i(TAG, name + (values.length == 0 ? "" : " " + String.join(" | ", values)));
    }
}
