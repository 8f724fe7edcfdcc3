/*
 * Base64-decodes one line, decrypts it with the fixed key in KEY, and returns the UTF-8 text; bad
 * Base64, bad padding or a bad key surfaces as the declared Exception.
 */
package com.landeza.integrate.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 解密developer_config.properties的一行：Base64编码的AES/ECB/PKCS5Padding密文
 */
public class Encrypt {
    /**
     * Its UTF-8 bytes form the AES key, so its length must stay 16, 24 or 32 bytes.
     */
    private static final String KEY = "zyBhuvvjFaaMov14";

    public static String decrypt(String line) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        byte[] plain = cipher.doFinal(Base64.decode(line, Base64.DEFAULT));
        return new String(plain, "UTF-8");
    }
}
