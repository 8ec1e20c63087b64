/*
 * Checks that AccountAndPassportRuleHelper.isPasswordAllowed refuses each kind of bad password and
 * shows the matching toast. A JSON rule with pwdMin and pwdMax replaces the default length limits.
 * The rule is held in static state, so it is reset after each test.
 */
package com.jalvivel.sdkrule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordRuleTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountAndPassportRuleHelper rule = AccountAndPassportRuleHelper.INSTANCE;

    @After
    public void defaults() {
        // Passing null restores the default rule, so the 8–12 limit from one test does not change
        // the other.
        AccountAndPassportRuleHelper.setAccountAndPasswordRule(null);
    }

    /**
     * Asserts the refusal and that the latest toast carries this rule's text; the password serves
     * as the failure label.
     */
    private void rejected(String account, String password, String message) {
        assertFalse(password, rule.isPasswordAllowed(context, account, password));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectsEachBrokenRuleWithItsMessage() {
        rejected("", "", "请输入密码");
        rejected("", "abc12", "密码长度须为6-20位");
        rejected("", "abc 123", "密码只能包含字母、数字和英文符号");
        rejected("", "密码abc123", "密码只能包含字母、数字和英文符号");
        rejected("", "aaaaaaa", "密码不能是同一个字符");
        // "Player01" and "player01" differ only in case and are still refused as equal, so the
        // comparison ignores case.
        rejected("Player01", "player01", "密码不能与账号相同");
        // Underscore and "!" count as allowed English symbols, and this account differs from the
        // password.
        assertTrue(rule.isPasswordAllowed(context, "player01", "Pass_word1!"));
    }

    @Test
    public void ruleFromDomainConfigChangesTheLength() {
        AccountAndPassportRuleHelper.setAccountAndPasswordRule("{\"pwdMin\":8,\"pwdMax\":12}");
        // "abc1234" has 7 characters, below the new minimum of 8, while "abcd1234" has exactly 8
        // and passes.
        rejected("", "abc1234", "密码长度须为8-12位");
        assertTrue(rule.isPasswordAllowed(context, "", "abcd1234"));
    }
}
