/*
 * Stand-in for the Tencent VOD preloader. It downloads nothing: each task names the cache entry of its file
 * (under the cache folder of TXPlayerGlobalSetting, else txvod://appId/fileId), reports start and completion at
 * once, and so has nothing left to stop. A source without file id or sign is reported as an error.
 */
package com.tencent.rtmp.downloader;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.TXPlayInfoParams;
import com.tencent.rtmp.TXPlayerGlobalSetting;

import java.util.concurrent.atomic.AtomicInteger;

public class TXVodPreloadManager {
    private static TXVodPreloadManager instance;
    private final AtomicInteger nextTaskId = new AtomicInteger(1);

    public static synchronized TXVodPreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new TXVodPreloadManager();
        }
        return instance;
    }

    public int startPreload(TXPlayInfoParams params, float preloadSizeMB, long preferredResolution,
                            ITXVodFilePreloadListener listener) {
        int taskId = nextTaskId.getAndIncrement();
        String fileId = params.getFileId();
        if (fileId == null || fileId.isEmpty() || params.getPSign() == null || params.getPSign().isEmpty()) {
            listener.onError(taskId, fileId, -1, "no file id or sign");
            return taskId;
        }
        String folder = TXPlayerGlobalSetting.getCacheFolderPath();
        String url = (folder != null ? "file://" + folder : "txvod://" + params.getAppId()) + "/" + fileId;
        listener.onStart(taskId, fileId, url, new Bundle());
        listener.onComplete(taskId, url);
        return taskId;
    }

    public void stopPreload(int taskId) {
    }
}
