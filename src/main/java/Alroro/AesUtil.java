package Alroro;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesUtil {
    public static String decrypt(String paramString, String key, String vector) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(2, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(vector.getBytes(StandardCharsets.UTF_8)));
        int len = paramString.length();
        byte[] data = new byte[len / 2];

        // hex string to bytes
        for(int i = 0; i < len; i += 2) {
            data[i / 2] = (byte)((Character.digit(paramString.charAt(i), 16) << 4) + Character.digit(paramString.charAt(i + 1), 16));
        }

        byte[] original = cipher.doFinal(data);
        String str = new String(original, StandardCharsets.UTF_8);
        return str.trim();
    }

    public static String encrypt(String paramString, String key, String vector) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(1, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(vector.getBytes(StandardCharsets.UTF_8)));
        StringBuilder sb = new StringBuilder(paramString);
        // zero padding up to the AES block size
        int numberToAdd = paramString.getBytes(StandardCharsets.UTF_8).length % 16;
        if (numberToAdd != 0) {
            for(int i = 0; i < 16 - numberToAdd; ++i) {
                sb.append('\u0000');
            }
        }

        byte[] encrypted = cipher.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8));
        char[] refarray = "0123456789ABCDEF".toCharArray();
        StringBuilder sb2 = new StringBuilder(encrypted.length * 2);
        byte[] bytes = encrypted;
        int count = encrypted.length;

        for(int index = 0; index < count; ++index) {
            byte value = bytes[index];
            sb2.append(refarray[(value & 255) >>> 4]);
            sb2.append(refarray[value & 15]);
        }

        String result = sb2.toString();
        return result.toUpperCase(Locale.ROOT);
    }
}
