/*
 * Stand-in for the Tencent VOD player (the player SDK can't be had here). It decodes no media: a started source
 * plays a clip of DURATION_MS on the main looper, raising the events the real player raises (2003 first frame,
 * 2004 begin, 2005 progress every progress interval, 2006 end), honouring pause, resume, seek, rate and stop. A
 * source without a URL, or without file id and sign, raises an error event (-1 with EVT_MSG).
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int DURATION_MS = 30000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private boolean started;
    private boolean playing;
    private int positionMs;
    private float rate = 1.0f;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public int startVodPlay(String url) {
        return start(url != null && !url.isEmpty());
    }

    public int startVodPlay(TXPlayInfoParams params) {
        return start(params != null && params.getFileId() != null && !params.getFileId().isEmpty()
                && params.getPSign() != null && !params.getPSign().isEmpty());
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (started && !playing) {
            playing = true;
            handler.post(tick);
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        started = false;
        pause();
        return 0;
    }

    public void seek(float seconds) {
        positionMs = Math.max(0, Math.min(DURATION_MS, (int) (seconds * 1000)));
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    private int start(boolean valid) {
        stopPlay(true);
        if (!valid) {
            Bundle error = new Bundle();
            error.putString("EVT_MSG", "no play source");
            event(-1, error);
            return -1;
        }
        started = true;
        playing = true;
        positionMs = 0;
        handler.post(() -> {
            event(2003, new Bundle());
            event(2004, new Bundle());
            tick();
        });
        return 0;
    }

    private void tick() {
        if (!playing) {
            return;
        }
        Bundle progress = new Bundle();
        progress.putInt("EVT_PLAY_PROGRESS_MS", positionMs);
        progress.putInt("EVT_PLAY_DURATION_MS", DURATION_MS);
        event(2005, progress);
        if (positionMs >= DURATION_MS) {
            started = false;
            playing = false;
            event(2006, new Bundle());
            return;
        }
        positionMs = Math.min(DURATION_MS, positionMs + (int) (config.progressInterval * rate));
        handler.postDelayed(tick, config.progressInterval);
    }

    private void event(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }
}
