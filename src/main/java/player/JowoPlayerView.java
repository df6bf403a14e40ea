/*
 * Embeds a video-on-demand player as a Flutter platform view: a FrameLayout holds the video
 * surface, a centred play icon and a loading spinner. Flutter drives it through a per-view method
 * channel, and player events go back on the same channel as onPlayerEvent maps. A source is chosen
 * in a fixed priority: a direct URL, then fileId with playerSign, then a drama id and episode that
 * the JOWO SDK resolves to a fileId before playback starts. Seek requests are stored and applied
 * once the current source reports its first frame or play start, and each new source clears them.
 * Release and dispose set a volatile flag, so queued UI updates and late SDK callbacks stop.
 */
package player;

import com.weltetra.drama.mbuniess.R;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXPlayInfoParams;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import drama.JowoSdkManager;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.sdk.JOWOSdk;
import j.drama.play.jowosdk.sdk.Result;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * JOWO 播放器 Android 平台视图
 * 基于腾讯云播放器 SDK 实现视频播放功能
 */
public class JowoPlayerView implements PlatformView {

    public static final String TAG = "JowoPlayerView";

    // 腾讯云点播应用 ID
    private static final int VOD_APP_ID = 1500039468;

    /**
     * Named with the view id, so each embedded player has its own channel. Only dispose sets it to
     * null, and sendEvent sends nothing after that.
     */
    public MethodChannel channel;
    /**
     * Root view returned by getView. Children are added as video surface, then play icon, then
     * loading bar, so the later ones draw on top of the video.
     */
    public final FrameLayout container;
    public TXCloudVideoView cloudView;
    public TXVodPlayer player;
    public ImageView playIcon;
    public ProgressBar loadingBar;

    /**
     * Seek target in whole seconds that is waiting to be applied. Zero means nothing is pending,
     * because applyPendingSeek ignores values of 0 or below.
     */
    public int pendingSeekSec = 0;
    /**
     * Set once the pending seek has been issued, so repeated first-frame and play-start events do
     * not seek again. A new seekTo or a new source clears it.
     */
    public boolean seekApplied = false;
    /**
     * True once the current source has rendered its first frame or started playing.
     */
    private boolean sourceReady = false;
    /**
     * Local record of the play state, updated by commands and player events. togglePlayState reads
     * it to choose between pause and resume.
     */
    public boolean isPlaying = false;
    /**
     * When false, taps on the container or icon do nothing at all, including the onTap event.
     */
    public boolean tapToggleEnabled = true;
    /**
     * When false, taps still toggle playback but no onTap event is sent.
     */
    public boolean tapNotifyEnabled = true;

    /**
     * Volatile so that a drama-detail callback or a posted UI task running after release or
     * dispose sees the flag and stops.
     */
    public volatile boolean released = false;

