/*
 * Takes a login passport from the launching intent's extras and uses it to log in or switch
 * accounts. getIntent turns the token, pp, uid, serverId and roleId extras into a PassPort and
 * stores its JSON in preferences under "passport_from_ast". It also puts the server and role on
 * BJMGFSDKTools.gameInfoFromHelper. doLogin runs getIntent only when no passport is stored yet,
 * then reads the stored one back. Depending on login and online state, it then does a displacing
 * login, asks the user before switching account, or discards the stored passport.
 */
package com.zaltador.bjsdk_mainland_new.app.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.zaltador.bjsdk_mainland_new.presenter.init.impl.InitSDKPresenterImpl;
import com.zaltador.bjsdk_mainland_new.utils.DialogUtil;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;
import com.zaltador.bjsdk_mainland_new.utils.Utility;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_fastjson.JSONObject;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

public class GameHelperTools {
    private static final String TAG = "GameHelperTools";
    /**
     * Made on the first getInstance call and shared by all later callers.
     */
    private static GameHelperTools gameHelperTools;

    private GameHelperTools() {
    }

    /**
     * Builds the instance when the field is null and otherwise returns the stored one.
     */
    public static GameHelperTools getInstance() {
        if (gameHelperTools == null) {
            synchronized (GameHelperTools.class) {
                gameHelperTools = new GameHelperTools();
            }
        }
        return gameHelperTools;
    }

    // Stores a passport handed over through the launch intent, then clears the token extra.
    public void getIntent(Activity activity) {
        try {
            if (activity.getIntent() != null) {
                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("token"))) {
                    String token = activity.getIntent().getStringExtra("token");
                    String pp = activity.getIntent().getStringExtra("pp");
                    String uid = activity.getIntent().getStringExtra("uid");
                    // get() accepts an extra of any type, and the "" + concatenation turns it into
                    // text, so an int extra 1001 becomes "1001" and a missing one becomes "".
                    String serverId = activity.getIntent().getExtras().get("serverId") == null ? "" : "" + activity.getIntent().getExtras().get("serverId");
                    String roleId = activity.getIntent().getExtras().get("roleId") == null ? "" : "" + activity.getIntent().getExtras().get("roleId");
                    PassPort port = new PassPort();
                    port.setToken(token);
                    port.setPp(pp);
                    port.setUid(uid);
                    port.setServerId(serverId);
                    // The role ID is kept in the passport's gameExt field.
                    port.setGameExt(roleId);
                    LogProxy.d(TAG, "from share = " + port.toString());
                    // 分享登录成功时随事件 29 交给游戏的区服与角色（没带来的不写）
                    JSONObject gameInfo = new JSONObject();
                    // The raw extra objects go in here, not the converted strings, so a numeric
                    // extra stays a JSON number.
                    gameInfo.put("serverId", activity.getIntent().getExtras().get("serverId"));
                    gameInfo.put("roleId", activity.getIntent().getExtras().get("roleId"));
                    BJMGFSDKTools.getInstance().gameInfoFromHelper = gameInfo.toJSONString();
                    SpUtil.setStringValue(activity, "passport_from_ast", JSON.toJSONString(port));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Blanking the token means a later call on the same intent finds it empty and reads
            // nothing again.
            activity.getIntent().putExtra("token", "");
        }
    }

    /**
     * Ignores rapid repeat calls. Loads a passport from the intent if none is stored, then
     * compares it with the current login to choose a displacing login, a switch prompt or
     * discarding it.
     */
    public void doLogin(final Activity activity, final BJMGFDialog bjmgfDialog) {
        try {
            if (Utility.isFastDoubleClickShortTime()) {
                return;
            }
            // If a tracked activity matches "com.jalvivel" but this one does not, the method stops
            // before reading or clearing anything.
            if (ActivityManagerTools.getInstance().contains("com.jalvivel") && !activity.getLocalClassName().contains("com.jalvivel")) {
                LogProxy.i(TAG, "current activity" + activity.getLocalClassName());
                return;
            }
            // The intent is read only when no passport is stored, so a stored one is not
            // overwritten.
            if (BJMGFSDKTools.getInstance().getPassportFromAst(activity) == null) {
                LogProxy.i(TAG, "do get info");
                getIntent(activity);
            }
            final PassPort fromAst = BJMGFSDKTools.getInstance().getPassportFromAst(activity);
            if (fromAst == null) {
                return;
            }
            PassPort currentPassPort = BaseSdkTools.getInstance().getCurrentPassPort();
            if (currentPassPort != null) {
                LogProxy.d(TAG, "passPortLocal = " + currentPassPort.toString());
            }
            // This branch neither clears nor changes the stored passport.
            if (BJMGFSDKTools.getInstance().isLoginOpen && !BaseSdkTools.getInstance().isCurrUserStatusOnLine) {
                new InitSDKPresenterImpl(activity, null).displaceLogin(fromAst.getUid(), fromAst.getToken());
            } else if (!fromAst.getUid().equals(currentPassPort != null ? currentPassPort.getUid() : "") && TextUtils.isEmpty(AppGameInfo.getInstance().getServerId())) {
                LogProxy.d(TAG, "TRY_TO_SWITCH_ACCOUNT");
                // A dialog already showing causes the handoff to be dropped instead of prompting
                // twice.
                if (TipsDialogUtil.getInstance().isShow()) {
                    LogProxy.d(TAG, "already show dialog");
                    SpUtil.setStringValue(activity, "passport_from_ast", "");
                } else if (!BaseSdkTools.getInstance().isCurrUserStatusOnLine) {
                } else {
                    TipsDialogUtil.getInstance().showBaseDialog(activity, StringUtility.getString(activity, "bjmgf_sdk_warn_title"), StringUtility.getString(activity, "bjmgf_sdk_share_login_content"), StringUtility.getString(activity, "bjmgf_sdk_share_login_negative"), StringUtility.getString(activity, "bjmgf_sdk_share_login_positive"));
                    TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
                        @Override
                        public void negativeChoice() {
                            try {
                                if (BJMGFSDKTools.getInstance().tryChangeDialog != null) {
                                    BJMGFSDKTools.getInstance().tryChangeDialog.dismiss();
                                }
                                if (BJMGFSDKTools.getInstance().authDialog != null) {
                                    BJMGFSDKTools.getInstance().authDialog.dismiss();
                                }
                                if (DialogUtil.ftDialog != null) {
                                    DialogUtil.ftDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            BJMGFDialog bJMGFDialog = bjmgfDialog;
                            if (bJMGFDialog != null) {
                                bJMGFDialog.dismiss();
                            }
                            ActivityManagerTools.getInstance().closeActivityContainsSpecify(new String[]{"com.jalvivel", "com.zhihu"});
                            BJMGFSDKTools.getInstance().authSwitchAccount(activity);
                        }

                        @Override
                        public void postiveChoice() {
                            SpUtil.setStringValue(activity, "passport_from_ast", "");
                        }
                    });
                }
            } else {
                LogProxy.d(TAG, "SAME OR ENTER_GAME");
                SpUtil.setStringValue(activity, "passport_from_ast", "");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
