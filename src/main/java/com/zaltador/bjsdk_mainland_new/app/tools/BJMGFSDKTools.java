/*
 * Keeps the SDK's process-wide login state in one lazily created instance and offers helpers
 * shared by the account, real-name, share-login and one-key SMS screens. Flags and fields set by
 * one screen are read by others through getInstance(), and clearVariate resets the per-account
 * part when the account changes. The current account always comes from
 * BaseSdkTools.getCurrentPassPort, error prompts are passed on to BaseSdkTools, and account edits
 * are saved through AccountUtil. The ID-card and name checks are plain string rules that use no
 * instance state.
 */
package com.zaltador.bjsdk_mainland_new.app.tools;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.config.SdkSettings;
import com.jalvivel.foundation.listener.ErrorCodeAction;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.AccountUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.ui.view.account.findpwd.IPsFindOptionView;
import com.zaltador.bjsdk_mainland_new.utils.PollingTimeoutTask;
import com.zaltador.bjsdk_mainland_new.utils.StringUtility;

import java.util.Calendar;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * SDK 运行时的全局状态与公共方法（登录、实名、分享登录、短信一键注册等页面共用）
 */
public class BJMGFSDKTools {

    private static final String TAG = "BJMGFSDKTools";
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile BJMGFSDKTools instance;

    public BJMGFDialog authDialog;
    public BJMGFDialog tryChangeDialog;
    public String authMessage = "";
    /** 账号列表里点中的账号位置（令牌过期时用来取账号） */
    public int clickPositionForExpired = 0;
    /** 游戏助手分享登录带来的游戏信息（区服、角色）；切换到分享的账号时留着 */
    public String gameInfoFromHelper = "";
    public String serverIdFromHelper = "";
    public Map giftMap;
    public boolean isForceAuth = false;
    /** 登录窗口是否打开中 */
    public boolean isLoginOpen = false;
    public boolean isShowPhoneLoginUI = true;
    public boolean isRequirePkg = false;
    public Object currUserData;
    public boolean isGameHelperLogin = false;
    public boolean isGetVipState = false;
    public boolean isShowCs = false;
    public String publicNumber = "";
    public boolean isOpenAppCheckUpdate = false;
    public boolean isOpenSmsPay = false;

    private String findAccount = "";
    private int gameAuthWarnType = 0;
    private String homeUrl = "";
    private final GameInfo currentGameInfo = new GameInfo();

    public static BJMGFSDKTools getInstance() {
        if (instance == null) {
            synchronized (BJMGFSDKTools.class) {
                // The second check inside the lock stops two racing first callers from each
                // creating an instance, while the unlocked check above skips the lock once one
                // exists.
                if (instance == null) {
                    instance = new BJMGFSDKTools();
                }
            }
        }
        return instance;
    }

    /**
     * 接口错误的统一提示
     */
    public static void dealErrorCode(Context context, String msg, int code, String extra) {
        // Same as the five-argument form with no follow-up action.
        dealErrorCode(context, msg, code, extra, null);
    }

    /**
     * 接口错误的统一提示；action 在提示之后执行
     */
    public static void dealErrorCode(Context context, String msg, int code, String extra, ErrorCodeAction action) {
        // Logs the code first, then lets BaseSdkTools handle the prompt; action runs only after
        // that, and a null action is skipped.
        LogProxy.i(TAG, "dealErrorCode " + code + " " + msg + " " + extra);
        BaseSdkTools.getInstance().dealErrorCode(context, msg, code);
        if (action != null) {
            action.doAction();
        }
    }