    /**
     * Views and player are built first, so any playback started from args has a player to use.
     * Args pick at most one source in priority order. If autoStart is false the source is matched
     * but not played; in the drama case the ids are still stored.
     */
    public JowoPlayerView(Context context, int viewId, BinaryMessenger messenger, Object args) {
        // 创建容器视图
        container = new FrameLayout(context);

        // 创建方法通道
        channel = new MethodChannel(messenger, "com.weltetra.drama/jowo_player_" + viewId);
        channel.setMethodCallHandler(this::onMethodCall);

        // 初始化视图（播放器+播放图标+加载状态）
        initViews(context);

        // 处理初始化参数
        if (args instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> params = (Map<String, Object>) args;

            // 获取是否自动播放
            boolean autoStart = true;
            // autoStart stays true when the key is absent or not a Boolean.
            Object autoStartObj = params.get("autoStart");
            if (autoStartObj instanceof Boolean) {
                autoStart = (Boolean) autoStartObj;
            }

            // 优先检查直接播放URL
            Object videoUrlObj = params.get("videoUrl");
            if (videoUrlObj instanceof String) {
                String videoUrl = (String) videoUrlObj;
                if (!videoUrl.isEmpty()) {
                    // 如果autoStart为true，立即播放URL
                    if (autoStart) {
                        playUrl(videoUrl);
                    }
                    // Returning here keeps fileId or drama args from also being used, so a
                    // non-empty videoUrl wins over the others.
                    return;
                }
            }

            // 检查 FileId 播放
            Object fileIdObj = params.get("fileId");
            Object playerSignObj = params.get("playerSign");
            if (fileIdObj instanceof String && playerSignObj instanceof String) {
                String fileId = (String) fileIdObj;
                String playerSign = (String) playerSignObj;
                // Both values must be non-empty. If either is empty, the code falls through to the
                // drama-id check.
                if (!fileId.isEmpty() && !playerSign.isEmpty()) {
                    // 如果autoStart为true，立即播放FileId
                    if (autoStart) {
                        playByFileId(fileId, playerSign);
                    }
                    return;
                }
            }

            // 支持通过 jowoVid和dramaNum自动获取剧集信息并播放 (JOWO特定功能)
            Object jowoVidObj = params.get("jowoVid");
            Object dramaNumObj = params.get("dramaNum");
            // Any Number is accepted, since a Dart int can arrive as Integer or Long. intValue
            // truncates, so 3.7 would become 3.
            if (jowoVidObj instanceof Number && dramaNumObj instanceof Number) {
                this.jowoVid = ((Number) jowoVidObj).intValue();
                this.dramaNum = ((Number) dramaNumObj).intValue();
                // 如果autoStart为true，立即加载并播放剧集
                if (autoStart) {
                    // Asynchronous: playback starts later from onDramaDetailResult, not inside
                    // this constructor.
                    requestDramaDetail(jowoVid, dramaNum);
                }
            }
        }
    }

