/*
 * Looks up display text in a public static map by key plus language suffix.
 */
package com.gf.sdk.client.browser.utils;

import com.gf.sdk.client.browser.HWYBrowser;

import java.util.HashMap;
import java.util.Map;

public class LanguageUtils {

    /**
     * 文案表, key 为 "<name>_<语言>"
     */
    public static Map<String, String> languageAll = new HashMap<>();

    /**
     * 取当前语言的文案,没有时退回中文。
     */
    public static String getContent(String key) {
        // For key title and language value X, this tries title_X, then title_CN, and finally
        // returns an empty string, never null.
        String content = languageAll.get(key + "_" + HWYBrowser.defaultLanguage.getValue());
        if (content == null) {
            content = languageAll.get(key + "_CN");
        }
        return content == null ? "" : content;
    }
}
