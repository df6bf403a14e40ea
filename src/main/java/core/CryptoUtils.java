/*
 * Provides AES in CBC mode with PKCS7 padding over Base64 text, plus an MD5-based request
 * signature. buildKey derives a 32-character lowercase hex string from the app package name and
 * StringPool pieces. decrypt uses that string as its AES key with StringPool.zeros16() as IV, and
 * sign appends it as the last field of the signed text.
 */
package core;

import Dorvatra.StringPool;

import Dorvatra.StringPool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtils {

	/**
	 * Returns the Base64 ciphertext on a single line (NO_WRAP), or null when any step throws; the
	 * key bytes must form a valid AES key length and the IV must be 16 bytes. The plaintext is
	 * encoded with the platform default charset, while key and IV use UTF-8.
	 */
	public static String encrypt(String plaintext, String key, String iv) {
		String result = null;
		try {
			IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
			Charset utf8 = StandardCharsets.UTF_8;
			SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(utf8), "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
			byte[] encrypted = cipher.doFinal(plaintext.getBytes());
			int flag = Base64.NO_WRAP;
			result = Base64.encodeToString(encrypted, flag);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 构造动态密钥
	 */
	public static String buildKey() {
		// The input string is packageName_piece_splitIds, with an empty package name when no
		// active context exists.
		StringBuilder sb = new StringBuilder();
        Context context = com.zalvaza.supergravitate.AdManager.getInstance().getActiveContext();
        String appId = (context == null) ? "" :context.getPackageName();
		sb.append(appId).append("_");
		sb.append(StringPool.buildSixteenPieceName()).append("_");
        String[] parts = StringPool.FIRST_SET;
        String splitIds = parts[17]+parts[15]+parts[17]+parts[17]+parts[15]+parts[18]+parts[17]+parts[18];
		String temp = sb.append(splitIds).toString();
		String encryptedStr = encrypt(temp, StringPool.buildSixteenPieceName(), StringPool.zeros16());

		// Needs a non-null encrypt result of at least 16 characters; one AES block already gives
		// 24 Base64 characters. Base64 of the 16 suffix characters is 24 characters, so 14 of them
		// plus "hx" make 16, and tag is 32 characters.
		String prefix = encryptedStr.substring(0, 16);
		String suffix = encryptedStr.substring(encryptedStr.length() - 16);
		String encrypted = Base64.encodeToString(
			(suffix).getBytes(), Base64.NO_WRAP
		);
		String ss = encrypted.substring(0, 14) + "hx";
		String tag = ss + prefix;

		MessageDigest messageDigest;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			byte[] digestBytes = messageDigest.digest(tag.getBytes());
			StringBuilder sbBuilder = new StringBuilder();
			String hexString = null;
			// Each byte is masked to 0..255 and zero-padded, so 0x0a becomes "0a" and the 16
			// digest bytes give exactly 32 hex characters.
			for (byte b : digestBytes) {
				hexString = Integer.toHexString((b & 0xFF));
				if (hexString.length() == 1)
					sbBuilder.append('0');
				sbBuilder.append(hexString);
			}
			return sbBuilder.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// Returned only if MD5 is unavailable.
		return "";
	}

	/**
	 * Signs the space-separated fields keyword, app version name, device id, main key, platform,
	 * unit id and buildKey(). The MD5 digest is Base64 encoded and made URL-safe: + becomes -, /
	 * becomes _, and trailing = padding is cut, so the 24-character encoding of 16 bytes ends as
	 * 22 characters.
	 */
	public static String sign(Context context, String keyword, String platform, String unitId) {
		String cryKey = buildKey();
		// Stays empty when the package lookup throws; a null versionName is appended by
		// StringBuilder as the text null.
		String versionName = "";
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (Exception e) {
		}
		StringBuilder sb = new StringBuilder();
		sb.append(keyword);
		sb.append(" ");
		sb.append(versionName);
		sb.append(" ");
        sb.append(com.zalvaza.supergravitate.AdManager.getInstance().getDeviceId());
		sb.append(" ");
        sb.append(com.zalvaza.supergravitate.AdManager.getInstance().getMainKey());
		sb.append(" ");
		sb.append(platform);
		sb.append(" ");
		sb.append(unitId);
		sb.append(" ");
		sb.append(cryKey);
        String pre = sb.toString();
		String signStr = "";
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] array = md5.digest(pre.getBytes(StandardCharsets.UTF_8));
			signStr = Base64.encodeToString(array, Base64.NO_WRAP);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		signStr = signStr.replace("+", "-").replace("/", "_").replaceAll("=+$", "");
		return signStr;
	}

	/**
	 * Reverses encrypt with buildKey() as key: its 32 hex characters give 32 UTF-8 bytes, so this
	 * is AES-256. Base64.DEFAULT accepts input with line breaks, the plaintext is read with the
	 * default charset, and the result is null when decoding, padding or key setup fails.
	 */
	public static String decrypt(String ciphertext) {
		String result = null;
		String key = buildKey();
		String iv = StringPool.zeros16();

		try {
			IvParameterSpec ivSpec =
					new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec skeySpec =
					new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

			int flag = Base64.DEFAULT;
			byte[] cipherBytes = Base64.decode(ciphertext, flag);

			byte[] decrypted = cipher.doFinal(cipherBytes);
			result = new String(decrypted);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
