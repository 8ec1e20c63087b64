/*
 * Offers a blank-string test and a lowercase hexadecimal MD5 digest of a string's UTF-8 bytes.
 */
package com.jalvivel.foundation.utils;

import java.security.MessageDigest;

/**
 * 字符串工具。
 */
public class StringUtility {

    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty, so "  " gives true.
        return str == null || str.trim().length() == 0;
    }

    /** 小写十六进制的MD5，失败时为null。 */
    public static String MD5(String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0..255, so -1 prints as "ff". %02x
                // pads small values, so 10 prints as "0a", which gives 32 characters for the
                // 16-byte digest.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
