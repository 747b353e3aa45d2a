/*
 * Turns a string into Base64 ciphertext in one call, using AES with the key's UTF-8 bytes, and
 * rethrows every failure as an unchecked IllegalStateException.
 */
package com.garvatec.shoppingguide.util.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the request data: AES/ECB/PKCS5Padding with the key's UTF-8 bytes, Base64 text out.
 */
public class DataCipher {

    public static String encrypt(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key must encode to 16, 24 or 32 bytes, or init throws, and that error ends up
            // wrapped below.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
