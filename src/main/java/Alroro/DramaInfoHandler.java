/*
 * Handles the reply to a drama-details request. On success it decrypts the data.list and
 * data.videoInfo strings with KeyVault keys B and C, builds one DramaInfo and one Episodes entry
 * per list item. When the reply's package matches the host package, it writes the episodes to the
 * local ShortVideoDatabase on a background thread. Nothing is returned to a caller: every parse or
 * decrypt error is swallowed, and a transport failure only cycles the login state.
 */
package Alroro;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.Episodes;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.app.guard.keys.KeyVault;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DramaInfoHandler extends StringCallback {
    public final DramaManager dramaService;

    public DramaInfoHandler(DramaManager dramaService) {
        this.dramaService = dramaService;
    }

    /**
     * Static so the background task can call it without the handler. Relies on
     * SdkCore.appContext being set.
     */
    public static void cacheEpisodes(ArrayList list) {
        ShortVideoDatabase.getInstance(SdkCore.appContext).saveVideoList(list);
    }

    public final void parseDramaResponse(String resultStr) {
        if (!ResponseUtils.isSuccessResponse(resultStr)) {
            return;
        }
        try {
            JSONObject data = new JSONObject(resultStr).getJSONObject("data");
            // getString throws if list or videoInfo is absent, which lands in the empty catch
            // below, so nothing is cached.
            String list = data.getString("list");
            String videoInfo = data.getString("videoInfo");
            String keyB = KeyVault.getInstance().getKey("B");
            String keyC = KeyVault.getInstance().getKey("C");

            String decryptedList = AesUtil.decrypt(list, keyB, keyC);
            // The decrypted list must be a JSON array and videoInfo a JSON object; if either fails
            // to parse, the whole reply is dropped.
            JSONArray episodesArray = new JSONArray(decryptedList);
            DramaInfo dramaInfo = new DramaInfo();
            String decryptedVideoInfo = AesUtil.decrypt(videoInfo, keyB, keyC);
            JSONObject videoInfoObject = new JSONObject(decryptedVideoInfo);
            dramaInfo.setVid(videoInfoObject.optInt("vid", 0));
            dramaInfo.setLanguage(videoInfoObject.optString("language", ""));
            dramaInfo.setName(videoInfoObject.optString("name", ""));
            dramaInfo.setDescription(videoInfoObject.optString("description", ""));
            dramaInfo.setDramaCount(videoInfoObject.optInt("dramaCount", 0));
            dramaInfo.setIsDubbing(videoInfoObject.optInt("isDubbing", 0));
            dramaInfo.setDramaNum(videoInfoObject.optInt("dramaNum", 0));
            dramaInfo.setCover(videoInfoObject.optString("cover", ""));
            dramaInfo.setCoverHor(videoInfoObject.optString("coverHor", ""));

            ArrayList<Episodes> episodes = new ArrayList<>();

            for (int i = 0; i < episodesArray.length(); i++) {
                JSONObject episodeJson = episodesArray.getJSONObject(i);
                Episodes episode = new Episodes();
                episode.setDramaNum(episodeJson.optInt("dramaNum", 0));
                episode.setVid(episodeJson.optInt("vid", 0));
                episode.setPlayerSign(episodeJson.optString("playerSign", ""));
                episode.setExpireTime(episodeJson.optLong("expireTime", 0L));
                // saveTime records, in milliseconds, when this reply was parsed, kept alongside
                // the server's expireTime.
                episode.setSaveTime(System.currentTimeMillis());
                episode.setFileId(episodeJson.optString("fileId", ""));
                episode.setLanguage(episodeJson.optString("language", ""));
                // Every episode points at the same DramaInfo instance.
                episode.setDramaInfo(dramaInfo);
                episodes.add(episode);
            }


            // Spaces are removed and case is folded on both sides, so " My.App" and "my.app"
            // compare equal.
            String packageName = videoInfoObject.optString("package", "")
                    .replace(" ", "").toLowerCase();

            // Only cache episodes that belong to the host app's package
            if (SdkCore.appContext != null) {
                String expected = SdkCore.getInstance().packageName.replace(" ", "").toLowerCase();
                if (packageName.equals(expected)) {
                    DramaManager.checkExpiry();

                    // A one-off single-thread executor runs the database write off the calling
                    // thread; shutdown lets the queued task finish and the thread end, so no
                    // executor is kept.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // cacheEpisodes reads SdkCore.appContext when the task runs, not when it is
                    // queued.
                    executor.execute(() -> cacheEpisodes(episodes));
                    executor.shutdown();

                }
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onSuccess(Object result) {
        parseDramaResponse((String) result);
    }

    @Override
    public final void onFailure(Exception e) {
        ResponseUtils.updateLoginState();
    }
}
