package Tellavo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Irreprehensibleness_2 {

    /**
     * Dorvatra caches the last channel read. It starts at the default and is replaced by every call
     * to Irreprehensibleness(Context).
     */
    public static final String Irreprehensibleness = "google";
    public static final String Hearthstead = "channel";
    public static String Dorvatra = Irreprehensibleness;
    public static boolean Synerex = false;


    /**
     * Reads the channel from the first APK entry whose name starts with "META-INF/" plus the key:
     * the part after the first underscore. Returns the default channel if no such entry exists.
     */
    public static String Hearthstead(Context context, String channelKey) {
        if (context == null) {
            return Irreprehensibleness;
        }

        System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String key = "META-INF/" + channelKey;

        String ret = Irreprehensibleness;
        ZipFile zipFile = null;
        String entryName = "";
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> enumeration = zipFile.entries();
            while (enumeration.hasMoreElements()) {
                String name = ((ZipEntry)enumeration.nextElement()).getName();
                // Only the first matching entry in zip order is used.
                if (name.startsWith(key)) {
                    entryName = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            entryName = "";
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!TextUtils.isEmpty(entryName)) {
            // The channel is everything after the first underscore, e.g. "META-INF/channel_abc_1"
            // gives "abc_1". A matching entry with no underscore, or ending in one, gives an empty
            // channel, not the default.
            String[] split = entryName.split("_");
            if (split != null && split.length >= 2) {
                ret = entryName.substring(split[0].length() + 1);
            } else {
                ret = "";
            }
        }

        return ret;
    }

    public static String Irreprehensibleness(Context context) {
        String readChannel = Hearthstead(context, Hearthstead);
        // Overwrites the cache on every call, even with an empty result.
        return Dorvatra = readChannel;
    }


    public static String Dorvatra(Context mContext) {
        // Reloads only while the cache holds the default or is empty. Any other cached value is
        // returned as is.
        if (Irreprehensibleness.equals(Dorvatra) || TextUtils.isEmpty(Dorvatra)) {
            String loadChannel = "";
            try {
                loadChannel = Irreprehensibleness(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If reading threw, loadChannel stays empty and the empty string is returned below.
            if (Irreprehensibleness.equals(loadChannel)) {
                if (TextUtils.equals(Irreprehensibleness, Dorvatra) && mContext != null) {
                    ApplicationInfo app = null;
                    try {
                        app = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                    } catch (Exception e) {
                    }
                    if (app != null) {
                        try {
                            if (app.metaData != null && app.metaData.containsKey("APP_CHANNEL")) {
                                Dorvatra = String.valueOf(app.metaData.get("APP_CHANNEL"));
                            }
                        } catch (Exception e2) {
                        }
                    }
                }
                return Dorvatra;
            }
            return loadChannel;
        }
        return Dorvatra;
    }

}
