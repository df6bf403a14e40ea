package Alroro;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background upkeep for the local video cache. Each background call starts a new single-thread
 * executor.
 */
public final class VideoCacheManager {
    public static VideoCacheManager instance;

    /**
     * Does nothing without SdkConfig.context, which opening the database requires.
     */
    public static void refreshVideoInfoInBackground() {
        if (SdkConfig.context != null) {
            Executor executor = Executors.newSingleThreadExecutor();
            executor.execute(VideoCacheManager::refreshVideoInfo);
        }
    }

    /**
     * Removes only expired plays; videoinfo rows stay.
     */
    public static void refreshVideoInfo() {
        VideoDatabase.getInstance(SdkConfig.context).removeExpiredPlays();
    }

    public static void clearVideoInfoInBackground() {
        if (SdkConfig.context != null) {
            Executor executor = Executors.newSingleThreadExecutor();
            executor.execute(VideoCacheManager::clearVideoInfo);
        }
    }

    /**
     * Same steps as DramaManager.clearVideoInfo: videoinfo is emptied under the helper's lock,
     * then videoplay is cleared.
     */
    public static void clearVideoInfo() {
        SQLiteOpenHelper helper = VideoDatabase.getInstance(SdkConfig.context);
        synchronized (helper) {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            if (writableDatabase != null) {
                try {
                    writableDatabase.execSQL("delete from  videoinfo");
                } catch (SQLException e) {
                    e.printStackTrace();
                } finally {
                    writableDatabase.close();
                }
            }
        }
        VideoDatabase.getInstance(SdkConfig.context).clearVideoPlay();
    }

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