    /**
     * 分享登录带来的账号（游戏助手等拉起游戏时写入）
     */
    public PassPort getPassportFromAst(Context context) {
        String json = SpUtil.getStringValue(context, "passport_from_ast", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            PassPort passPort = JSON.parseObject(json, PassPort.class);
            // A passport without a token counts as absent too, and a parse exception also yields
            // null, so callers handle every failure with one null check.
            if (passPort == null || TextUtils.isEmpty(passPort.getToken())) {
                return null;
            }
            return passPort;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 游戏内要求切换账号：清空当前状态后通知游戏注销
     */
    public void authSwitchAccount(Context context) {
        // Does no clearing in this class itself; all of it is left to BJMGFSdk.switchAccount.
        BJMGFSdk.getDefault().switchAccount(context);
    }

    /**
     * 当前账号绑定的手机号变化后更新账号信息（保存的账号里为打码后的号码）
     */
    public void changeCurrentBindMobile(Context context, String mobile) {
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        // With no logged-in account there is nothing to update or save.
        if (passPort == null) {
            return;
        }
        passPort.setMobile(mobile);
        // Numbers of 11 or more characters are masked: 13812345678 becomes 138*****678, keeping
        // the first three and characters 8 to 10, so anything past the eleventh character is
        // dropped; empty or shorter values are stored unmasked.
        passPort.setBmv(TextUtils.isEmpty(mobile) || mobile.length() < 11 ? mobile
                : mobile.substring(0, 3) + "*****" + mobile.substring(8, 11));
        // Saved as JSON under the account's uid, so a later read of this saved account returns the
        // new mobile and masked value.
        AccountUtil.saveAccount(context, passPort.getUid(), JSON.toJSONString(passPort));
    }

    /**
     * Per-position weights for the first 17 digits, used by the checksum at the end of
     * checkIdCardLegal; the array must keep 17 entries.
     */
    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum modulo 11, so it needs exactly 11 entries.
     */
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 身份证号检查，也查输入到一半的号码（输入框逐位检查、粘贴时查前几位）。mode 0：只检查格式（前17位
     * 为数字，第18位可为X）；mode 1：再检查已输入的出生年、月、日与校验位
     */
    public boolean checkIdCardLegal(String idCard, int mode) {
        // Whole-string match: 1 to 17 digits for a partial entry, or 17 digits plus a final digit
        // or X/x; an X before position 18 or more than 18 characters fails in both modes.
        if (TextUtils.isEmpty(idCard) || !Pattern.matches("\\d{1,17}|\\d{17}[0-9Xx]", idCard)) {
            return false;
        }
        // Any mode other than 0 runs the fuller check below.
        if (mode == 0) {
            return true;
        }
        // The birth date is characters 6 to 13 (yyyyMMdd), cut short when less has been typed;
        // with 6 or fewer characters it is empty and every date part passes.
        String birth = idCard.length() > 6 ? idCard.substring(6, Math.min(14, idCard.length())) : "";
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        // Each part is checked only as far as typed: year 1900 to the current year, month 1 to 12,
        // day 1 to 31 whatever the month; a year starting with 3 fails at once because 3000 is
        // past the current year.
        if (!fits(birth.substring(0, Math.min(4, birth.length())), 1900, nowYear, 4)
                || !fits(birth.length() > 4 ? birth.substring(4, Math.min(6, birth.length())) : "", 1, 12, 2)
                || !fits(birth.length() > 6 ? birth.substring(6) : "", 1, 31, 2)) {
            return false;
        }
        // A partial number that passed the date checks is accepted; the checksum needs all 18
        // characters.
        if (idCard.length() < 18) {
            return true;
        }
        // Weighted sum of the 17 digits; sum % 11 picks the expected last character, e.g. a sum of
        // 35 gives index 2, so the 18th character must be X, and a lower-case x is upper-cased
        // before comparing.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHT[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK[sum % 11];
    }

    /** 已输入的前几位数字还能否补成 min 到 max 之间的 width 位数 */
    private static boolean fits(String digits, int min, int max, int width) {
        // No digits typed yet for this part, so nothing can be ruled out.
        if (digits.isEmpty()) {
            return true;
        }
        // Pads the typed prefix with 0s and with 9s to get the smallest and largest value it can
        // still become, and passes when that span overlaps min..max; width can be at most 4 since
        // only four padding characters are added. For a month, 1 gives 10..19 and passes, 2 gives
        // 20..29 and fails, 00 gives 0..0 and fails.
        int low = Integer.parseInt((digits + "0000").substring(0, width));
        int high = Integer.parseInt((digits + "9999").substring(0, width));
        return high >= min && low <= max;
    }

    /**
     * Full check in mode 1, including the checksum once 18 characters are present.
     */
    public boolean checkIdCardLegalAll(String idCard) {
        return checkIdCardLegal(idCard, 1);
    }

    /**
     * 姓名：2 到 15 个汉字（可含间隔号）
     */
    public boolean checkValidName(String name) {
        // The character range covers the common CJK ideographs; the middle dot counts toward the 2
        // to 15 length, and spaces or Latin letters fail.
        return !TextUtils.isEmpty(name) && Pattern.matches("[\\u4e00-\\u9fa5·]{2,15}", name);
    }

    public GameInfo getCurrentGameInfo() {
        return currentGameInfo;
    }

    /**
     * 客服公众号：游戏设置的优先，否则取配置中的 public_number
     */
    public String getCurrentPublicNumber(Context context) {
        // A number set by the game wins over configuration; the result is an empty string when
        // neither is set.
        if (!TextUtils.isEmpty(publicNumber)) {
            return publicNumber;
        }
        return SdkSettings.get(context, "public_number", "");
    }

    public String getFindAccount() {
        return findAccount;
    }

    public void setFindAccount(String findAccount) {
        this.findAccount = findAccount;
    }

    /**
     * 监护人页面地址
     */
    public String getGuardinaUrl(Context context, int type) {
        // Uses guardian_url from configuration if present, else the service domain plus /guardian,
        // then withUser appends the account query.
        return withUser(SdkSettings.get(context, "guardian_url", BaseSdkTools.getInstance().getServiceSdkDomain() + "/guardian"), type);
    }

    /**
     * 会员身份页面地址
     */
    public String getIdentityUrl(Context context, int type) {
        return withUser(SdkSettings.get(context, "identity_url", BaseSdkTools.getInstance().getServiceSdkDomain() + "/identity"), type);
    }

    /**
     * Appends type, uid and token, joining with & when url already has a query and ? otherwise:
     * base/guardian with type 1 gives base/guardian?type=1&uid=…&token=…. With no current account
     * uid and token are empty, but all three keys are still appended.
     */
    private String withUser(String url, int type) {
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        String uid = passPort == null ? "" : passPort.getUid();
        String token = passPort == null ? "" : passPort.getToken();
        return url + (url.contains("?") ? "&" : "?") + "type=" + type + "&uid=" + uid + "&token=" + token;
    }

    public int getGameAuthWarnType() {
        return gameAuthWarnType;
    }

    public void setGameAuthWarnType(int gameAuthWarnType) {
        this.gameAuthWarnType = gameAuthWarnType;
    }

    /**
     * 小号：已实名但未成年（authType 为 "2"）
     */
    public boolean isCurrentAccSmall() {
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        // Reads the current passport on every call, so it follows account switches; no account
        // means false.
        return passPort != null && "2".equals(passPort.getAuthType());
    }

    /**
     * 强制实名时隐藏关闭按钮
     */
    public void isShowCloseDialogView(View closeView, Context context) {
        if (closeView != null) {
            // Reads isForceAuth at call time; clearVariate resets it to false.
            closeView.setVisibility(isForceAuth ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 重新取会员状态：状态存于 vipauthstate{uid}
     */
    public void refreshVipState(Activity activity) {
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        if (activity == null || passPort == null) {
            return;
        }
        // Only a stored value of exactly "1" counts as set; missing or other values give false.
        // The dock is told the inverse, and the call is skipped when no dock exists.
        isGetVipState = "1".equals(SpUtil.getStringValue(activity, "vipauthstate" + passPort.getUid(), ""));
        if (BJMGFSdk.getDefault().getDockManager().getDock() != null) {
            BJMGFSdk.getDefault().getDockManager().getDock().notifyVip(!isGetVipState);
        }
    }

    /**
     * 读写外部存储的权限；没有时申请并返回 false
     */
    public boolean requestPermissions(Activity activity) {
        // Below API 23 permissions are granted at install, so there is no runtime check to make.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // Only write permission is checked, while read and write are both requested. 3156 is the
        // request code the activity receives in onRequestPermissionsResult; a false return means
        // the caller must wait for that callback.
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3156);
        return false;
    }

    /**
     * 一键注册：把订单号用短信发到短信网关，然后开始轮询注册结果
     */
    public void sendSms(Context context, String orderId, PollingTimeoutTask task) {
        // Gateway number comes from configuration, with a built-in default.
        String number = SdkSettings.get(context, "one_key_sms_number", "1069000000");
        // Both result intents are limited to this app's package and immutable, and both use
        // request code 0.
        try {
            // 发送、送达结果以广播 sent_sms_action / delivered_sms_action 交给登录页
            PendingIntent sent = PendingIntent.getBroadcast(context, 0,
                    new Intent("sent_sms_action").setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
            PendingIntent delivered = PendingIntent.getBroadcast(context, 0,
                    new Intent("delivered_sms_action").setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
            // The order id is the whole message body; a null service-centre address makes the
            // platform use the default one.
            SmsManager.getDefault().sendTextMessage(number, null, orderId, sent, delivered);
            LogProxy.i(TAG, "one key sms " + orderId + " to " + number);
        } catch (Exception e) {
            LogProxy.e(TAG, "sendSms " + e.getMessage());
        }
        if (task != null) {
            task.startPolling();
        }
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setInputTextSize(EditText editText) {
        if (editText != null) {
            // Set in sp units, so the size follows the user's font-scale setting.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    /**
     * 未成年账号的限制提示
     */
    public void showSmallAccDialog(final Context context) {
        TipsDialogUtil.getInstance().showBaseDialog(context, StringUtility.getString(context, "bjmgf_sdk_warn_title"),
                StringUtility.getString(context, "bjmgf_sdk_small_acc_content"),
                StringUtility.getString(context, "bjmgf_sdk_switch_account"),
                StringUtility.getString(context, "bjmgf_sdk_confirm"));
        // The listener is set on the shared TipsDialogUtil instance after the dialog is shown; the
        // negative choice switches accounts and the positive one does nothing here.
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void negativeChoice() {
                authSwitchAccount(context);
            }

            @Override
            public void postiveChoice() {
            }
        });
    }

    /**
     * 游客账号名显示为"游客"
     */
    public String translateGuest(String userName, Context context) {
        // Guest detection is left to BaseSdkTools; other names pass through unchanged.
        if (BaseSdkTools.getInstance().isUserTryPlay(userName)) {
            return StringUtility.getString(context, "bjmgf_sdk_guest_name");
        }
        return userName;
    }

    /**
     * 找回密码方式：按绑定的手机和邮箱回调页面
     */
    public void validateAccountForFindPwd(IPsFindOptionView view, String mobile, String email) {
        boolean hasMobile = !TextUtils.isEmpty(mobile);
        boolean hasEmail = !TextUtils.isEmpty(email);
        // In the combined case email is passed first, then mobile; exactly one of the four view
        // callbacks runs.
        if (hasMobile && hasEmail) {
            view.mobileAndEmailFindSuccess(email, mobile);
        } else if (hasMobile) {
            view.mobileFindSuccess(mobile);
        } else if (hasEmail) {
            view.emailFindSuccess(email);
        } else {
            view.findMobileAndEmailNull();
        }
    }

    /**
     * 切换账号时清空随账号的状态
     */
    public void clearVariate() {
        // Resets per-account state only: serverIdFromHelper is cleared while gameInfoFromHelper is
        // kept, and flags such as isLoginOpen are left as they are.
        authMessage = "";
        isForceAuth = false;
        serverIdFromHelper = "";
        giftMap = null;
        gameAuthWarnType = 0;
        // currentGameInfo is final and reused, so it is emptied in place; anyone holding it from
        // getCurrentGameInfo sees the cleared values.
        currentGameInfo.clear();
        AppGameInfo.getInstance().clearCurrGameInfo();
    }

    public void closeDock() {
        BJMGFSdk.getDefault().getDockManager().closeDock();
    }

    /**
     * 当前角色信息（进入游戏、等级变化时更新）
     */
    public static class GameInfo {
        /**
         * All fields start as, and are reset to, empty strings rather than null.
         */
        private String serverId = "";
        private String serverName = "";
        private String roleId = "";
        private String roleName = "";
        private String roleLevel = "";

        public String getServerId() { return serverId; }
        public void setServerId(String serverId) { this.serverId = serverId; }
        public String getServerName() { return serverName; }
        public void setServerName(String serverName) { this.serverName = serverName; }
        public String getRoleId() { return roleId; }
        public void setRoleId(String roleId) { this.roleId = roleId; }
        public String getRoleName() { return roleName; }
        public void setRoleName(String roleName) { this.roleName = roleName; }
        public String getRoleLevel() { return roleLevel; }
        public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }

        /**
         * Package-private; clearVariate in the outer class is the caller shown here.
         */
        void clear() {
            serverId = serverName = roleId = roleName = roleLevel = "";
        }
    }
}
