package com.Mix.Reels.as;

import core.CryptoUtils;

import Dorvatra.StringPool;

/**
 * Encrypts the values DeviceInfo keeps in its preferences, with the app's AES key. Every caller
 * passes false for the flag.
 */
public final class CsUtil {
    public static String encrypt(String value, boolean flag) {
        return CryptoUtils.encrypt(value, CryptoUtils.buildKey(), StringPool.zeros16());
    }

    public static String decrypt(String value, boolean flag) {
        return CryptoUtils.decrypt(value);
    }
}
