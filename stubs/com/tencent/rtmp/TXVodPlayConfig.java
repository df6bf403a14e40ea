/*
 * Stand-in for the Tencent VOD player config. Of its settings the stand-in player uses the progress interval.
 */
package com.tencent.rtmp;

public class TXVodPlayConfig {
    int progressInterval = 500;

    public void setEnableAccurateSeek(boolean enable) {
    }

    public void setMaxBufferSize(float sizeMB) {
    }

    public void setProgressInterval(int intervalMs) {
        if (intervalMs > 0) {
            progressInterval = intervalMs;
        }
    }

    public void setMediaType(int mediaType) {
    }
}
