/*
 * Maintains the local video cache database off the calling thread. refreshVideoInfo removes
 * expired entries, and clearVideoInfo empties the videoinfo table under the helper's lock and then
 * calls clearAll. Each has a background variant that runs it on a fresh single-thread executor.
 */
package Alroro;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VideoCacheManager {
    public static VideoCacheManager instance;

    /**
     * Does nothing without SdkCore.appContext, which opening the database requires.
     */
    public static void refreshVideoInfoInBackground() {
        if (SdkCore.appContext != null) {
            // A new executor per call; shutdown after submitting lets the task finish and the
            // thread end.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(VideoCacheManager::refreshVideoInfo);
            executor.shutdown();
        }
    }

    public static void refreshVideoInfo() {
        ShortVideoDatabase.getInstance(SdkCore.appContext).deleteExpired();
    }

    public static void clearVideoInfoInBackground() {
        if (SdkCore.appContext != null) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(VideoCacheManager::clearVideoInfo);
            executor.shutdown();
        }
    }

    public static void clearVideoInfo() {
        SQLiteOpenHelper helper = ShortVideoDatabase.getInstance(SdkCore.appContext);
        // The lock is the object ShortVideoDatabase.getInstance returns, the same one
        // queryLocalPlay in DramaManager synchronizes on.
        synchronized (helper) {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            if (writableDatabase != null) {
                try {
                    writableDatabase.execSQL("delete from  videoinfo");
                } catch (SQLException e) {
                    e.printStackTrace();
                } finally {
                    // The connection is closed even when the delete fails, and clearAll below
                    // still runs.
                    writableDatabase.close();
                }
            }
        }
        ShortVideoDatabase.getInstance(SdkCore.appContext).clearAll();
    }

    /**
     * The methods are static, so the instance carries no state; calls through it reach the same
     * static code.
     */
    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized(VideoCacheManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                    return instance;
                }
            }
        }

        return instance;
    }

}
