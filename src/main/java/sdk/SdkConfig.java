/*
 * Works out the app's distribution channel and caches it in channel. get() rescans the APK for a
 * META-INF channel entry while the cache is the default or empty. If the scan also yields the
 * default, it falls back to the manifest's APP_CHANNEL meta-data. A non-default result stays
 * cached, so later get() calls return it without rescanning.
 */
package sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SdkConfig {

    /**
     * channel caches the last channel read. It starts at the default and is replaced by every call
     * to refreshChannel(Context).
     */
    public static final String DEFAULT_CHANNEL = "google";
    public static final String CHANNEL_KEY = "channel";
    public static String channel = DEFAULT_CHANNEL;
    public static boolean Synerex = false;


    /**
     * Reads the channel from the first APK entry whose name starts with "META-INF/" plus the key:
     * the part after the first underscore. Returns the default channel if no such entry exists.
     */
    public static String readApkChannel(Context context, String channelKey) {
        if (context == null) {
            return DEFAULT_CHANNEL;
        }

        System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String key = "META-INF/" + channelKey;

        String ret = DEFAULT_CHANNEL;
        ZipFile zipFile = null;
        String entryName = "";
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> enumeration = zipFile.entries();
            while (enumeration.hasMoreElements()) {
                String name = ((ZipEntry)enumeration.nextElement()).getName();
                // This is a prefix match, so the first entry in zip order wins, and a name such as
                // META-INF/channelX also matches.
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
            // Example: META-INF/channel_abc splits into META-INF/channel and abc, giving abc.
            // META-INF/channel_a_b gives a_b, because the substring starts after the first
            // underscore only. A matching name with no underscore gives an empty string.
            String[] split = entryName.split("_");
            if (split != null && split.length >= 2) {
                ret = entryName.substring(split[0].length() + 1);
            } else {
                ret = "";
            }
        }

        return ret;
    }

    public static String refreshChannel(Context context) {
        String readChannel = readApkChannel(context, CHANNEL_KEY);
        // Stores whatever was read, including the default or an empty string, in place of the
        // cache.
        return channel = readChannel;
    }


    public static String get(Context mContext) {
        // An empty cache, left by an entry with no underscore, triggers a rescan on every call.
        if (DEFAULT_CHANNEL.equals(channel) || TextUtils.isEmpty(channel)) {
            String loadChannel = "";
            try {
                loadChannel = refreshChannel(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // refreshChannel has just set channel to the default, so the manifest check runs
            // whenever the context is non-null. If APP_CHANNEL is xyz, channel becomes xyz and is
            // returned, and later calls skip the scan.
            if (DEFAULT_CHANNEL.equals(loadChannel)) {
                if (TextUtils.equals(DEFAULT_CHANNEL, channel) && mContext != null) {
                    ApplicationInfo app = null;
                    try {
                        app = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                    } catch (Exception e) {
                    }
                    if (app != null) {
                        try {
                            if (app.metaData != null && app.metaData.containsKey("APP_CHANNEL")) {
                                channel = String.valueOf(app.metaData.get("APP_CHANNEL"));
                            }
                        } catch (Exception e2) {
                        }
                    }
                }
                return channel;
            }
            // Also reached with an empty string when refreshChannel throws, because loadChannel
            // then keeps its initial value and channel is unchanged.
            return loadChannel;
        }
        return channel;
    }

}
