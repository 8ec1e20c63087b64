/*
 * Finds and caches the HWY component parameters stored in the app's JSON asset files. hwyParams
 * lists the root asset names, parses each .json file and passes the tree to findComponent,
 * stopping at the first match. The result lives in a static field that every caller shares until
 * reset() clears it. get() reads one string key through that cache, and BaseSdkTools reads its
 * sdk_domain fallback this way.
 */
package com.jalvivel.foundation.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obbedex.ft_logger.LogProxy;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 读取工程设置（src/main/assets下的JSON文件）中HWY组件的参数，SDK的域名及域名配置都从这里来。
 * 查找顺序：每个assets根目录下的 *.json 文件里，名为 "hwy" 的对象；它若有 "params" 则取其 params，
 * 否则取它自己；或写成列表项 {"name":"hwy","params":{...}}。例如 {"components":{"hwy":{"params":{"sdk_domain":"http://127.0.0.1:8086"}}}}。
 */
public final class SdkSettings {

    private static final String TAG = "SdkSettings";
    private static final String COMPONENT = "hwy";

    /**
     * A null value means the assets have not been read yet; an empty object means they were read
     * with a Context and nothing was found.
     */
    private static JSONObject hwyParams;

    private SdkSettings() {
    }

    /** HWY组件参数里key对应的值，没有时返回def。 */
    public static String get(Context context, String key, String def) {
        JSONObject params = hwyParams(context);
        // getString returns null for a missing key, so def covers both a missing key and an empty
        // cache.
        String value = params.getString(key);
        return value == null ? def : value;
    }

    /**
     * The method is synchronized, so when several threads call it first at the same time, the
     * assets are scanned once and every caller gets the same cached object.
     */
    public static synchronized JSONObject hwyParams(Context context) {
        if (hwyParams != null) {
            return hwyParams;
        }
        JSONObject found = null;
        if (context != null) {
            try {
                String[] names = context.getAssets().list("");
                if (names != null) {
                    for (String name : names) {
                        if (!name.endsWith(".json")) {
                            continue;
                        }
                        // A file that fails to read or parse is logged and skipped, and the next
                        // .json file is tried; the first file that contains the component wins.
                        try {
                            found = findComponent(JSON.parse(read(context, name)));
                        } catch (Exception e) {
                            LogProxy.e(TAG, "read assets/" + name + " failed: " + e);
                            continue;
                        }
                        if (found != null) {
                            LogProxy.d(TAG, "hwy params from assets/" + name);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                LogProxy.e(TAG, "read settings failed: " + e);
            }
        }
        // Without a Context nothing is cached, so a later call that does have a Context still
        // scans the assets.
        if (found == null && context == null) {
            return new JSONObject();
        }
        // With a Context but no match, an empty object is cached, and later calls return it
        // without rescanning until reset() runs.
        hwyParams = found == null ? new JSONObject() : found;
        return hwyParams;
    }

    /** 测试或重新读取设置时清掉已读的参数。 */
    public static synchronized void reset() {
        hwyParams = null;
    }

    /**
     * Walks the tree depth-first. For example, in
     * {"components":[{"name":"hwy","params":{"a":"1"}}]} the root has no "hwy" key and no name, so
     * the search moves into its values, then into the list, and the item's name check returns
     * {"a":"1"}.
     */
    private static JSONObject findComponent(Object node) {
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            Object hwy = object.get(COMPONENT);
            // A "hwy" value that is not an object, such as a string, falls through to the
            // list-item check and then to the recursion.
            if (hwy instanceof JSONObject) {
                JSONObject params = ((JSONObject) hwy).getJSONObject("params");
                return params != null ? params : (JSONObject) hwy;
            }
            // 组件写成列表项时：{"name":"hwy","params":{...}}
            if (COMPONENT.equals(object.getString("name")) && object.getJSONObject("params") != null) {
                return object.getJSONObject("params");
            }
            for (Object value : object.values()) {
                JSONObject found = findComponent(value);
                if (found != null) {
                    return found;
                }
            }
        } else if (node instanceof Iterable) {
            for (Object value : (Iterable<?>) node) {
                JSONObject found = findComponent(value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the whole asset into memory in 4096-byte chunks and decodes it as UTF-8;
     * try-with-resources closes both streams even when reading fails.
     */
    private static String read(Context context, String name) throws Exception {
        try (InputStream in = context.getAssets().open(name); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
