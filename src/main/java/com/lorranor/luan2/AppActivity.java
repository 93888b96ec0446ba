/*
 * The launcher activity that hosts the game. onCreate records itself in a static field and as
 * ChannelUtils.actionActivity, then creates a ChannelGardaTro and passes it the saved state. Each
 * later lifecycle, result, permission and intent callback calls super first and then the matching
 * channel method. The back key goes only to the channel, and showTips offers a dialog to quit.
 */
package com.lorranor.luan2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.lorranor.sdk.ChannelUtils;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * The launcher activity: creates the channel the game calls and forwards its lifecycle to it.
 */
public class AppActivity extends Activity {
    private static AppActivity instance;
    /**
     * Static, and replaced on each onCreate; the forwarding callbacks assume it is already set.
     */
    public static ChannelBase channel;

    public static AppActivity getActivity() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Both references are set before the channel is created, so channel code run from
        // activityCreate can already reach this activity through getActivity.
        ChannelUtils.actionActivity = this;
        channel = new ChannelGardaTro();
        channel.activityCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        channel.activityOnStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        channel.activityOnReStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        channel.activityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        channel.activityPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        channel.activityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        channel.activityDestory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        channel.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        channel.activityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        channel.saveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        channel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling that finishes the activity does not
        // run; the channel decides instead.
        channel.keybackActivity();
    }

    /**
     * The game's exit tip: confirm ends the game, cancel closes the tip.
     */
    public void showTips() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm calls Cocos2dxHelper.terminateProcess and then finishes this
                        // activity. The cancel button has no listener and only closes the dialog.
                        Cocos2dxHelper.terminateProcess();
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
