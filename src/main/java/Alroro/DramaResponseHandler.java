/*
 * Turns the body of an episode request into a playable episode for the caller. onSuccess passes
 * the body text to handleResponse. It decrypts the episode list and drama details, builds one
 * Episodes per list entry, and copies the entry whose episode number matches the requested one
 * into a DramaPlay. When that entry has a file id and player sign and the app package matches the
 * allowed or test package, the list is saved to the local database off the calling thread and the
 * caller gets result 0. DramaManager is then told of the play and asked for the drama list; other
 * outcomes end in codes 1002, 1003 or 5000.
 */
package Alroro;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.Episodes;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.app.guard.keys.KeyVault;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DramaResponseHandler extends StringCallback {
    /**
     * Handed to DramaManager.requestDramaList after a successful result.
     */
    public final DramaManager inventory;
    public final Callback callback;
    /**
     * Requested episode number; zero or a negative value asks for episode 1.
     */
    public final int dramaNum;

    public DramaResponseHandler(DramaManager repository, Callback callback, int dramaNum, int vid) {
        this.inventory = repository;
        this.callback = callback;
        this.dramaNum = dramaNum;
        this.dramaId = vid;
    }

    /**
     * Holds the constructor's vid and is passed to saveVideoLog and requestDramaList after
     * success.
     */
    public final int dramaId;

    /**
     * Runs on the background executor started in handleResponse and writes the whole parsed list
     * through the shared database helper, which is built from SdkCore.appContext, checked for null
     * before the task is queued.
     */
    public static void persistEpisodes(ArrayList arrayList) {
        ShortVideoDatabase.getInstance(SdkCore.appContext).saveVideoList(arrayList);
    }

    /**
     * For a non-success body, its code (1002 if absent) and message are passed on, and an unparsable
     * body gives 1002. For a success body, list and videoInfo are decrypted with vault keys B and
     * C, and any failure there gives 1002.
     */
    public final void handleResponse(String raw) {
        if (!ResponseUtils.isSuccessResponse(raw)) {
            try {
                JSONObject eJson = new JSONObject(raw);
                // A body without a code field still reports an error, with 1002 as the fallback
                // code and an empty message.
                int code = eJson.optInt("code", 1002);
                this.callback.result(new Result(code, eJson.optString("message", "")));
            } catch (JSONException e) {
                this.callback.result(new Result(1002, "request fail " + e.getMessage()));
            }
            return;
        }
        try {
            // Example: dramaNum 0 or -3 becomes 1, so the first episode is chosen.
            int targetNum = this.dramaNum;
            if (targetNum <= 0) {
                targetNum = 1;
            }
            // getJSONObject and getString throw when data, list or videoInfo is absent, which ends
            // in the catch below with 1002.
            JSONObject obj = new JSONObject(raw).getJSONObject("data");
            String encodedList = obj.getString("list");
            String encodedInfo = obj.getString("videoInfo");
            // Both encrypted fields are decrypted with the same key and iv.
            String key = KeyVault.getInstance().getKey("B");
            String iv = KeyVault.getInstance().getKey("C");
            String videoListStr = AesUtil.decrypt(encodedList, key, iv);
            JSONArray videoListJson = new JSONArray(videoListStr);
            DramaPlay dramaPlay = new DramaPlay();
            DramaInfo dramaInfo = new DramaInfo();
            String infoStr = AesUtil.decrypt(encodedInfo, key, iv);
            JSONObject jSONObject = new JSONObject(infoStr);
            // Absent info fields fall back to 0 or an empty string instead of failing.
            dramaInfo.setVid(jSONObject.optInt("vid", 0));
            dramaInfo.setLanguage(jSONObject.optString("language", ""));
            dramaInfo.setName(jSONObject.optString("name", ""));
            dramaInfo.setDescription(jSONObject.optString("description", ""));
            dramaInfo.setDramaCount(jSONObject.optInt("dramaCount", 0));
            dramaInfo.setIsDubbing(jSONObject.optInt("isDubbing", 0));
            dramaInfo.setCover(jSONObject.optString("cover", ""));
            dramaInfo.setCoverHor(jSONObject.optString("coverHor", ""));
            dramaInfo.setDramaNum(jSONObject.optInt("dramaNum", 0));
            ArrayList arrayList = new ArrayList();
            // Spaces are removed and case is lowered on both sides of the comparison, so " Com.App
            // " matches "com.app".
            String allowedPackage = jSONObject.optString("package", "").replace(" ", "").toLowerCase();
            String testPackage = jSONObject.optString("testPackage", "").replace(" ", "").toLowerCase();
            for (int i = 0; i < videoListJson.length(); i++) {
                JSONObject episodeJson = videoListJson.getJSONObject(i);
                Episodes tempEpisodes = new Episodes();
                tempEpisodes.setDramaNum(episodeJson.optInt("dramaNum", 0));
                tempEpisodes.setVid(episodeJson.optInt("vid", 0));
                tempEpisodes.setPlayerSign(episodeJson.optString("playerSign", ""));
                tempEpisodes.setExpireTime(episodeJson.optLong("expireTime", 0));
                // Each episode is stamped with the time of parsing;
                // ShortVideoDatabase.deleteExpired later drops rows whose savetime is more than a
                // day old.
                tempEpisodes.setSaveTime(System.currentTimeMillis());
                tempEpisodes.setFileId(episodeJson.optString("fileId", ""));
                tempEpisodes.setLanguage(episodeJson.optString("language", ""));
                // Every episode of the response shares this one DramaInfo object.
                tempEpisodes.setDramaInfo(dramaInfo);
                arrayList.add(tempEpisodes);
                // If several entries carry the target number, the last one overwrites the earlier
                // ones; if none does, nothing is copied into dramaPlay.
                if (tempEpisodes.getDramaNum() == targetNum) {
                    dramaPlay.setDramaNum(tempEpisodes.getDramaNum());
                    dramaPlay.setFileId(tempEpisodes.getFileId());
                    dramaPlay.setExpireTime(tempEpisodes.getExpireTime());
                    dramaPlay.setSaveTime(tempEpisodes.getSaveTime());
                    dramaPlay.setPlayerSign(tempEpisodes.getPlayerSign());
                    dramaPlay.setDramaCount(dramaInfo.getDramaCount());
                    dramaPlay.setVid(tempEpisodes.getVid());
                    dramaPlay.setName(dramaInfo.getName());
                    dramaPlay.setDescription(dramaInfo.getDescription());
                    dramaPlay.setLanguage(dramaInfo.getLanguage());
                    dramaPlay.setCover(dramaInfo.getCover());
                    dramaPlay.setCoverHor(dramaInfo.getCoverHor());
                    dramaPlay.setIsDubbing(dramaInfo.getIsDubbing());
                }
            }
            // fileId and playerSign must both be non-empty before the package is checked;
            // otherwise the result is 1003.
            if (!ResponseUtils.isNullOrEmpty(dramaPlay.getFileId()) && !ResponseUtils.isNullOrEmpty(dramaPlay.getPlayerSign())) {
                // the drama is only served to the released or the test package
                if (allowedPackage.equals(SdkCore.getInstance().packageName.replace(" ", "").toLowerCase()) || testPackage.equals(SdkCore.getInstance().packageName.replace(" ", "").toLowerCase())) {
                    // The list is saved on a new single-thread executor, shut down once the write
                    // is queued, and the callback below does not wait for the write.
                    if (SdkCore.appContext != null) {
                        // checkExpiry runs on the calling thread before the save is queued.
                        DramaManager.checkExpiry();
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new Runnable() {
                            public final void run() {
                                DramaResponseHandler.persistEpisodes(arrayList);
                            }
                        });
                        executor.shutdown();
                    }
                    // Success is reported before the log and list calls, and possibly before the
                    // database write has finished.
                    this.callback.result(new Result(0, "OK", dramaPlay));
                    DramaManager.saveVideoLog(this.dramaId, targetNum);
                    DramaManager.requestDramaList(this.inventory, this.dramaId);
                } else {
                    this.callback.result(new Result(5000, " 包名不支持"));
                }
                return;
            }
            this.callback.result(new Result(1003, " 返回的数据 fileId 或 playsign 是空"));
        } catch (Exception e2) {
            // Any decryption, JSON or runtime error in the success path is reported as 1002 with
            // its message.
            this.callback.result(new Result(1002, "request fail " + e2.getMessage()));
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        SdkLogger.getInstance();
        // Transport errors become 1002 carrying the exception message.
        this.callback.result(new Result(1002, "request fail " + exc.getMessage()));
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast expects StringCallback to deliver the body as a String; any other type throws
        // ClassCastException here.
        handleResponse((String) obj);
    }
}
