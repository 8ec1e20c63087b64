/*
 * Writes accounts in the "JSON,time" form that AccountSharePUtils reads back, and reads a single
 * account by uid by stripping the time suffix before parsing.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.bean.PassPort;

import java.util.Map;

/**
 * 按uid存取本地账号（存在AccountSharePUtils里，值后附保存时间）。
 */
public class AccountUtil {

    /** 保存账号，记为最近保存的一个。 */
    public static void saveAccount(Context context, String uid, String passPortJson) {
        // An empty uid or empty JSON is ignored rather than stored.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(passPortJson)) {
            return;
        }
        AccountSharePUtils.put(context, uid, passPortJson + "," + System.currentTimeMillis());
    }

    /**
     * 一次保存多个账号（uid -> 账号JSON，或已附时间的"JSON,时间"）。没附时间的按map的顺序排：
     * 第一个为最近的。
     */
    public static void saveAccounts(Context context, Map<String, String> accounts) {
        if (accounts == null) {
            return;
        }
        // The first entry gets the largest time so it sorts newest: three entries at time T get
        // T+3, T+2 and T+1. An entry skipped as empty uses no slot. An entry that already carries
        // a time keeps its own time but still uses a slot.
        long time = System.currentTimeMillis() + accounts.size();
        for (Map.Entry<String, String> entry : accounts.entrySet()) {
            String value = entry.getValue();
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(value)) {
                continue;
            }
            int comma = value.lastIndexOf(',');
            boolean hasTime = comma > 0 && value.substring(comma + 1).trim().matches("[0-9]+");
            AccountSharePUtils.put(context, entry.getKey(), hasTime ? value : value + "," + time);
            time--;
        }
    }

    public static void remove(Context context, String uid) {
        if (uid == null) {
            return;
        }
        AccountSharePUtils.remove(context, uid);
    }

    /** uid对应的本地账号，没有时为null。 */
    public static PassPort getPassportByUid(Context context, String uid) {
        if (uid == null) {
            return null;
        }
        String value = AccountSharePUtils.get(context, uid);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        int comma = value.lastIndexOf(',');
        if (comma > 0 && value.substring(comma + 1).trim().matches("[0-9]+")) {
            value = value.substring(0, comma);
        }
        // Unlike getLocalAccountList, uid and time are not filled in from the key here.
        // Unparseable JSON gives null.
        try {
            return JSON.parseObject(value, PassPort.class);
        } catch (Exception e) {
            return null;
        }
    }
}
