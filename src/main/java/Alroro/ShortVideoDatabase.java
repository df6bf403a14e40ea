/*
 * SQLite cache of episode play data with two tables: videoplay holds one row per episode keyed by
 * "vid_dramaNum", and videoinfo holds one row per drama keyed by vid. saveVideoList upserts a
 * whole response in one transaction, deleteExpired removes episode rows saved more than a day ago,
 * updateLastPlay sets or clears the last-played flag, and clearAll empties videoplay. The four
 * data methods are synchronized on the single shared instance and close the database when done, so
 * they run one at a time.
 */
package Alroro;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.Episodes;

import java.util.ArrayList;

public final class ShortVideoDatabase extends SQLiteOpenHelper {
    public static ShortVideoDatabase instance;

    public ShortVideoDatabase(Context context) {
        // Schema version 1; raising it makes SQLiteOpenHelper run onUpgrade, which drops
        // videoplay.
        super(context, "shortvideo.db", null, 1);
    }

    /**
     * The instance is created from the first context passed in and kept for the life of the
     * process.
     */
    public static synchronized ShortVideoDatabase getInstance(Context context) {
        ShortVideoDatabase shortVideoDatabase;
        synchronized (ShortVideoDatabase.class) {
            if (instance == null) {
                instance = new ShortVideoDatabase(context);
            }
            shortVideoDatabase = instance;
        }
        return shortVideoDatabase;
    }

