/*
 * Keeps a JSON object of string settings in a package-named file on external storage and
 * reconciles each setting with its copy in SpUtil. Every read parses the whole file. Every write
 * is a read-modify-write of the full map, so other keys are kept. dealSDKInfo prefers the file's
 * value and creates a uuid when neither copy has one, while compareSPAndSD prefers the SpUtil
 * value it is given.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obbedex.ft_logger.LogProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 外部存储上的SDK配置文件（SD卡根目录/hwy/包名.ftconfig，JSON对象），与SpUtil里的同名设置互为备份，
 * 卸载重装后仍能找回uuid、试玩key等。
 */
public class AccountSDFileUtil {

    private static final String TAG = "AccountSDFileUtil";
    private static final String FILE_SDK_CONFIG = ".ftconfig";

    private static volatile AccountSDFileUtil instance;

    public static AccountSDFileUtil getInstance() {
        if (instance == null) {
            synchronized (AccountSDFileUtil.class) {
                if (instance == null) {
                    instance = new AccountSDFileUtil();
                }
            }
        }
        return instance;
    }

    private File configFile(Context context) {
        // The directory is created on demand whenever the path is built, including for reads.
        File dir = new File(FileUtil.SDCardRoot + "hwy");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, context.getPackageName() + FILE_SDK_CONFIG);
    }

    private Map<String, String> readConfig(Context context) {
        Map<String, String> map = new LinkedHashMap<>();
        File file = configFile(context);
        if (!file.exists()) {
            return map;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The whole file is read. read may return fewer bytes than asked, hence the loop, and
            // an early end of stream keeps only the off bytes read so far.
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) break;
                off += n;
            }
            String text = new String(bytes, 0, off, "UTF-8").trim();
            if (!TextUtils.isEmpty(text)) {
                Map<String, String> parsed = JSON.parseObject(text, new TypeReference<LinkedHashMap<String, String>>() {});
                if (parsed != null) {
                    map.putAll(parsed);
                }
            }
        } catch (Exception e) {
            // Any read or parse failure is logged and gives an empty map, because parsed entries
            // are added only after parsing succeeds.
            LogProxy.e(TAG, "read config: " + e);
        }
        return map;
    }

    private void writeConfig(Context context, Map<String, String> map) {
        // FileOutputStream truncates the file, so the map must already hold every key to keep.
        // Write failures are only logged.
        try (FileOutputStream out = new FileOutputStream(configFile(context))) {
            out.write(JSON.toJSONString(map).getBytes("UTF-8"));
        } catch (Exception e) {
            LogProxy.e(TAG, "write config: " + e);
        }
    }

    /** 外部存储配置里key的值，没有时为空串。 */
    public String getSDKConfigForKey(Context context, String key) {
        String value = readConfig(context).get(key);
        return value == null ? "" : value;
    }

    /** 把key的值写进外部存储配置，覆盖原值。 */
    public void forceSaveSDKConfigForKey(Context context, String key, String value) {
        Map<String, String> map = readConfig(context);
        map.put(key, value);
        writeConfig(context, map);
    }

    /**
     * 对齐SpUtil与外部存储里key的值并返回它：外部存储有值时以它为准写入SpUtil；
     * 只有SpUtil有值时补写到外部存储；都没有的"uuid"新生成一个。
     */
    public String dealSDKInfo(Context context, String key) {
        // If the file has "abc" and SpUtil has "", SpUtil gets "abc" and "abc" is returned. If
        // both are empty and the key is "uuid", a random UUID is stored in both. If both are empty
        // for any other key, "" is returned with no writes.
        String sdValue = getSDKConfigForKey(context, key);
        String spValue = SpUtil.getStringValue(context, key, "");
        if (!TextUtils.isEmpty(sdValue)) {
            if (!sdValue.equals(spValue)) {
                SpUtil.setStringValue(context, key, sdValue);
            }
            return sdValue;
        }
        if (TextUtils.isEmpty(spValue) && "uuid".equals(key)) {
            spValue = UUID.randomUUID().toString();
            SpUtil.setStringValue(context, key, spValue);
        }
        if (!TextUtils.isEmpty(spValue)) {
            forceSaveSDKConfigForKey(context, key, spValue);
        }
        return spValue;
    }

    /** SpUtil里的值与外部存储不同时：SpUtil有值则写到外部存储，否则把外部存储的值写回SpUtil。 */
    public void compareSPAndSD(Context context, String key, String spValue) {
        // Unlike dealSDKInfo, a non-empty spValue wins here. A file value "x" with spValue "y"
        // writes "y" to the file. spValue "" with file value "x" copies "x" into SpUtil. Equal
        // values write nothing.
        String sdValue = getSDKConfigForKey(context, key);
        if (TextUtils.equals(sdValue, spValue)) {
            return;
        }
        if (!TextUtils.isEmpty(spValue)) {
            forceSaveSDKConfigForKey(context, key, spValue);
        } else if (!TextUtils.isEmpty(sdValue)) {
            SpUtil.setStringValue(context, key, sdValue);
        }
    }
}
