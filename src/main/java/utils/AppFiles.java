/*
 * Finds and manages cache files in a Rendering folder under the app's external files directory,
 * naming each file after a hash of its URL. getFileFor hashes the URL, getFileIn resolves the name
 * inside the folder, and getRenderingDir creates the folder on demand. Each step returns null when
 * storage is not mounted, the directory is unavailable, the folder cannot be created or the name
 * is empty. The other helpers check age, emptiness and name prefix, and convert or delete files
 * without letting exceptions escape.
 */
package utils;


import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.math.BigInteger;
import java.util.Date;

public class AppFiles {
    @Nullable
    public static File getRenderingDir(@NonNull Context context) {
        if (!Fennetor.Utils.isExternalStorageMounted()) {
            return null;
        }
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir == null) {
            return null;
        }
        File file = new File(externalFilesDir, "Rendering");
        // mkdirs is tried only when the folder is absent; if both calls are false the method
        // returns null.
        if (file.exists() || file.mkdirs()) {
            return file;
        }
        return null;
    }

    public static boolean isOlderThan(@NonNull File file, @NonNull Date date) {
        // The comparison is strict: a modification time equal to date gives false.
        return new Date(file.lastModified()).before(date);
    }

    @Nullable
    public static File getFileIn(@NonNull Context context, @Nullable String fileName) {
        File renderingDir;
        // The empty check runs first, so a null or empty name never touches storage.
        if (TextUtils.isEmpty(fileName) || (renderingDir = getRenderingDir(context)) == null) {
            return null;
        }
        return new File(renderingDir, fileName);
    }

    @Nullable
    public static File getFileFor(@NonNull Context context, @NonNull String url) {
        return getFileIn(context, toFileSafeName(url));
    }

    // Builds a base-36 file name from the hash of the URL.
    @Nullable
    public static String toFileSafeName(@NonNull String url) {
        byte[] hash = ExtensionsKt.md5OrNull(url.getBytes());
        if (hash == null) {
            return null;
        }
        // The hash bytes are read as a signed two's-complement number, so abs() keeps a leading
        // minus sign out of the name; base 36 gives only digits and lowercase letters.
        return new BigInteger(hash).abs().toString(36);
    }

    public static boolean isMissingOrEmpty(@Nullable File file) {
        // A file of length zero counts as empty, just like a null or missing one.
        return file == null || !file.exists() || file.length() <= 0;
    }

    public static boolean nameStartsWith(@NonNull File file, @NonNull String prefix) {
        return file.getName().startsWith(prefix);
    }

    @Nullable
    public static Uri toUri(@Nullable File file) {
        if (file == null) {
            return null;
        }
        try {
            return Uri.fromFile(file);
        } catch (Throwable e) {
            // The failure is logged and turned into a null result rather than thrown.
            io.bidmachine.rendering.internal.AdaptiveLogger.logException(e);
            return null;
        }
    }

    public static boolean deleteFile(@NonNull File file) {
        try {
            return file.delete();
        } catch (Throwable e) {
            return false;
        }
    }
}
