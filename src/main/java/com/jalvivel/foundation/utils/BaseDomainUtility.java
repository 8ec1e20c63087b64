/*
 * Resolves named settings such as service domains, URLs and "0"/"1" flags from a merged JSON
 * object. The HWY parameters from SdkSettings are copied in first as strings, and then every key
 * of the JSON saved in SpUtil under "domain_json" overwrites them. Each getter calls getValue with
 * its key and default, and getValue rebuilds the merge on every call, so a newly saved domain_json
 * takes effect on the next read. An empty or missing value falls back to the getter's default.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.config.SdkSettings;
import com.obbedex.ft_logger.LogProxy;

import org.json.JSONObject;

import java.util.Map;

/**
 * SDK的域名配置。值依次取自：SpUtil里保存的域名配置（"domain_json"，JSON对象），
 * 工程设置里HWY组件的参数（见SdkSettings），最后是默认值。
 */
public class BaseDomainUtility {

    private static final String TAG = "BaseDomainUtility";
    private static final String KEY_DOMAIN_JSON = "domain_json";

    private static volatile BaseDomainUtility instance;

    /**
     * A double-checked lazy singleton: the volatile field makes the fully built instance visible
     * to other threads.
     */
    public static BaseDomainUtility getInstance() {
        if (instance == null) {
            synchronized (BaseDomainUtility.class) {
                if (instance == null) {
                    instance = new BaseDomainUtility();
                }
            }
        }
        return instance;
    }

    /** 合并后的域名配置。 */
    private JSONObject getDomainJsonStr(Context context) {
        JSONObject result = new JSONObject();
        try {
            // Non-null settings are stored through String.valueOf. Putting null into an org.json
            // object removes the key, so null settings are left out.
            for (Map.Entry<String, Object> e : SdkSettings.hwyParams(context).entrySet()) {
                result.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
            // With a null context the saved JSON is skipped, and only the settings values count.
            String saved = context == null ? "" : SpUtil.getStringValue(context, KEY_DOMAIN_JSON, "");
            if (!TextUtils.isEmpty(saved)) {
                JSONObject json = new JSONObject(saved);
                java.util.Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Saved values overwrite settings of the same name: a setting sdk_domain "a"
                    // with a saved {"sdk_domain":"b"} resolves to "b". Saved values keep their
                    // JSON type, such as a nested object.
                    result.put(key, json.get(key));
                }
            }
        } catch (Exception e) {
            // A failure partway through leaves the keys merged so far in the result, so earlier
            // values still resolve.
            LogProxy.e(TAG, "domain json: " + e);
        }
        return result;
    }

    private String getValue(Context context, String key, String def) {
        JSONObject json = getDomainJsonStr(context);
        // optString turns non-string values into text and gives "" for a missing key. An empty
        // string then also falls back to the default.
        String value = json.optString(key, "");
        return TextUtils.isEmpty(value) ? def : value;
    }

    /** 错误码对应的提示文字：配置里error_code_msg（JSON {"错误码":"文字"}）中的一条，没有时为空串。 */
    public String getErrorCodeMessage(Context context, String code) {
        try {
            // The table may be stored as a JSON string or, from domain_json, as a nested object,
            // and getValue turns either into text that is parsed again here. For example,
            // {"1001":"msg"} with code "1001" returns "msg", and an unknown code returns "".
            String table = getValue(context, "error_code_msg", "");
            if (!TextUtils.isEmpty(table)) {
                return new JSONObject(table).optString(code, "");
            }
        } catch (Exception e) {
            LogProxy.e(TAG, "error_code_msg: " + e);
        }
        return "";
    }

    /** SDK账号服务的域名；键 sdk_domain，默认""。 */
    public String getServiceSDKDomain(Context context) {
        // Each getter repeats the full merge, so reading several values costs one merge per value.
        return getValue(context, "sdk_domain", "");
    }

    /** 账号密码规则（JSON，见AccountAndPassportRuleHelper）；键 account_password_rule，默认""。 */
    public String getAccountAndPasswordRule(Context context) {
        return getValue(context, "account_password_rule", "");
    }

    /** 广告礼包的产品id；键 ad_product_id，默认""。 */
    public String getAdProductId(Context context) {
        return getValue(context, "ad_product_id", "");
    }

    /** 广告礼包配置的地址；键 ad_product_url，默认""。 */
    public String getAdProductUrl(Context context) {
        return getValue(context, "ad_product_url", "");
    }

    /** 福利页的域名；键 benefit_domain，默认""。 */
    public String getBenefitDomain(Context context) {
        return getValue(context, "benefit_domain", "");
    }

