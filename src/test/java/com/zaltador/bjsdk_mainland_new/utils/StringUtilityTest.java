/*
 * Exercises the input checks in StringUtility and the date helpers in Utility under Robolectric,
 * so the checks that fail can raise toasts that ShadowToast reads back.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StringUtilityTest {

    @Test
    public void idCardCheckDigitAndNameRules() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(StringUtility.checkIDInfo(context, "张三", "11010519491231002X"));
        assertTrue(StringUtility.checkIDInfo(context, "买买提·艾力", "11010519491231002x"));
        // The first 17 characters match the accepted number but the last one differs, so the
        // check-digit test rejects it; the lowercase x above shows the check character is compared
        // without case.
        assertFalse(StringUtility.checkIDInfo(context, "张三", "110105194912310021"));
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        // A Latin name fails even with a valid number, while the name with a middle dot above
        // passes.
        assertFalse(StringUtility.checkIDInfo(context, "Zhang", "11010519491231002X"));
        // 旧规则只看长度
        assertTrue(StringUtility.checkIDInfoOld(context, "张三", "110105194912310021"));
    }

    @Test
    public void phoneMaskedKeyAndDates() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(StringUtility.checkPhoneNumberFormat(context, "13800000001"));
        assertFalse(StringUtility.checkPhoneNumberFormat(context, "2380000000"));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The key is the part after the bar; a string with no bar yields an empty string.
        assertEquals("138****0001", StringUtility.getMoblieKey("a1b2|138****0001", 1));
        assertEquals("", StringUtility.getMoblieKey("a1b2c3d4", 1));

        // 闰年 2 月 29 日合法，平年不合法；超过最大年份的年不合法
        assertArrayEquals(new int[]{1, 1, 1}, Utility.validateDate(2000, 2, 29, 2026));
        // Each slot flags one field as valid (1) or not (0), in year, month, day order: 2001 is
        // not a leap year, so only the day fails, and 2030 exceeds the maximum of 2026, so only
        // the year fails.
        assertArrayEquals(new int[]{1, 1, 0}, Utility.validateDate(2001, 2, 29, 2026));
        assertArrayEquals(new int[]{0, 1, 1}, Utility.validateDate(2030, 1, 1, 2026));
        assertEquals(2023, Utility.getYearFromTime("2023-05-01 10:00:00"));
    }
}
