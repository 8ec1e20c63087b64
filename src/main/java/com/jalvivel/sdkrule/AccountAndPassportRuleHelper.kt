/*
 * Holds password rules in object-level fields and checks a password against them.
 * setAccountAndPasswordRule resets the fields to their defaults and then overrides each one whose
 * key is present in the JSON rule, so every call starts from the defaults. A rule that fails to
 * parse is logged and leaves the defaults, plus any keys read before the failure.
 * isPasswordAllowed runs check, which returns the message id of the first failed rule, and shows
 * that message as a toast.
 */
package com.jalvivel.sdkrule

import android.content.Context
import com.alibaba.fastjson.JSON
import com.jalvivel.foundation.utils.ToastUtil
import com.obbedex.ft_logger.LogProxy

/**
 * 账号密码规则。规则来自域名配置（JSON）：pwdMin、pwdMax为密码长度（默认6~20），
 * pwdChars为允许的字符（正则字符类，默认字母、数字与英文符号）。
 * 不合规时提示原因并返回false。
 */
object AccountAndPassportRuleHelper {

    private const val TAG = "AccountAndPassportRule"
    private const val DEFAULT_CHARS = "[A-Za-z0-9!-/:-@\\[-`{-~]"

    private var pwdMin = 6
    private var pwdMax = 20
    private var pwdChars = DEFAULT_CHARS

    @JvmStatic
    fun setAccountAndPasswordRule(rule: String?) {
        pwdMin = 6
        pwdMax = 20
        pwdChars = DEFAULT_CHARS
        if (rule.isNullOrBlank()) {
            return
        }
        try {
            val json = JSON.parseObject(rule) ?: return
            json.getInteger("pwdMin")?.let { pwdMin = it }
            json.getInteger("pwdMax")?.let { pwdMax = it }
            // An empty pwdChars keeps the default class. The value is used as a regex that must
            // match a single character.
            json.getString("pwdChars")?.takeIf { it.isNotEmpty() }?.let { pwdChars = it }
        } catch (e: Exception) {
            LogProxy.e(TAG, "bad rule: $rule")
        }
    }

    fun isPasswordAllowed(context: Context, account: String?, password: String?): Boolean {
        val messageId = check(account, password) ?: return true
        val message = if (messageId == R.string.ft_sdk_rule_login_dialog_invalid_password_length_cn) {
            // Only the length message takes arguments, filled with the current minimum and
            // maximum, such as 6 and 20 by default.
            context.getString(messageId, pwdMin, pwdMax)
        } else {
            context.getString(messageId)
        }
        ToastUtil.showMessage(context, message, true)
        return false
    }

    /** 不合规时为提示文字的id，合规时为null。 */
    private fun check(account: String?, password: String?): Int? {
        // Checks run in a fixed order and the first failure wins, so the 3-character password
        // "aaa" reports length, not repeated letters.
        if (password.isNullOrEmpty()) {
            return R.string.ft_sdk_rule_login_dialog_invalid_password_cn
        }
        if (password.length < pwdMin || password.length > pwdMax) {
            return R.string.ft_sdk_rule_login_dialog_invalid_password_length_cn
        }
        // Each character is tested alone as a one-character string. A pwdChars that is not a valid
        // regex throws here.
        val allowed = Regex(pwdChars)
        if (password.any { !allowed.matches(it.toString()) }) {
            return R.string.ft_sdk_rule_login_dialog_invalid_password_special_symbol_cn
        }
        // A password made of one repeated character, such as "111111", is rejected.
        if (password.all { it == password[0] }) {
            return R.string.ft_sdk_rule_login_dialog_invalid_password_same_letter_cn
        }
        // The comparison ignores case, so account "Tom123" rejects password "tom123". With a null
        // or empty account this rule is skipped.
        if (!account.isNullOrEmpty() && account.equals(password, ignoreCase = true)) {
            return R.string.ft_sdk_rule_login_dialog_account_unequal_password_cn
        }
        return null
    }
}
