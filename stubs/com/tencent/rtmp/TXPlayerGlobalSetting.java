/*
 * Stand-in for the Tencent player's global settings: the cache folder, which the stand-in preloader names its
 * entries under, and the cache size, which it has no use for.
 */
package com.tencent.rtmp;

public class TXPlayerGlobalSetting {
    private static String cacheFolderPath;

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public static void setMaxCacheSize(int sizeMB) {
    }

    public static String getCacheFolderPath() {
        return cacheFolderPath;
    }
}
