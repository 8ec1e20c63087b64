/*
 * Converts packaged data into UTF-8 text. When BJMGFSDKTools reports isRequirePkg, the bytes are
 * first XORed against a fixed key; otherwise they are decoded as they are. One lazily created
 * instance is shared through getInstance. The byte-array form turns any failure into an empty
 * string, while the String form lets exceptions reach the caller. fileToBytes reads a whole file
 * into memory in 1000-byte chunks.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;

public class SecretUtils {

    private static SecretUtils secretUtils;

    private SecretUtils() {

    }

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static SecretUtils getInstance() {
        if (secretUtils == null) {
            synchronized (SecretUtils.class) {
                secretUtils = new SecretUtils();
            }
        }
        return secretUtils;
    }

    public String pkgDecrypt(String str) {
        // With the flag off the input string is returned unchanged; with it on, the string's bytes
        // in the platform charset are XORed with the key.
        if (BJMGFSDKTools.getInstance().isRequirePkg) {
            byte[] result = decrypt(str.getBytes(), "PKG_KEY_PLACEHOLDER".getBytes());
            str = getString(result);
        }
        return str;
    }

    public String pkgDecrypt(byte[] bytes) {
        String str;
        // Any exception during decoding, including a null input, yields an empty string instead.
        try {
            if (BJMGFSDKTools.getInstance().isRequirePkg) {
                byte[] result = decrypt(bytes, "PKG_KEY_PLACEHOLDER".getBytes());
                str = getString(result);
            } else {
                str = getString(bytes);
            }
        } catch (Exception e) {
            str = "";
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 解密
     *
     * @param data 待解密数据
     * @param key  密钥
     * @return 解密后的数据
     */
    private byte[] decrypt(byte[] data, byte[] key) {
        try {
            byte[] str = new byte[data.length];
            // Number of key-length blocks, rounded up: 10 data bytes with a 4-byte key give 2 + 1
            // = 3. An empty key throws ArithmeticException here, which is caught and yields null.
            long count = data.length / key.length + (data.length % key.length == 0 ? 0 : 1);

            for (long i = 0; i < count; i++) {
                // Every pass reads from data, not from str, so a later pass overwrites earlier
                // results. With 10 bytes and a 4-byte key, bytes 0 to 2 keep key offset 0, bytes 3
                // to 5 end with offset 1, and bytes 6 to 9 end with offset 2, added to j modulo
                // the key length.
                for (long j = i * count; j < (i + 1) * count * key.length && j < data.length; j++) {
                    str[(int) j] = (byte) (data[(int) j] ^ key[(int) ((j + i) % key.length)]);
                }
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 文件转bytes[]
     */
    private static byte[] fileToBytes(String pathname) {
        try {
            File file = new File(pathname);
            FileInputStream inputstream = new FileInputStream(file);
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream(1000);
            byte data[] = new byte[1000];
            int count;

            // read returns -1 at end of file; each chunk copies only the count bytes actually
            // read.
            while ((count = inputstream.read(data)) != -1)
                bytestream.write(data, 0, count);

            inputstream.close();
            bytestream.close();
            data = bytestream.toByteArray();
            return data;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned when the file is missing or reading fails.
        return null;
    }

    public String getString(byte[] bytes) {
        // Malformed UTF-8 sequences are replaced rather than raising an exception.
        return new String(bytes, Charset.forName("UTF-8"));
    }

}