    /**
     * Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row with an existing id, or a drama
     * with an existing vid, replaces the old row.
     */
    public final synchronized void saveVideoList(ArrayList arrayList) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        int i = 0;
        if (writableDatabase != null) {
            try {
                // Keeps a value for the videoinfo write when the list is empty, in which case that
                // row is still written from this fresh DramaInfo.
                DramaInfo dramaInfo = new DramaInfo();
                writableDatabase.beginTransaction();
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    Episodes episodes = (Episodes) arrayList.get(i2);
                    // Only the first episode's DramaInfo feeds the videoinfo row.
                    if (i2 == 0 && episodes.getDramaInfo() != null) {
                        dramaInfo = episodes.getDramaInfo();
                    }
                    ContentValues contentValues = new ContentValues();
                    StringBuilder sb = new StringBuilder();
                    // Example: vid 42 and episode 3 give the id "42_3".
                    sb.append(episodes.getVid());
                    sb.append("_");
                    sb.append(episodes.getDramaNum());
                    contentValues.put("id", sb.toString());
                    // The dramainfo column is always stored empty; drama details go to videoinfo.
                    contentValues.put("dramainfo", "");
                    contentValues.put("vid", "" + episodes.getVid());
                    contentValues.put("dramanum", "" + episodes.getDramaNum());
                    contentValues.put("language", "" + episodes.getLanguage());
                    contentValues.put("fileid", "" + episodes.getFileId());
                    contentValues.put("playersign", "" + episodes.getPlayerSign());
                    contentValues.put("savetime", "" + episodes.getSaveTime());
                    contentValues.put("expiretime", "" + episodes.getExpireTime());
                    // lastplay is 1 only for the episode whose number equals the DramaInfo's
                    // dramaNum; with dramaNum 3, episode 3 gets 1 and the others 0, since i is
                    // reset after each row.
                    if (episodes.getDramaNum() == episodes.getDramaInfo().getDramaNum()) {
                        i = 1;
                    }
                    contentValues.put("lastplay", "" + i);
                    writableDatabase.insertWithOnConflict("videoplay", null, contentValues, 5);
                    i = 0;
                }
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("vid", "" + dramaInfo.getVid());
                contentValues2.put("name", dramaInfo.getName());
                contentValues2.put("description", dramaInfo.getDescription());
                contentValues2.put("language", "" + dramaInfo.getLanguage());
                contentValues2.put("dramaCount", "" + dramaInfo.getDramaCount());
                contentValues2.put("cover", "" + dramaInfo.getCover());
                // The horizontal cover is stored in the extra1 column.
                contentValues2.put("extra1", "" + dramaInfo.getCoverHor());
                contentValues2.put("isDubbing", "" + dramaInfo.getIsDubbing());
                writableDatabase.insertWithOnConflict("videoinfo", null, contentValues2, 5);
                // Reached only when every insert succeeded; an exception skips it, so
                // endTransaction rolls back the whole batch.
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                if (Flags.enabled) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("saveVideoList error ");
                    sb2.append(e.getMessage());
                    Log.e("DramaSdk", sb2.toString());
                }
            } finally {
                // Runs even after a failure, so the transaction is always ended and the database
                // closed.
                writableDatabase.endTransaction();
                writableDatabase.close();
            }
        }
    }

    public final synchronized void deleteExpired() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        if (writableDatabase != null) {
            try {
                // The cutoff is now minus 86,400,000 ms, one day; videoinfo rows are not touched.
                long currentTimeMillis = System.currentTimeMillis() - 86400000;
                writableDatabase.beginTransaction();
                writableDatabase.execSQL("DELETE FROM videoplay WHERE savetime < ?", new Object[]{Long.valueOf(currentTimeMillis)});
                writableDatabase.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                writableDatabase.endTransaction();
                writableDatabase.close();
            }
        }
    }

    /**
     * lastplay 0 clears the flag on every episode of vid and ignores dramanum; any other value
     * sets it on the single row "vid_dramanum".
     */
    public final synchronized void updateLastPlay(int vid, int lastplay, int dramanum) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        try {
            if (lastplay == 0) {
                readableDatabase.beginTransaction();
                readableDatabase.execSQL("UPDATE videoplay SET lastplay = ? WHERE vid = ?", new Object[]{String.valueOf(lastplay), String.valueOf(vid)});
            } else {
                readableDatabase.beginTransaction();
                StringBuilder sb = new StringBuilder();
                sb.append(vid);
                sb.append("_");
                sb.append(dramanum);
                // Example: vid 42, dramanum 5 and lastplay 1 update only the row "42_5".
                readableDatabase.execSQL("UPDATE videoplay SET lastplay = ? WHERE id = ?", new Object[]{String.valueOf(lastplay), String.valueOf(sb.toString())});
            }
            readableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            if (Flags.enabled) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("update error:");
                sb2.append(e.getMessage());
                Log.e("DramaSdk", sb2.toString());
            }
        } finally {
            readableDatabase.endTransaction();
            readableDatabase.close();
        }
    }

    /**
     * Deletes every videoplay row outside a transaction; videoinfo is left unchanged.
     */
    public final synchronized void clearAll() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        if (writableDatabase != null) {
            try {
                writableDatabase.execSQL("delete from  videoplay");
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                writableDatabase.close();
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The text id primary key is what makes saveVideoList's replace mode overwrite an episode
        // saved earlier.
        db.execSQL("create table if not exists videoplay (id text primary key ,dramainfo text,vid int  not null,dramanum int  not null,language text,fileid text,playersign text,expiretime long  not null,savetime long  not null,lastplay int  not null,extra1 text  )");
        db.execSQL("create table if not exists videoinfo (vid text primary key ,name text,description text,language text,dramaCount int  not null,cover text,isDubbing int  not null,extra1 text  )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only videoplay is dropped; videoinfo keeps its rows because create-if-not-exists leaves
        // an existing table alone.
        db.execSQL("DROP TABLE IF EXISTS videoplay");
        db.execSQL("create table if not exists videoplay (id text primary key ,dramainfo text,vid int  not null,dramanum int  not null,language text,fileid text,playersign text,expiretime long  not null,savetime long  not null,lastplay int  not null,extra1 text  )");
        db.execSQL("create table if not exists videoinfo (vid text primary key ,name text,description text,language text,dramaCount int  not null,cover text,isDubbing int  not null,extra1 text  )");
    }
}
