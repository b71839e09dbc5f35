/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding, using a fixed static IV and the
 * key's UTF-8 bytes.
 */
package com.belnerex.sdk.greenp.v3;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    public static byte[] iv = new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 1, 2, 3, 4, 5, 6};

    public static String decrypt(String encrypted, String key) {
        try {
            byte[] encryptedBytes = Base64.decode(encrypted.getBytes(), Base64.DEFAULT);
            // The key must encode to 16, 24 or 32 UTF-8 bytes, or init throws.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");

            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));

            return new String(instance.doFinal(encryptedBytes), "UTF-8");
        } catch (Exception e) {
            // Any failure, such as bad Base64, a wrong key length or bad padding, returns an empty
            // string. Callers cannot tell that apart from an empty plaintext.
            return "";
        }
    }
}
