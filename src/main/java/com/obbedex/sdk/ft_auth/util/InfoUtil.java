/*
 * Works out which of three result codes, 5, 6 or 7, applies at a given login time, and keeps the
 * shared rule that ParamUtil reads. getIsLoginShowAuth gets the day's rule string through
 * ParamUtil, using the every-day w0 if present and otherwise the rule for the weekday.
 * getRuleForDay then reads that string as a JSON array of hour-range strings and tests each one
 * against the hour of the millisecond timestamp. It returns 5 when the first entry covers the
 * hour, 6 when a later entry does, and 7 when none does or the rule is empty or malformed.
 */
package com.obbedex.sdk.ft_auth.util;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.sdk.ft_auth.bean.RuleBeanForAuth;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

public class InfoUtil {
    private static final String TAG = InfoUtil.class.getSimpleName();
    private static InfoUtil infoUtil;
    /**
     * Rule that every ParamUtil getter reads; while it is null, those getters return their
     * defaults.
     */
    public RuleBeanForAuth currentRule;
    public boolean isShowForLogin = false;
    public boolean isLoginForTry = false;
    public boolean isLoginForCt = false;
    public boolean isNeedAvoidFirstIn = false;
    public boolean isFirstIn = false;
    public boolean isFirstTryIn = false;
    public boolean isNeedAvoidTryFirstIn = false;
    public static final double PAY_RATIO = 10.0;//强制充值金额倍率

    private InfoUtil() {
    }

    public static InfoUtil getInstance() {
        if (infoUtil == null) {
            synchronized (InfoUtil.class) {
                if (infoUtil == null) {
                    infoUtil = new InfoUtil();
                }
            }
        }
        return infoUtil;
    }

    public RuleBeanForAuth getCurrentRule() {
        return currentRule;
    }

    public void setCurrentRule(RuleBeanForAuth currentRule) {
        this.currentRule = currentRule;
    }

    /**
     * Saves today's date under the key followed by the current passport uid, so each user gets a
     * separate entry. With no passport, the bare key is used.
     */
    public void setCurrentTime(Context context, String key) {
        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        SpUtil.setStringValue(context,
                key + ((passPort == null) ? "" : passPort.getUid()),
                getCurrentTime());
    }

    /**
     * 获取当前时间, 比较精确的天
     */
    public String getCurrentTime() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Day precision in the device's default time zone, so the stored value changes only at
        // local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        LogProxy.i(TAG, "currentTime = " + sdf.format(c.getTime()));
        return sdf.format(c.getTime());
    }

    /**
     * 根据毫秒时间戳获取星期, 周一为1, 周日为7
     *
     * @param time
     */
    public int getWeekFromServer(String time) {
        // time must be a decimal count of milliseconds since the epoch; anything else makes
        // Long.valueOf throw NumberFormatException.
        long timestamp = Long.valueOf(time);
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(Long.valueOf(time));
        int i = ca.get(Calendar.DAY_OF_WEEK);//获取星期几
        // Calendar counts Sunday as 1 and Saturday as 7. Sunday moves to 7 and every other day
        // moves down by one, so Wednesday (4) becomes 3.
        if (i == 1) {
            i = 7;
        } else {
            i = i - 1;
        }
        LogProxy.i(TAG, "today is " + i);
        return i;
    }

    public int getHourFromServer(String time) {
        long timestamp = Long.valueOf(time);
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(Long.valueOf(time));
        int i = ca.get(Calendar.HOUR_OF_DAY);
        LogProxy.i(TAG, "the hour is" + i);
        return i;
    }

    /**
     * 判断当前日期是星期几
     * 当今天全天都与一个配置相同时，返回所在的配置
     */
    public int getIsLoginShowAuth(String time) {
        // A non-empty every-day rule w0 overrides all seven weekday rules.
        if (!ParamUtil.getInstance().getW0().equals("")) {
            LogProxy.i(TAG, "ALL DAY HAS SAME CONFIG");
            return getRuleForDay(ParamUtil.getInstance().getW0(), time);
        }
        // This weekday lookup runs outside any try, so a non-numeric time throws out of this
        // method when w0 is empty.
        switch (getWeekFromServer(time)) {
            case 1:
                return getRuleForDay(ParamUtil.getInstance().getW1(), time);

            case 2:
                return getRuleForDay(ParamUtil.getInstance().getW2(), time);
            case 3:
                return getRuleForDay(ParamUtil.getInstance().getW3(), time);
            case 4:
                return getRuleForDay(ParamUtil.getInstance().getW4(), time);
            case 5:
                return getRuleForDay(ParamUtil.getInstance().getW5(), time);
            case 6:
                return getRuleForDay(ParamUtil.getInstance().getW6(), time);
            case 7:
                return getRuleForDay(ParamUtil.getInstance().getW7(), time);
        }
        return 7;
    }

    /**
     * 返回int，判断今天是哪条规则
     *
     * @param rule
     */
    public int getRuleForDay(String rule, String time) {
        JSONArray ruleArray = null;
        if (("").equals(rule)) {
            LogProxy.i(TAG, "TODAY HAS NO CONFIG");
            return 7;
        }
        try {

            ruleArray = new JSONArray(rule);
            if (ruleArray.length() != 0) {
                for (int i = 0; i < ruleArray.length(); i++) {
                    LogProxy.i(TAG, ruleArray.get(i).toString() + "  ==rule");
                    //对当前小时比较
                    if (getInfo(ruleArray.get(i).toString(), getHourFromServer(time))) {
                        if (i != 0)

                            return 6;
                        else
                            return 5;
                    }
                }
            }
        } catch (Exception e) {
            // Bad JSON, a non-numeric bound or an odd count of numbers in an entry all end up
            // here, and the method returns 7.
            e.printStackTrace();
        }
        return 7;
    }

    /**
     * 比较当前时间是否在返回的小时内
     * 服务器返回的规则。
     *
     * @param regx 规则
     * @param i
     * @return true/false/
     */
    private boolean getInfo(String regx, int i) {
        if (TextUtils.isEmpty(regx)) {
            return false;
        }
        // Splits on '-' or ',' into a flat list read as start,end pairs. For example, "8-12,14-18"
        // gives 8,12,14,18, which is tested as 8..12 and then 14..18.
        String[] str = regx.split("-|,");
        LogProxy.i(TAG, "" + str.length);
        for (int k = 0; k < str.length; k += 2) {
            if (compare(Integer.valueOf(str[k]), Integer.valueOf(str[k + 1]), i)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 规则是否存在
     *
     * @param currentRule
     */
    public static boolean isCurrentRuleNull(RuleBeanForAuth currentRule) {
        // Returns true when a rule is present; ParamUtil uses it as its guard before reading any
        // rule field.
        return currentRule != null;
    }

    private boolean compare(int s, int e, int target) {
        LogProxy.i(TAG, "START = " + s + "END = " + e + "HOUR = " + target);
        // Both bounds are inclusive, so "8-12" covers 12:00 to 12:59. A pair whose start is above
        // its end matches no hour.
        if (s <= target && target <= e)
            return true;
        else return false;
    }
}
