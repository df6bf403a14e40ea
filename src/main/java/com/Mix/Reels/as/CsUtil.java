package com.Mix.Reels.as;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * encrypt/decrypt keep the values device/DeviceInfo stores in preferences unreadable (AES-CBC with
 * a random IV in front, then Base64); encode is the Base64 transfer form of the payloads
 * analytics/LogReporter sends. The flag picks the URL-safe Base64 alphabet.
 */
public class CsUtil {

    private static final String KEY_SOURCE = "com.Mix.Reels";

    private static int flags(boolean urlSafe) {
        return Base64.NO_WRAP | (urlSafe ? Base64.URL_SAFE : 0);
    }

    private static Cipher cipher(int mode, byte[] iv) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(KEY_SOURCE.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    public static String encrypt(String value, boolean urlSafe) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] body = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + body.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(body, 0, out, 16, body.length);
            return Base64.encodeToString(out, flags(urlSafe));
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * A value that was not made by encrypt comes back unchanged.
     */
    public static String decrypt(String value, boolean urlSafe) {
        try {
            byte[] in = Base64.decode(value, flags(urlSafe));
            byte[] iv = new byte[16];
            System.arraycopy(in, 0, iv, 0, 16);
            return new String(cipher(Cipher.DECRYPT_MODE, iv).doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    public static String encode(String value, boolean urlSafe) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), flags(urlSafe));
    }
}
