/*
 * Bridges the game's channel calls to the SGGameProxy SDK, always passing the activity from
 * AppActivity.getActivity(). init must run first: it builds the SDK's init, user, pay and exit
 * callbacks, which report back through ChannelUtils, and it sets hasinit, which gates most
 * lifecycle forwarding and the back-key exit. A successful login sets haslogin, which decides
 * whether resume shows the floating menu. Login also clears hasCommitInfo, so the first
 * roleInitFinish or enterGame after it submits role data once. pay stores the order id that the
 * pay callback echoes back.
 */
package com.lorranor.luan2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lorranor.sdk.ChannelAndroid;
import com.lorranor.sdk.ChannelUtils;
import com.bririrex.game.SGGameProxy;
import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGExitCallbackInf;
import com.bririrex.game.interf.SGPayCallBackInf;
import com.bririrex.game.interf.SGRoleOptCallBackInf;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.model.SGGameConfig;
import com.bririrex.game.model.SGResult;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChannelBase {
    /**
     * Set once at the end of init. While false, pause, stop, resume, destroy and platformExit skip
     * the SDK, and later init calls are ignored once it is true.
     */
    private boolean hasinit = false;
    /**
     * Set by a successful login callback and cleared only by logout; resume shows the floating
     * menu while it is true.
     */
    private boolean haslogin = false;
    /**
     * True after role data is submitted. It is reset on login, logout and showLoginView, so the
     * next roleInitFinish or enterGame submits again.
     */
    private boolean hasCommitInfo = false;
    /**
     * Last order id given to pay, echoed in the pay result JSON; it stays "0" until pay is called.
     */
    private String orderid = "0";
    private ProgressDialog progressDialog;
    private SGCommonResult initCallBack;
    private SGUserListenerInf userListener;
    private SGPayCallBackInf payCallBack;
    private SGExitCallbackInf exitCallBack;
    /**
     * Passed into the SDK config by init together with productId below; inside pay, the productId
     * parameter shadows the static field.
     */
    static String signKey = "YOUR_SIGN_KEY";
    static String productId = "YOUR_PRODUCT_ID";

    public ChannelBase() {
        ChannelAndroid.setPlatform(ChannelAndroid.CHANNEL_ANDROID_GARDATRO);
    }

    private void showTip(final String msg) {
        // Posted to the activity's UI thread so callbacks can show the toast from any thread.
        AppActivity.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(AppActivity.getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void init(String data) {
        if (hasinit == false) {
            // Success hands off to ChannelUtils; a null or failed result only shows a toast.
            initCallBack = new SGCommonResult() {
                @Override
                public void onComplete(SGResult result, Bundle data) {
                    if (result != null && result.isOK()) {
                        ChannelUtils.onInitedRespone();
                    } else {
                        showTip("初始化失败");
                    }
                }
            };
            userListener = new SGUserListenerInf() {
                @Override
                public void onLogin(SGResult ret) {
                    if (ret.isOK()) {
                        String data = ret.getMsg();
                        // If UTF-8 encoding throws, the empty string is passed on instead of the
                        // encoded message.
                        String dataencode = "";
                        try {
                            dataencode = URLEncoder.encode(data, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        haslogin = true;
                        // A new login allows role data to be submitted again.
                        hasCommitInfo = false;
                        ChannelUtils.onLoginRespone("乱斗玩家", "", dataencode, "");
                        SGGameProxy.instance().showFloatMenu(AppActivity.getActivity());
                    }
                }

                @Override
                public void onLogout(SGResult ret) {
                    // An SDK logout clears the submission flag but leaves haslogin as it is.
                    hasCommitInfo = false;
                    ChannelUtils.onLogoutRespone();
                }
            };
            payCallBack = new SGPayCallBackInf() {
                @Override
                public void onPay(SGResult ret) {
                    // The result is 1 on success and -1 otherwise. For example, a success for
                    // order A123 reports {"result":"1","orderId":"A123"}, with the number quoted
                    // as a string.
                    int iresult = -1;
                    String msg = ret.getMsg();
                    System.out.println(msg);
                    if (ret.isOK()) {
                        iresult = 1;
                    }
                    ChannelUtils.onPayRespone(String.format("{\"result\":\"%d\",\"orderId\":\"%s\"}", iresult, orderid));
                }
            };
            exitCallBack = new SGExitCallbackInf() {

                @Override
                public void onNo3rdExiterProvide() {
                    ChannelUtils.actionActivity.showTips();
                }

                @Override
                public void onExit() {
                    // The process is terminated through Cocos2dxHelper before the activity is
                    // finished.
                    Cocos2dxHelper.terminateProcess();
                    AppActivity.getActivity().finish();
                }

            };
            SGGameConfig config = new SGGameConfig();
            config.setDebugState(false);
            config.setLocation("cn");
            config.setorientation(1);
            config.setProductId(productId);
            config.setSignKey(signKey);
            // The SDK is initialised with the config before the user listener is set and before
            // its application and create hooks run. hasinit is set only after all four calls
            // return, so an exception here leaves it false and a later init runs everything again.
            SGGameProxy.instance().initWithConfig(AppActivity.getActivity(), config, initCallBack);
            SGGameProxy.instance().setUserListener(AppActivity.getActivity(), userListener);
            SGGameProxy.instance().applicationInit(AppActivity.getActivity());
            SGGameProxy.instance().onCreate(AppActivity.getActivity());
            hasinit = true;
        }
    }

    public void logout() {
        haslogin = false;
        // Only haslogin is cleared here; hasCommitInfo is cleared by the listener's onLogout.
        SGGameProxy.instance().logout(AppActivity.getActivity(), null);
    }

    public void showLoginView(String msg) {
        // Clearing the flag first lets role data be submitted again after this login.
        hasCommitInfo = false;
        SGGameProxy.instance().login(AppActivity.getActivity(), null);
    }

    /**
     * Submits role data once per login. It reads serveridName and udid from the ext JSON, sets the
     * SDK uid, reports role creation, then submits role id, name, level and zone.
     */
    public void roleInitFinish(String roleid, String serverid, String rolelevel, String rolename, String ext) {
        if(hasCommitInfo)
            return;
        String serverName = "";
        String udid = "";
        try {
            // If ext is not valid JSON or lacks a key, any value not yet read stays an empty
            // string and the submission still goes ahead.
            JSONObject extjson = new JSONObject(ext);
            serverName = extjson.getString("serveridName");
            udid = extjson.getString("udid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SGGameProxy.instance().setUid(udid);
        SGGameProxy.instance().createRole(AppActivity.getActivity(), rolename, "", "", new SGRoleOptCallBackInf() {
            @Override
            public void onUpgrade(SGResult result) {

            }

            @Override
            public void onCreate(SGResult result) {
            }
        });
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("roleId", roleid);
        map.put("roleName", rolename);
        map.put("roleLevel", rolelevel);
        // The zone id is the server id with an "s" prefix, so server 3 gives s3; the zone name
        // comes from ext's serveridName.
        map.put("zoneId", "s" + serverid);
        map.put("zoneName", serverName);
        SGGameProxy.instance().submitExtendData(AppActivity.getActivity(), map);
        // Set after submission, so later calls here or in enterGame return early until the next
        // login or logout.
        hasCommitInfo = true;
    }

    public void extenInter(String type, String ext) {
        // Only the roleUpdate type, compared ignoring case, is handled; any other type does
        // nothing.
        if (type.equalsIgnoreCase("roleUpdate")) {
            String roleName = "";
            String roleLevel = "";
            String serveridName = "";
            String vipLevel = "";
            String diamond = "";
            String iapid="";
            try {
                // Six fields are read from ext, but only roleName and roleLevel reach upgradeRole;
                // a parse failure leaves the unread ones empty.
                JSONObject extjson = new JSONObject(ext);
                roleName = extjson.getString("roleName");
                roleLevel = extjson.getString("roleLevel");
                serveridName = extjson.getString("serveridName");
                vipLevel = extjson.getString("vipLevel");
                diamond = extjson.getString("diamond");
                iapid = extjson.getString("iapid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SGGameProxy.instance().upgradeRole(AppActivity.getActivity(), roleName, roleLevel, "", "",
                    new SGRoleOptCallBackInf() {

                        @Override
                        public void onUpgrade(SGResult result) {
                        }

                        @Override
                        public void onCreate(SGResult result) {
                        }
                    });
        }
    }

    /**
     * Same submission as roleInitFinish but without the createRole call. Both share hasCommitInfo,
     * so whichever runs first after a login is the only one that submits.
     */
    public void enterGame(String roleid, String serverid, String rolelevel, String rolename, String remark,
                          String ext) {
        if(hasCommitInfo)
            return;
        String serverName = "";
        String udid = "";
        try {
            JSONObject extjson = new JSONObject(ext);
            serverName = extjson.getString("serveridName");
            udid = extjson.getString("udid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SGGameProxy.instance().setUid(udid);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("roleId", roleid);
        map.put("roleName", rolename);
        map.put("roleLevel", rolelevel);
        map.put("zoneId", "s" + serverid);
        map.put("zoneName", serverName);
        SGGameProxy.instance().submitExtendData(AppActivity.getActivity(), map);
        hasCommitInfo = true;
    }

    public void pay(String chargeNum, String orderId, String productId, String roleId, String serverId,
                    String ext3) {
        // Stored before parsing so the pay callback reports this order.
        orderid = orderId;
        String iapid = "";
        String roleName = "";
        String roleLevel = "";
        String serveridName = "";
        String vipLevel = "";
        String diamond = "";
        try {
            JSONObject extjson = new JSONObject(ext3);
            roleName = extjson.getString("roleName");
            roleLevel = extjson.getString("roleLevel");
            serveridName = extjson.getString("serveridName");
            vipLevel = extjson.getString("vipLevel");
            diamond = extjson.getString("diamond");
            iapid = extjson.getString("iapid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // iapid must be an integer string. If ext3 lacks it, parseInt of the empty string throws
        // NumberFormatException, and a non-numeric chargeNum throws on the next line.
        String productName = ChannelAndroid.getProductName(Integer.parseInt(iapid));
        int iprice = Integer.parseInt(chargeNum);
        // The price is sent multiplied by 100, so chargeNum 6 becomes 600. Quantity is 1, and the
        // extra tag joins the server, role and order ids with underscores, e.g. 3_1001_A123.
        SGGameProxy.instance().payFixed(AppActivity.getActivity(),
                productName, iapid, iprice * 100, 1, serverId + "_" + roleId + "_" + orderId,
                payCallBack);
    }

    public void userCenter() {
    }

    public void finishNewGuid(String data) {
        System.out.println("finishNewGuid");
    }

    public void activityCreate(Bundle savedInstanceState) {
        // Analytics setup runs here whether or not init has run.
        TalkingDataGA.sPlatformType = 1;
        int ch = ChannelAndroid.getCurrentPlatform();
        String sChannel = Integer.toString(ch);
        // The channel string is the platform number, with "_" and adId appended unless adId is
        // "0"; for example, platform 12 with adId 77 gives 12_77.
        if(!ChannelAndroid.adId.equals("0"))
        {
            sChannel = sChannel + "_" + ChannelAndroid.adId;
        }
        String appid = null;
        // The app id depends only on whether the current platform equals the Tencent constant.
        if(ch == ChannelAndroid.CHANNEL_ANDROID_TENCENT)
            appid = "YOUR_TALKINGDATA_APP_ID_TENCENT";
        else
            appid = "YOUR_TALKINGDATA_APP_ID";
        TalkingDataGA.init(AppActivity.getActivity(), appid, sChannel);
    }

    /**
     * Pause, stop and destroy reach the SDK only after init, and each hides the floating menu
     * before forwarding.
     */
    public void activityPause() {
        // 暂停游戏
        if (hasinit) {
            SGGameProxy.instance().hideFloatMenu(AppActivity.getActivity());
            SGGameProxy.instance().onPause(AppActivity.getActivity());
        }
    }

    public void activityStop() {
        if (hasinit) {
            System.out.println("SGGameProxyonStop");
            SGGameProxy.instance().hideFloatMenu(AppActivity.getActivity());
            SGGameProxy.instance().onStop(AppActivity.getActivity());
        }
    }

    public void activityResume() {
        // 从后台重回游戏
        if (hasinit) {
            SGGameProxy.instance().onResume(AppActivity.getActivity());
        }
        // The floating menu returns on resume only after a login, and this check is made apart
        // from hasinit.
        if (haslogin) {
            SGGameProxy.instance().showFloatMenu(AppActivity.getActivity());
        }
    }

    /**
     * This forward and the start, restart and activity-result forwards below reach the SDK with no
     * hasinit check.
     */
    public void onNewIntent(Intent intent) {
        SGGameProxy.instance().onNewIntent(intent);
    }

    public void activityOnStart() {
        SGGameProxy.instance().onStart(AppActivity.getActivity());
    }

    public void activityOnReStart() {
        SGGameProxy.instance().onRestart(AppActivity.getActivity());
    }

    public void activityResult(int requestCode, int resultCode, Intent data) {
        SGGameProxy.instance().onActivityResult(AppActivity.getActivity(), requestCode, resultCode, data);
    }

    public void saveInstanceState(Bundle outState) {

    }

    public void activityDestory() {
        if (hasinit) {
            SGGameProxy.instance().hideFloatMenu(AppActivity.getActivity());
            SGGameProxy.instance().onDestroy(AppActivity.getActivity());
        }
    }

    /**
     * Runs the SDK's stop, then hides the menu, then destroys; all of it is skipped before init.
     */
    public void platformExit() {
        if (hasinit) {
            SGGameProxy.instance().onStop(AppActivity.getActivity());
            SGGameProxy.instance().hideFloatMenu(AppActivity.getActivity());
            SGGameProxy.instance().onDestroy(AppActivity.getActivity());
        }
    }

    public boolean activityExist() {
        return false;
    }

    public void keybackActivity() {
        // sdk中退
        if (hasinit) {
            // After init the SDK's exit flow runs with exitCallBack; before it, the game's own
            // tips are shown.
            SGGameProxy.instance().exit(AppActivity.getActivity(), exitCallBack);
        } else {
            ChannelUtils.actionActivity.showTips();
        }
    }

    public static void addObbSearchPath() {
    }

    public static void enterUncompObb() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public boolean checkNetwork() {
        return false;
    }

    /**
     * Each call builds a new non-cancelable spinner dialog and replaces the held reference, so
     * hideLoading cancels only the latest one.
     */
    protected void showLoading() {
        progressDialog = new ProgressDialog(ChannelUtils.getActivity());
        progressDialog.setMessage("正在加载...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected void showLoading(String tips) {
        progressDialog = new ProgressDialog(ChannelUtils.getActivity());
        progressDialog.setMessage(tips);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is held; otherwise it cancels the dialog and drops the
     * reference.
     */
    protected void hideLoading() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