    /** 开放福利页的游戏id，逗号分隔；键 benefit_game_ids，默认""。 */
    public String getBenefitGameIds(Context context) {
        return getValue(context, "benefit_game_ids", "");
    }

    /** 自定义页面的地址；键 custom_url，默认""。 */
    public String getCustomUrl(Context context) {
        return getValue(context, "custom_url", "");
    }

    /** 客服的域名；键 customer_service_domain，默认""。 */
    public String getCustomeServiceDomain(Context context) {
        return getValue(context, "customer_service_domain", "");
    }

    /** 常见问题的域名；键 faq_domain，默认""。 */
    public String getFAQDomain(Context context) {
        return getValue(context, "faq_domain", "");
    }

    /** 常见问题的版本；键 faq_version，默认""。 */
    public String getFAQVersion(Context context) {
        return getValue(context, "faq_version", "");
    }

    /** 是否显示热门问题（1显示）；键 hot_question_type，默认"0"。 */
    public String getHotQuestionType(Context context) {
        return getValue(context, "hot_question_type", "0");
    }

    /** HWY应用的下载地址；键 hwy_app_url，默认""。 */
    public String getHwyAppUrl(Context context) {
        return getValue(context, "hwy_app_url", "");
    }

    /** 登录首页是否显示HWY应用登录（1显示）；键 show_app_login_in_home，默认"0"。 */
    public String getIfShowAppLoginInHome(Context context) {
        return getValue(context, "show_app_login_in_home", "0");
    }

    /** 账号登录页是否显示HWY应用登录（1显示）；键 show_app_login_in_login，默认"0"。 */
    public String getIfShowAppLoginInLogin(Context context) {
        return getValue(context, "show_app_login_in_login", "0");
    }

    /** 登录首页是否显示游客登录（1显示）；键 show_try_user_in_home，默认"1"。 */
    public String getIfShowTryUserInHome(Context context) {
        // A configured "0" is non-empty and is returned as is, while an empty value gives the
        // default "1".
        return getValue(context, "show_try_user_in_home", "1");
    }

    /** 会员页的地址；键 member_portrait，默认""。 */
    public String getMemberPortrait(Context context) {
        return getValue(context, "member_portrait", "");
    }

    /** 是否显示一键登录（1显示）；键 one_key_show_flag，默认"0"。 */
    public String getOneKeyShowFlag(Context context) {
        return getValue(context, "one_key_show_flag", "0");
    }

    /** 客服查询区服角色的地址；键 query_role_url，默认""。 */
    public String getQueryRoleUrlMainland(Context context) {
        return getValue(context, "query_role_url", "");
    }

    /** 实名时是否先在本地校验身份证（1校验）；键 real_local_check，默认"1"。 */
    public String getRealLocalCheck(Context context) {
        return getValue(context, "real_local_check", "1");
    }

    /** 实名页的显示样式；键 real_show_grid，默认"0"。 */
    public String getRealShowGrid(Context context) {
        return getValue(context, "real_show_grid", "0");
    }

    /** 注册时是否须勾选协议（1须勾选）；键 register_agree_pro，默认"0"。 */
    public String getRegisterAgreePro(Context context) {
        return getValue(context, "register_agree_pro", "0");
    }

    /** 用户协议的地址；键 user_agreement_url，默认""。 */
    public String getUserAgreementUrl(Context context) {
        return getValue(context, "user_agreement_url", "");
    }

    /** 是否显示身份信息报错入口（1显示）；键 report_error_identity，默认"0"。 */
    public String getReportErrorIdentity(Context context) {
        return getValue(context, "report_error_identity", "0");
    }

    /** 是否显示防沉迷提示（1显示）；键 show_anti_alert，默认"1"。 */
    public String getShowAntiAlert(Context context) {
        return getValue(context, "show_anti_alert", "1");
    }

    /** 浏览器更新的打开方式：0系统自带浏览器（没有时弹出选择框），其他值弹出选择框；键 update_browser_mode，默认"0"。 */
    public String getUpdateBrowserMode(Context context) {
        return getValue(context, "update_browser_mode", "0");
    }

    /** 强更方式：0浏览器更新，1应用内下载更新，2按设备号末位选下载或浏览器；键 update_mode，默认"0"。 */
    public String getUpdateMode(Context context) {
        return getValue(context, "update_mode", "0");
    }

    /** 微信H5支付的Referer；键 wechat_h5_pay_referer，默认""。 */
    public String getWechatH5PayReferer(Context context) {
        return getValue(context, "wechat_h5_pay_referer", "");
    }
}
