/*
 * Serves drama data from a local SQLite cache first and falls back to the server. getDramaList
 * wraps the caller's callback, loadDramaList runs queryLocalPlay on a worker thread, and any
 * failed local result makes onDramaInfoResult post a getVideoDramaInfo request. The preference
 * long under "b" is shared by checkExpiry and loadDramaList: when it lies more than 24 hours from
 * now, the cache counts as stale. Static helpers also post list requests, parse list responses
 * into a PageResult, report plays and empty the videoinfo table.
 */
package Alroro;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.TagInfo;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DramaManager {
    /**
     * Set once by getInstance and reused afterwards.
     */
    public static DramaManager instance;

    /**
     * Posts {"vid": vid} to the drama list endpoint. The response is handled by DramaInfoHandler,
     * which receives this manager.
     */
    public static void requestDramaList(DramaManager manager, int vid) {
        JSONObject paramJson = new JSONObject();
        try {
            // The checked JSONException is swallowed, so a failed put would send the body without
            // this key.
            paramJson.put("vid", vid);
        } catch (JSONException e) {
        }

        String urlBase = BaseUrlProvider.getInstance().getBaseUrl();
        // The path is appended with no separator, so the base URL must supply any trailing slash.
        String url = urlBase + "SdkVideoCenter/getVideoDramaList";
        MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
        final String paramString = paramJson.toString();
        JsonPostRequest postRequest = new JsonPostRequest(url, paramString, jsonMediaType);
        RequestCall requestCall = new RequestCall(postRequest);
        // The request runs asynchronously and this method returns at once; the handler gets the
        // manager but not the vid.
        requestCall.enqueue(new DramaInfoHandler(manager));
    }

    public static DramaManager getInstance() {
        // The class lock is taken only while no instance exists; the inner check stops a thread
        // that waited on the lock from creating a second one.
        if(instance == null) {
            synchronized(DramaManager.class) {
                if (instance == null) {
                    instance = new DramaManager();
                    return instance;
                }
            }
        }

        return instance;
    }

    public static void saveVideoLog(int vid, int dramaNum) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);
            // The JSON type of dramaNum differs by branch: dramaNum 5 sends
            // {"vid":7,"dramaNum":5}, while 1, 0 or a negative value sends the string "1", as in
            // {"vid":7,"dramaNum":"1"}.
            if (dramaNum > 1) {
                jsonObject.put("dramaNum", dramaNum);
            } else {
                jsonObject.put("dramaNum", "1");
            }
        } catch (JSONException e) {
        }

        final String param = jsonObject.toString();
        LogReporter.send(param, "SdkUser/saveUserVideoLogs");
    }

    public static void clearVideoInfo() {
        SQLiteOpenHelper helper = ShortVideoDatabase.getInstance(SdkCore.appContext);
        // queryLocalPlay locks the object returned by the same ShortVideoDatabase.getInstance
        // call, so a clear and a cached read do not interleave on it.
        synchronized (helper) {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            if (writableDatabase != null) {
                try {
                    writableDatabase.execSQL("delete from  videoinfo");
                } catch (SQLException e) {
                    // An SQL error is only printed; finally still closes the connection and
                    // clearAll still runs.
                    e.printStackTrace();
                } finally {
                    writableDatabase.close();
                }
            }
        }
        // clearAll runs after the lock is released.
        ShortVideoDatabase.getInstance(SdkCore.appContext).clearAll();
    }

    /**
     * Turns a list response into a PageResult for the callback. A body that fails
     * ResponseUtils.isSuccessResponse passes the server's code and message through instead.
     */
    public static void parseDramaList(DramaManager manager, int pageIndex, int pageSize, String responseBody, Callback callback) {
        if (ResponseUtils.isSuccessResponse(responseBody)) {
            JSONObject respObj = null;

            try {
                respObj = new JSONObject(responseBody);
                JSONObject obj = respObj.getJSONObject("data");
                JSONArray jsonArray = obj.getJSONArray("list");
                // A missing count gives 0, which makes hasNext false.
                int totalCount = obj.optInt("count", 0);
                ArrayList drameInfoList = new ArrayList();
                PageResult pageResult = new PageResult();
                pageResult.setTotalCount(totalCount);
                pageResult.setList(drameInfoList);
                // pageIndex counts from 1: with pageSize 20 and count 45, page 2 gives 40 < 45, so
                // hasNext is true, and page 3 gives 60, so it is false. A zero pageIndex or
                // pageSize always gives false.
                pageResult.setHasNext(totalCount > 0 && pageIndex > 0 && pageSize > 0 && pageIndex * pageSize < totalCount);

                int i;
                for (i = 0; i < jsonArray.length(); ++i) {
                    DramaInfo dramaInfo = new DramaInfo();
                    // A list element that is not an object throws, which drops the whole page and
                    // reports 1002.
                    JSONObject dramaObj = jsonArray.getJSONObject(i);
                    dramaInfo.setVid(dramaObj.optInt("vid"));
                    dramaInfo.setLanguage(dramaObj.optString("language"));
                    dramaInfo.setName(dramaObj.optString("name"));
                    dramaInfo.setDescription(dramaObj.optString("description"));
                    dramaInfo.setCover(dramaObj.optString("cover"));
                    dramaInfo.setCoverHor(dramaObj.optString("coverHor"));
                    dramaInfo.setDramaCount(dramaObj.optInt("dramaCount"));
                    dramaInfo.setIsDubbing(dramaObj.optInt("isDubbing"));
                    JSONArray tagInfos = dramaObj.optJSONArray("tagInfos");
                    ArrayList tagInfoList = new ArrayList();

                    // A missing tagInfos array leaves the drama with an empty tag list rather than
                    // null.
                    for (int k = 0; tagInfos != null && k < tagInfos.length(); ++k) {
                        JSONObject tagObj = tagInfos.getJSONObject(k);
                        String tagLanguage = tagObj.optString("tagLanguage");
                        String tag = tagObj.optString("tagName");
                        int tagId = tagObj.optInt("tagId", 0);
                        int typeId = tagObj.optInt("typeId", 0);
                        TagInfo tagInfoT = new TagInfo(tagId, tagLanguage, tag, typeId);
                        tagInfoList.add(tagInfoT);
                    }

                    dramaInfo.setTagInfos(tagInfoList);
                    drameInfoList.add(dramaInfo);
                }


                Result result = new Result(0, "OK", pageResult);
                callback.result(result);
            } catch (JSONException e) {
                // This message carries the whole raw body, not the parser's message.
                Result result = new Result(1002, "request fail " + responseBody);
                callback.result(result);
            }
        } else {
            // Missing code and message default to 1002 and "". A body that is not JSON reports 1002
            // with the parser message.
            try {
                JSONObject respObj = new JSONObject(responseBody);
                String msg = respObj.optString("message", "");
                int code = respObj.optInt("code", 1002);
                Result result = new Result(code, msg);
                callback.result(result);
            } catch (JSONException e) {
                String msg = e.getMessage();
                Result result = new Result(1002, "request fail " + msg);
                callback.result(result);
            }
        }

    }

    // Clears the cached drama info at most once a day.
    public static void checkExpiry() {
        // Without preferences, last is -1, which is far from now and passes the 24-hour test; the
        // appContext check then still blocks the clear.
        long last = PreferenceStore.getInstance().preferences != null ? PreferenceStore.getInstance().preferences.getLong("b", -1) : -1;
        long cur = System.currentTimeMillis();
        // The absolute value makes a stored time in the future, after a clock change, count as
        // elapsed too.
        long sub = Math.abs(last - cur);
        // 86400000 ms is 24 hours. The new time is stored before the clear, so another call within
        // the day does not clear again. The clear runs here, before the caller queues its save.
        if (sub > 86400000L && SdkCore.appContext != null) {
            long time = System.currentTimeMillis();
            PreferenceStore.getInstance().putLastTime(time);
            clearVideoInfo();
        }
    }

    public final void getDramaList(final int vid, final int dramaNum, final Callback callback) {
        // A local hit reaches the caller on the main thread, and a local miss turns into a network
        // request.
        final Callback callback1 = localResult -> onDramaInfoResult(callback, vid, dramaNum, localResult);
        loadDramaList(vid, dramaNum, callback1);
    }

    public final void loadDramaList(final int vid, final int dramaNum, final Callback callback) {
        // This is the same staleness test as in checkExpiry, but nothing here updates "b", so the
        // cache is skipped on every call until checkExpiry stores a new time.
        long last = PreferenceStore.getInstance().preferences != null ? PreferenceStore.getInstance().preferences.getLong("b", -1) : -1;
        long cur = System.currentTimeMillis();
        long sub = Math.abs(last - cur);
        // A null appContext also takes the cache branch.
        if (sub <= 86400000L || SdkCore.appContext == null) {
            try {
                // A fresh executor is created per call; shutdown lets the queued task finish
                // before the thread ends.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> queryLocalPlay(vid, dramaNum, callback));
                executor.shutdown();
            } catch (Exception e) {
                Result result = new Result(1002, "request fail, network code: " + " " + -20001);
                callback.result(result);
            }
        } else {
            // While stale, expired rows are purged in the background and the caller gets 1002 at
            // once, which onDramaInfoResult turns into a network request.
            VideoCacheManager.getInstance().refreshVideoInfoInBackground();
            Result result = new Result(1002, "request fail, network code: " + " " + -20001);
            callback.result(result);
        }

    }

    /**
     * A success is delivered on the main thread: run directly when already on it, posted
     * otherwise. A null or failed result triggers a getVideoDramaInfo request answered through
     * DramaResponseHandler.
     */
    public final void onDramaInfoResult(Callback callback, int vid, int dramaNum, Result result) {
        if (result != null && result.getCode() == 0) {
            Runnable runnable = () -> callback.result(result);
            Handler handler = ConcurrencyHelper.mainHandler;
            // The callback runs synchronously only when the current looper is the main one.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        } else {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("vid", vid);
                // Here any dramaNum of 0 or below is sent as the number 1, while saveVideoLog uses
                // a threshold of above 1 and sends a string.
                if (dramaNum > 0) {
                    jsonObject.put("dramaNum", dramaNum);
                } else {
                    jsonObject.put("dramaNum", 1);
                }
            } catch (JSONException e) {
            }

            String urlBase = BaseUrlProvider.getInstance().getBaseUrl();
            String url = urlBase + "SdkVideoCenter/getVideoDramaInfo";
            MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
            final String paramString = jsonObject.toString();
            JsonPostRequest postRequest = new JsonPostRequest(url, paramString, jsonMediaType);
            RequestCall requestCall = new RequestCall(postRequest);
            // The handler receives this manager, the caller's own callback, the episode and the
            // vid.
            requestCall.enqueue(new DramaResponseHandler(this, callback, dramaNum, vid));
        }

    }

    public final void queryLocalPlay(int vid, int dramaNum, Callback callback) {
        // Expired rows are removed first, outside the lock.
        ShortVideoDatabase.getInstance(SdkCore.appContext).deleteExpired();
        ShortVideoDatabase database = ShortVideoDatabase.getInstance(SdkCore.appContext);
        DramaPlay dramaPlay = null;
        synchronized (database) {
            // For vid 12 and episode 3 the id is "12_3", matched against videoplay.id.
            String playId = vid + "_" + dramaNum;
            String sql;
            if (dramaNum > 0) {
                sql = "SELECT  *  from videoplay inner join   videoinfo   on videoplay.id = '" + playId
                        + "' and videoinfo.vid = '" + vid + "'";
                // updateLastPlay runs with 0 before the query and again with 1 only after a row is
                // found, so a miss leaves only the 0 call.
                database.updateLastPlay(vid, 0, dramaNum);
            } else {
                // Without an episode number, the last played episode is looked up
                sql = "SELECT  *  from videoplay inner join   videoinfo   on videoplay.vid = '" + vid
                        + "' and videoinfo.vid = '" + vid + "' and lastplay= '1' ";
            }
            SQLiteDatabase readableDatabase = database.getReadableDatabase();
            if (readableDatabase != null) {
                DramaPlay localPlay = new DramaPlay();
                // found starts true and only a null or empty cursor clears it.
                boolean found = true;
                Cursor cursor = null;
                try {
                    cursor = readableDatabase.rawQuery(sql, null);
                    if (cursor == null || cursor.getCount() <= 0) {
                        found = false;
                    } else {
                        // With several matching rows, each one overwrites the fields, so the last
                        // row wins.
                        while (cursor.moveToNext()) {
                            localPlay.setVid(cursor.getInt(cursor.getColumnIndex("vid")));
                            localPlay.setDramaNum(cursor.getInt(cursor.getColumnIndex("dramanum")));
                            localPlay.setLanguage(cursor.getString(cursor.getColumnIndex("language")));
                            localPlay.setFileId(cursor.getString(cursor.getColumnIndex("fileid")));
                            localPlay.setExpireTime(cursor.getLong(cursor.getColumnIndex("expiretime")));
                            localPlay.setSaveTime(cursor.getLong(cursor.getColumnIndex("savetime")));
                            localPlay.setPlayerSign(cursor.getString(cursor.getColumnIndex("playersign")));
                            localPlay.setVid(localPlay.getVid());
                            localPlay.setDramaCount(cursor.getInt(cursor.getColumnIndex("dramaCount")));
                            localPlay.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                            localPlay.setName(cursor.getString(cursor.getColumnIndex("name")));
                            localPlay.setCover(cursor.getString(cursor.getColumnIndex("cover")));
                            // The horizontal cover is read from the extra1 column.
                            localPlay.setCoverHor(cursor.getString(cursor.getColumnIndex("extra1")));
                            localPlay.setIsDubbing(cursor.getInt(cursor.getColumnIndex("isDubbing")));
                        }
                        if (dramaNum > 0) {
                            database.updateLastPlay(vid, 1, dramaNum);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // The database is closed after every lookup.
                    readableDatabase.close();
                }
                if (found) {
                    dramaPlay = localPlay;
                }
            }
        }

        long saveTime = 0;
        if (dramaPlay != null) {
            // The age of the cached row; the absolute value treats a future save time as old too.
            saveTime = Math.abs(dramaPlay.getSaveTime() - System.currentTimeMillis());
        }

        if (dramaPlay == null) {
            Result result = new Result(1002, "request fail, network code: " + " " + -20001);
            callback.result(result);
        } else if (saveTime > 86400000L) {
            VideoCacheManager.getInstance().refreshVideoInfoInBackground();
            Result result = new Result(1002, "request fail, network code: " + " " + -20001);
            callback.result(result);
        } else {
            Result localResult;
            // A row without a player sign or file id cannot be played and is reported as a miss.
            if (ResponseUtils.isNullOrEmpty(dramaPlay.getPlayerSign()) || ResponseUtils.isNullOrEmpty(dramaPlay.getFileId()) || SdkCore.appContext == null) {
                localResult = new Result(1002, "request fail, network code: " + " " + -20001);
                callback.result(localResult);
                return;
            }

            // A hit is logged with the requested dramaNum, so 0 is logged as "1".
            saveVideoLog(vid, dramaNum);
            localResult = new Result(0, "OK", dramaPlay);
            callback.result(localResult);
        }

    }
}
