/*
 * Stores saved accounts in one private SharedPreferences file keyed by uid. Each value is account
 * JSON, optionally followed by a comma and a save time in milliseconds. getLocalAccountList splits
 * off that time, parses the JSON into PassPort, fills a missing uid or time from the key and the
 * suffix, and sorts the accounts newest first.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.bean.PassPort;
import com.obbedex.ft_logger.LogProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地保存的账号：SharedPreferences "BJMGF_NEW_SDK_USER"，键为uid，值为"账号JSON,保存时间(毫秒)"。
 */
public class AccountSharePUtils {

    private static final String TAG = "AccountSharePUtils";
    public static final String FILE_NAME = "BJMGF_NEW_SDK_USER";

    public static void put(Context context, String key, String value) {
        // commit writes synchronously, so the value is stored when put returns.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    public static String get(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    /** 名为fileName的SharedPreferences里的全部内容。 */
    public static Map<String, ?> getAll(Context context, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Map<String, ?> all = sp.getAll();
        return all == null ? new HashMap<String, Object>() : all;
    }

    /** 本地账号，最近保存的在前；没有账号时为null。 */
    public static List<PassPort> getLocalAccountList(Context context) {
        Map<String, ?> all = getAll(context, FILE_NAME);
        final Map<PassPort, Long> times = new HashMap<>();
        List<PassPort> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            // Entries whose value is not a string are skipped.
            if (!(entry.getValue() instanceof String)) {
                continue;
            }
            String value = (String) entry.getValue();
            long time = 0;
            String json = value;
            int comma = value.lastIndexOf(',');
            // The suffix counts as a time only if everything after the last comma is digits. For
            // example, {"n":"a"},5000 gives time 5000, while {"a":1,"b":2} has the suffix "b":2}
            // and is parsed whole with time 0.
            if (comma > 0 && value.substring(comma + 1).trim().matches("[0-9]+")) {
                json = value.substring(0, comma);
                time = Long.parseLong(value.substring(comma + 1).trim());
            }
            try {
                PassPort passPort = JSON.parseObject(json, PassPort.class);
                if (passPort == null) {
                    continue;
                }
                if (TextUtils.isEmpty(passPort.getUid())) {
                    passPort.setUid(entry.getKey());
                }
                if (TextUtils.isEmpty(passPort.getTime()) && time > 0) {
                    passPort.setTime(String.valueOf(time));
                }
                // Times are kept beside the list, keyed by the PassPort instance, for the sort
                // below.
                times.put(passPort, time);
                list.add(passPort);
            } catch (Exception e) {
                LogProxy.e(TAG, "bad account " + entry.getKey() + ": " + e);
            }
        }
        // An empty result is null, not an empty list.
        if (list.isEmpty()) {
            return null;
        }
        Collections.sort(list, new Comparator<PassPort>() {
            @Override
            public int compare(PassPort a, PassPort b) {
                // The arguments are reversed to sort in descending order. Accounts without a time
                // (0) sort last, and the stable sort keeps ties in map iteration order.
                return Long.compare(times.get(b), times.get(a));
            }
        });
        return list;
    }
}