    /**
     * 初始化视图组件（播放器视图+播放图标）
     */
    public final void initViews(Context context) {
        // 初始化播放器视图
        cloudView = new TXCloudVideoView(context);
        // Added first so that the icon and loading bar added next stay above the video.
        container.addView(cloudView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // 初始化播放图标（初始隐藏）
        initPlayIcon(context);

        // 初始化加载状态
        initLoading(context);

        // 设置容器可点击，处理点击事件
        container.setClickable(true);
        // A tap anywhere in the container toggles playback. The icon is clickable with its own
        // listener, so a tap on the visible icon goes to onPlayIconClick instead.
        container.setOnClickListener(v -> onContainerClick(v));

        // 初始化播放器
        player = new TXVodPlayer(context);
        // The player must be bound to the surface before any startVodPlay call, or frames have
        // nowhere to render.
        player.setPlayerView(cloudView);

        // 配置播放器参数：启用缓存、精准 Seek 与硬件解码
        TXVodPlayConfig playConfig = new TXVodPlayConfig();
        playConfig.setEnableAccurateSeek(true);
        playConfig.setMaxBufferSize(10);
        // Sets how often the progress event 2005 arrives, and so how often onProgress reaches
        // Flutter.
        playConfig.setProgressInterval(200);
        playConfig.setMediaType(1);
        player.setConfig(playConfig);
        // Static setting shared by every player; each new view sets it again.
        TXPlayerGlobalSetting.setMaxCacheSize(500);
        player.enableHardwareDecode(true);

        // 设置播放监听
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // Only the listed codes are handled. Other non-negative codes are ignored, and
                // negative codes are reported as errors.
                switch (event) {
                    // Marks the source ready, so a seekTo that arrived during loading is applied
                    // now.
                    case 2003: // 渲染首个视频数据包
                        sourceReady = true;
                        setLoadingVisible(false);
                        sendEvent("onFirstFrame", null);
                        applyPendingSeek();
                        break;
                    // This case and the first-frame case both call applyPendingSeek. The
                    // seekApplied flag makes only the first of them actually seek.
                    case 2004: // 视频播放开始
                        sourceReady = true;
                        isPlaying = true;
                        setPlayIconVisible(false);
                        setLoadingVisible(false);
                        sendEvent("onPlay", null);
                        applyPendingSeek();
                        break;
                    // Example: a bundle with 15000 progress and 60000 duration sends {event:
                    // onProgress, current: 15000, duration: 60000}. The spinner is hidden only
                    // when progress is above 0 and isPlaying is true.
                    case 2005: // 视频播放进度
                        if (param != null) {
                            int progress = param.getInt("EVT_PLAY_PROGRESS_MS", 0);
                            int duration = param.getInt("EVT_PLAY_DURATION_MS", 0);
                            if (progress > 0 && isPlaying) {
                                setLoadingVisible(false);
                            }
                            Map<String, Object> eventData = new HashMap<>();
                            eventData.put("current", progress);
                            eventData.put("duration", duration);
                            sendEvent("onProgress", eventData);
                        }
                        break;
                    // Showing the icon again at the end lets a tap on it call togglePlayState,
                    // which resumes because isPlaying is now false.
                    case 2006: // 视频播放结束
                        isPlaying = false;
                        setPlayIconVisible(true);
                        setLoadingVisible(false);
                        sendEvent("onEnd", null);
                        break;
                    // The spinner stays up until a later first-frame, play, progress, end or error
                    // event hides it.
                    case 2007: // 视频播放loading
                        setPlayIconVisible(false);
                        setLoadingVisible(true);
                        sendEvent("onLoading", null);
                        break;
                    default:
                        // 检查是否为错误事件（负数表示错误）
                        if (event < 0) {
                            // 从Bundle中提取错误信息
                            String errorMsg = "Error code: " + event;
                            // EVT_MSG replaces the default text only when it is non-empty. For
                            // example, event -5 with no message gives "Error code: -5". Error
                            // events leave isPlaying and the icon unchanged.
                            if (param != null) {
                                String msg = param.getString("EVT_MSG");
                                if (msg != null && !msg.isEmpty()) {
                                    errorMsg = msg;
                                }
                            }
                            Log.e(TAG, "Play error event: " + event + ", message: " + errorMsg);
                            setLoadingVisible(false);
                            sendEvent("onError", Collections.singletonMap("message", errorMsg));
                        }
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle param) {
                // 网络状态变化，这里不需要处理
            }
        });
    }

    /**
     * 初始化播放图标（点击区域）
     */
    public final void initPlayIcon(Context context) {
        // The guard makes repeated calls harmless. After release the field is null again, so a new
        // call would add a fresh icon.
        if (playIcon != null) return;
        playIcon = new ImageView(context);
        playIcon.setImageResource(R.drawable.pssdk_icon_play);
        playIcon.setVisibility(View.GONE);
        playIcon.setClickable(true);
        playIcon.setOnClickListener(v -> onPlayIconClick(v));
        // Example: at density 2.0 the icon is 160 px square, centred in the container.
        int iconSize = dpToPx(context, 80);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconSize, iconSize);
        params.gravity = android.view.Gravity.CENTER;
        container.addView(playIcon, params);
    }

    /**
     * 初始化加载状态
     */
    public final void initLoading(Context context) {
        if (loadingBar != null) return;
        loadingBar = new ProgressBar(context);
        loadingBar.setIndeterminate(true);
        loadingBar.setVisibility(View.GONE);
        int loadingSize = dpToPx(context, 50);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(loadingSize, loadingSize);
        params.gravity = android.view.Gravity.CENTER;
        container.addView(loadingBar, params);
    }

    /**
     * dp转px
     */
    public final int dpToPx(Context context, int dp) {
        // Math.round rounds halves up. For example, 50 dp at density 2.75 is 137.5, which gives a
        // 138 px loading bar.
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * 容器点击事件处理
     */
    public final void onContainerClick(View v) {
        // Every container tap goes straight to the toggle, so the same enable checks apply.
        togglePlayState();
    }

    /**
     * 播放图标点击事件处理
     */
    public final void onPlayIconClick(View v) {
        // The icon can only start playback. When isPlaying is already true, a click on it is
        // ignored.
        if (!isPlaying) {
            togglePlayState();
        }
    }

    /**
     * 切换播放/暂停状态
     */
    public final void togglePlayState() {
        // Does nothing after release, since player is null then.
        if (!tapToggleEnabled || player == null) return;
        try {
            // onTap is sent before the state changes, for both the pause and the resume branch.
            if (tapNotifyEnabled) sendEvent("onTap", null);
            // The choice uses the local flag, not the player. For example, after onEnd sets
            // isPlaying to false, a tap calls resume.
            if (isPlaying) {
                // 当前正在播放，点击后暂停
                player.pause();
                isPlaying = false;
                setPlayIconVisible(true);
                setLoadingVisible(false);
                sendEvent("onPause", null);
            } else {
                // 当前已暂停，点击后播放
                setPlayIconVisible(false);
                setLoadingVisible(true);
                // isPlaying is set right after resume without waiting for the play event. The
                // spinner shown above is hidden by a later player event.
                player.resume();
                isPlaying = true;
                // 确保播放图标在切换播放时隐藏
                setPlayIconVisible(false);
                sendEvent("onResume", null);
            }
        } catch (Exception e) {
            // Exceptions are only logged, and any state changed before the throw is kept.
            Log.e(TAG, "Toggle play state error: " + e.getMessage(), e);
        }
    }

    /**
     * Last drama id and episode taken from args or a play call. They are stored even when
     * autoStart is false.
     */
    public int jowoVid;
    public int dramaNum;
    /**
     * Routes Flutter calls by method name, and unknown names get notImplemented. Each handler
     * replies to result exactly once, with either success or error.
     */
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "play":
                handlePlay(call, result);
                break;
            case "setSpeed":
                handleSetSpeed(call, result);
                break;
            case "pause":
                handlePause(result);
                break;
            case "resume":
                handleResume(result);
                break;
            case "stop":
                handleStop(result);
                break;
            case "seekTo":
                handleSeekTo(call, result);
                break;
            case "release":
                handleRelease(result);
                break;
            case "setTapToggle":
                handleSetTapToggle(call, result);
                break;
            case "setTapNotify":
                handleSetTapNotify(call, result);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    /** 处理播放请求 */
    @SuppressWarnings("unchecked")
    public final void handlePlay(MethodCall call, MethodChannel.Result result) {
        try {
            // A null argument fails on get and a non-Map fails on the cast. Both land in the catch
            // below and are reported as PLAY_ERROR.
            Map<String, Object> args = (Map<String, Object>) call.arguments;

            // 优先使用直接播放URL
            Object videoUrlObj = args.get("videoUrl");
            // Uses the constructor's priority but has no autoStart, so a matched source is always
            // started.
            if (videoUrlObj instanceof String && !((String) videoUrlObj).isEmpty()) {
                String videoUrl = (String) videoUrlObj;
                playUrl(videoUrl);
                result.success(true);
                return;
            }

            // 其次检查 FileId 播放
            Object fileIdObj = args.get("fileId");
            Object playerSignObj = args.get("playerSign");
            if (fileIdObj instanceof String && playerSignObj instanceof String) {
                String fileId = (String) fileIdObj;
                String playerSign = (String) playerSignObj;
                if (!fileId.isEmpty() && !playerSign.isEmpty()) {
                    playByFileId(fileId, playerSign);
                    result.success(true);
                    return;
                }
            }
            // 然后检查 JOWO 特定的 剧集信息自动获取
            Object jowoVidObj = args.get("jowoVid");
            Object dramaNumObj = args.get("dramaNum");
            if (jowoVidObj instanceof Number && dramaNumObj instanceof Number) {
                this.jowoVid = ((Number) jowoVidObj).intValue();
                this.dramaNum = ((Number) dramaNumObj).intValue();
                requestDramaDetail(jowoVid, dramaNum);
                // Success here only means the request was sent. A failed lookup reaches Flutter
                // later as an onError event.
                result.success(true);
                return;
            }

            // Reached when no source matched, for example an empty videoUrl together with a fileId
            // but no playerSign.
            result.error("INVALID_ARGUMENT", "videoUrl or (fileId and playerSign) or (jowoVid and dramaNum) are required", null);
        } catch (Exception e) {
            Log.e(TAG, "Play video error", e);
            result.error("PLAY_ERROR", e.getMessage(), null);
        }
    }

    /** 设置倍速 */
    public final void handleSetSpeed(MethodCall call, MethodChannel.Result result) {
        if (player == null) {
            Log.e(TAG, "Set speed failed: Player not initialized");
            result.error("PLAYER_NOT_INIT", "Player not initialized", null);
            return;
        }
        try {
            // Speed stays 1.0 when the argument is absent or not a number. For example, 1.5 from
            // Dart arrives as a Double and is passed on as 1.5f.
            float speed = 1.0f;
            Object arg = call.arguments;
            if (arg instanceof Number) {
                speed = ((Number) arg).floatValue();
            } else if (arg instanceof Double) {
                speed = ((Double) arg).floatValue();
            }
            player.setRate(speed);
            result.success(true);
        } catch (Exception e) {
            Log.e(TAG, "Set speed error: " + e.getMessage(), e);
            result.error("SET_SPEED_ERROR", e.getMessage(), null);
        }
    }

    /** 暂停 */
    public final void handlePause(MethodChannel.Result result) {
        // Unlike togglePlayState, this path sends no onPause or onTap event; the call result is
        // the only reply.
        Log.e(TAG, "pauseVideo:Start： " + player);
        if (player != null) {
            player.pause();
            isPlaying = false;
            setPlayIconVisible(true);
            setLoadingVisible(false);
            result.success(true);
        } else {
            result.error("PLAYER_NOT_INIT", "Player not initialized", null);
        }
    }

    /** 恢复播放 */
    public final void handleResume(MethodChannel.Result result) {
        if (player != null) {
            setPlayIconVisible(false);
            // 立即显示 loading
            setLoadingVisible(true);
            player.resume();
            // The check runs 300 ms later through hideLoadingIfPlaying, and the spinner is hidden
            // only if isPlaying is still true and no release happened. Otherwise it waits for a
            // player event.
            isPlaying = true;
            // 再次确保播放图标处于隐藏状态
            setPlayIconVisible(false);
            // 延迟隐藏 loading
            container.postDelayed(this::hideLoadingIfPlaying, 300);
            result.success(true);
        } else {
            result.error("PLAYER_NOT_INIT", "Player not initialized", null);
        }
    }

    /** 停止 */
    public final void handleStop(MethodChannel.Result result) {
        if (player != null) {
            // The player object is kept, so a later play call can start a new source on it.
            player.stopPlay(true);
            isPlaying = false;
            setPlayIconVisible(true);
            setLoadingVisible(false);
            result.success(true);
        } else {
            result.error("PLAYER_NOT_INIT", "Player not initialized", null);
        }
    }

    /** 跳转 */
    public final void handleSeekTo(MethodCall call, MethodChannel.Result result) {
        if (player == null) {
            Log.e(TAG, "Seek failed: Player not initialized");
            result.error("PLAYER_NOT_INIT", "Player not initialized", null);
            return;
        }
        try {
            // Accepts either a bare number or a map with positionSec. Anything else leaves the
            // value at 0, so no seek happens.
            int positionSec = 0;
            Object arg = call.arguments;
            if (arg instanceof Map) {
                Object posObj = ((Map<?, ?>) arg).get("positionSec");
                if (posObj instanceof Number) {
                    positionSec = ((Number) posObj).intValue();
                }
            } else if (arg instanceof Number) {
                positionSec = ((Number) arg).intValue();
            }
            // Negative values clamp to 0, and applyPendingSeek never seeks to 0. For example, 45
            // is stored and applied now if the source is ready, otherwise at first frame or play
            // start.
            pendingSeekSec = positionSec < 0 ? 0 : positionSec;
            seekApplied = false;
            // Before the source is ready, the target only waits. Starting a new source clears it,
            // so a seekTo has to follow the play call it applies to.
            if (sourceReady) applyPendingSeek();
            result.success(true);
        } catch (Exception e) {
            Log.e(TAG, "Seek error: " + e.getMessage(), e);
            result.error("SEEK_ERROR", e.getMessage(), null);
        }
    }

    /** 释放 */
    public final void handleRelease(MethodChannel.Result result) {
        // Set first, so UI tasks already queued and later player callbacks become no-ops.
        released = true;
        if (player != null) {
            player.stopPlay(true);
            player = null;
            isPlaying = false;
        }
        if (cloudView != null) {
            container.removeView(cloudView);
            cloudView = null;
        }
        if (playIcon != null) {
            container.removeView(playIcon);
            playIcon = null;
        }
        if (loadingBar != null) {
            container.removeView(loadingBar);
            loadingBar = null;
        }
        // The channel stays registered, so later calls still arrive. With player null, pause,
        // resume, stop, seekTo and setSpeed then answer PLAYER_NOT_INIT.
        result.success(true);
    }

    /** 设置是否允许点击切换播放/暂停 */
    public final void handleSetTapToggle(MethodCall call, MethodChannel.Result result) {
        try {
            // enable defaults to true, so a null or non-Boolean argument turns tap toggling back
            // on. setTapNotify below follows the same rule.
            boolean enable = true;
            Object arg = call.arguments;
            if (arg instanceof Boolean) {
                enable = (Boolean) arg;
            } else if (arg instanceof Map) {
                Object v = ((Map<?, ?>) arg).get("enable");
                if (v instanceof Boolean) enable = (Boolean) v;
            }
            tapToggleEnabled = enable;
            result.success(true);
        } catch (Exception e) {
            Log.e(TAG, "Set tap toggle error: " + e.getMessage(), e);
            result.error("SET_TAP_TOGGLE_ERROR", e.getMessage(), null);
        }
    }

    /** 设置是否发送 onTap 事件 */
    public final void handleSetTapNotify(MethodCall call, MethodChannel.Result result) {
        try {
            boolean enable = true;
            Object arg = call.arguments;
            if (arg instanceof Boolean) {
                enable = (Boolean) arg;
            } else if (arg instanceof Map) {
                Object v = ((Map<?, ?>) arg).get("enable");
                if (v instanceof Boolean) enable = (Boolean) v;
            }
            tapNotifyEnabled = enable;
            result.success(true);
        } catch (Exception e) {
            Log.e(TAG, "Set tap notify error: " + e.getMessage(), e);
            result.error("SET_TAP_NOTIFY_ERROR", e.getMessage(), null);
        }
    }

    /** 通过URL播放视频 */
    public final void playUrl(String videoUrl) {
        // After release the failure is sent to Flutter as an onError event rather than thrown.
        if (player == null) {
            Log.e(TAG, "Player not initialized");
            sendEvent("onError", Collections.singletonMap("message", "Player not initialized"));
            return;
        }
        try {
            // Clears the pending seek and readiness, so a seek meant for the previous source is
            // not applied to this one.
            resetSeekState();
            setPlayIconVisible(false);
            setLoadingVisible(true);
            player.startVodPlay(videoUrl);
        } catch (Exception e) {
            Log.e(TAG, "Play video by URL error", e);
            setLoadingVisible(false);
            sendEvent("onError", Collections.singletonMap("message", "Play error: " + e.getMessage()));
        }
    }

    /** 播放视频（通过FileId） */
    public final void playByFileId(String fileId, String playerSign) {
        if (player == null) {
            Log.e(TAG, "Player not initialized");
            sendEvent("onError", Collections.singletonMap("message", "Player not initialized"));
            return;
        }
        try {
            resetSeekState();
            setPlayIconVisible(false);
            setLoadingVisible(true);
            // The fixed app id is paired with the per-video fileId and playerSign to describe the
            // stream to play.
            TXPlayInfoParams playInfoParams = new TXPlayInfoParams(VOD_APP_ID, fileId, playerSign);
            player.startVodPlay(playInfoParams);
        } catch (Exception e) {
            Log.e(TAG, "Play video by fileId error", e);
            setLoadingVisible(false);
            sendEvent("onError", Collections.singletonMap("message", "Play error: " + e.getMessage()));
        }
    }

    /**
     * 根据剧集信息自动加载并播放 (JOWO特定)
     */
    public final void requestDramaDetail(int vid, int episode) {
        // 1. 检查 SDK 初始化状态
        if (!JowoSdkManager.isInitialized()) {
            // No request is made until the SDK reports it is initialized, and the failure reaches
            // Flutter as onError.
            Log.e(TAG, "JOWO SDK not initialized");
            sendEvent("onError", Collections.singletonMap("message", "SDK not initialized"));
            return;
        }

        // 2. 请求剧集详情
        JOWOSdk.requestDramaDetail(vid, episode, result -> onDramaDetailResult(vid, episode, result)
        );
    }

    /**
     * Runs when the SDK drama-detail request completes, possibly after this view was released. A
     * non-zero code, missing data, or an empty fileId or playerSign each end with one onError
     * event. Only a complete DramaInfo starts playback.
     */
    public final void onDramaDetailResult(
            int vid,
            int episode,
            Result result
    ) {
        if (result == null || result.getCode() != 0) {
            String errorMsg = result != null ? result.getMessage() : "Unknown error";
            setLoadingVisible(false);
            sendEvent("onError", Collections.singletonMap("message", errorMsg));
            return;
        }

        DramaInfo dramaInfo = (DramaInfo) result.getData();
        if (dramaInfo == null) {
            setLoadingVisible(false);
            sendEvent("onError", Collections.singletonMap("message", "DramaInfo is null"));
            return;
        }

        // 3. 安全地获取 fileId 和 playerSign（使用反射）
        String fileId = null;
        String playerSign = null;

        try {
            // 尝试调用 getter 方法
            try {
                // Each value is read through three fallbacks in order: a getter, then a method
                // named after the field, then the declared field itself. Only
                // NoSuchMethodException from the getter moves on to the next step. Any other
                // failure jumps to the outer catch and also leaves playerSign unread.
                fileId = (String) dramaInfo.getClass().getMethod("getFileId").invoke(dramaInfo);
            } catch (NoSuchMethodException e) {
                // 如果 getter 不存在，尝试调用同名访问方法
                try {
                    fileId = (String) dramaInfo.getClass().getMethod("fileId").invoke(dramaInfo);
                } catch (Exception e2) {
                    // 最后尝试直接访问字段
                    try {
                        Field fileIdField = dramaInfo.getClass().getDeclaredField("fileId");
                        fileIdField.setAccessible(true);
                        fileId = (String) fileIdField.get(dramaInfo);
                    } catch (Exception e3) {
                        Log.e(TAG, "Cannot access fileId", e3);
                    }
                }
            }

            try {
                playerSign = (String) dramaInfo.getClass().getMethod("getPlayerSign").invoke(dramaInfo);
            } catch (NoSuchMethodException e) {
                // 如果 getter 不存在，尝试调用同名访问方法
                try {
                    playerSign = (String) dramaInfo.getClass().getMethod("playerSign").invoke(dramaInfo);
                } catch (Exception e2) {
                    // 最后尝试直接访问字段
                    try {
                        Field playerSignField = dramaInfo.getClass().getDeclaredField("playerSign");
                        playerSignField.setAccessible(true);
                        playerSign = (String) playerSignField.get(dramaInfo);
                    } catch (Exception e3) {
                        Log.e(TAG, "Cannot access playerSign", e3);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error accessing DramaInfo fields", e);
        }

        // If either value is null or empty, playback stops here and both values are written to the
        // log.
        if (fileId == null || fileId.isEmpty() || playerSign == null || playerSign.isEmpty()) {
            Log.e(TAG, "Invalid drama info: fileId=" + fileId + ", playerSign=" + playerSign);
            setLoadingVisible(false);
            sendEvent(
                    "onError",
                    Collections.singletonMap("message", "Invalid drama info: fileId or playerSign is empty")
            );
            return;
        }

        TXPlayInfoParams params =
                new TXPlayInfoParams(VOD_APP_ID, fileId, playerSign);
        // 4. 异步回调时视图或播放器可能已释放
        if (released || player == null) {
            // Checked after the lookup because the view can be released while the request is in
            // flight.
            Log.w(TAG, "loadAndPlay: player released or null, ignore startVodPlay. vid=" + vid + ", episode=" + episode);
            // 隐藏 loading
            setLoadingVisible(false);
            return;
        }
        // Same start sequence as playByFileId: clear the seek state, hide the icon, show the
        // spinner, then start.
        resetSeekState();
        setPlayIconVisible(false);
        setLoadingVisible(true);
        player.startVodPlay(params);
    }

    /**
     * 应用挂起的跳转位置
     */
    public final void applyPendingSeek() {
        // Skips when there is no player, when the seek was already done, or when the target is 0
        // or below.
        if (player == null || seekApplied || pendingSeekSec <= 0) return;
        try {
            player.seek(pendingSeekSec);
            // Marked as applied only after seek returns. If seek throws, the flag stays false and
            // the next first-frame or play event tries again.
            seekApplied = true;
        } catch (Exception e) {
            Log.e(TAG, "Seek apply error: " + e.getMessage(), e);
        }
    }

    /**
     * 设置播放图标可见性
     * 确保在UI线程执行
     */
    public final void setPlayIconVisible(boolean visible) {
        // Posted through the container so the change runs on the UI thread, even when it is called
        // from player or SDK callbacks.
        if (released || playIcon == null) return;
        container.post(() -> applyPlayIconVisible(visible));
    }

    /**
     * 应用播放图标可见性（已在UI线程）
     */
    public final void applyPlayIconVisible(boolean visible) {
        // Checked again because release can happen between posting the task and running it.
        if (released || playIcon == null) return;
        playIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置加载状态可见性
     * 确保在UI线程执行
     */
    public final void setLoadingVisible(boolean visible) {
        if (released || loadingBar == null) return;
        container.post(() -> applyLoadingVisible(visible));
    }

    /**
     * 应用加载状态可见性（已在UI线程）
     */
    public final void applyLoadingVisible(boolean visible) {
        // Same recheck as applyPlayIconVisible, because release may have run in between.
        if (released) return;
        if (loadingBar != null) {
            loadingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 重置跳转状态
     */
    public final void resetSeekState() {
        // With sourceReady false, handleSeekTo defers seeks until the new source reports first
        // frame or play start.
        pendingSeekSec = 0;
        seekApplied = false;
        sourceReady = false;
    }

    /**
     * 发送事件到Flutter端
     */
    public final void sendEvent(String event, Map<String, Object> data) {
        // After dispose the channel is null, and events are dropped without any error.
        if (channel != null) {
            Map<String, Object> eventData = new HashMap<>();
            // Each event is one map sent under the method onPlayerEvent. The event name sits under
            // "event" and the data keys sit at the top level, for example {event: onError,
            // message: ...}.
            eventData.put("event", event);
            if (data != null) {
                eventData.putAll(data);
            }
            channel.invokeMethod("onPlayerEvent", eventData);
        }
    }

    /**
     * 隐藏加载状态（如果正在播放）
     */
    public final void hideLoadingIfPlaying() {
        // Runs 300 ms after handleResume and leaves the spinner up if playback was paused or
        // released in the meantime.
        if (!released && player != null && isPlaying) {
            setLoadingVisible(false);
        }
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void dispose() {
        // Same teardown as handleRelease, plus detaching the method handler and clearing channel,
        // so no calls arrive and sendEvent stops.
        released = true;
        if (player != null) {
            player.stopPlay(true);
            player = null;
            isPlaying = false;
        }
        if (cloudView != null) {
            container.removeView(cloudView);
            cloudView = null;
        }
        if (playIcon != null) {
            container.removeView(playIcon);
            playIcon = null;
        }
        if (loadingBar != null) {
            container.removeView(loadingBar);
            loadingBar = null;
        }
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }
}
