/*
 * Bridges a Flutter UI to Android services through seven method channels: ads and consent, JOWO
 * drama catalogue queries, device and install-referrer data, notifications, push tokens and
 * payloads, video preloading and screen flags, and event tracking. configureFlutterEngine wires
 * every channel to a handler that reads the call arguments, calls a static helper or SDK, and
 * answers the Flutter result exactly once, often later from an SDK callback hopped back onto the
 * UI thread. Preload state lives in two static concurrent maps keyed by fileId. The push channel
 * and the current activity are static, so token and push events can reach Dart only after the
 * engine is configured and while an instance is alive.
 */
package com.weltetra.drama.mbuniess;

import device.DeviceInfo;
import device.ReferrerInfo;

import sdk.AdSdk;
import sdk.PersistentNotification;
import sdk.ReviewHelper;
import sdk.RewardAdManager;
import sdk.SdkConfig;
import sdk.ShumengHelper;

import drama.DramaDetailViewFactory;
import drama.JowoSdkManager;

import tracker.EventTracker;
import tracker.TouchMonitor;

import report.AjReporter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.rtmp.TXPlayInfoParams;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.downloader.ITXVodFilePreloadListener;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.JOWOSdk;
import j.drama.play.jowosdk.sdk.Result;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主Activity
 * 继承自FlutterActivity，配置Flutter引擎和Native通信
 */
public class MainActivity extends FlutterActivity {
    private static final String TAG = "MainActivity";

    /**
     * Each channel name here must equal the name the Dart side opens, because Flutter routes
     * platform messages purely by this string; renaming one silently breaks that whole group of
     * calls.
     */
    private static final String DEVICE_CHANNEL = "com.weltetra.drama/device";
    private static final int TXAPPID = 1252463788;
    private static final String NATIVE_CHANNEL = "com.weltetra.drama/native";
    /**
     * Assigned in configureFlutterEngine and used later to push preload and timer events to Dart;
     * the preload and timer callbacks check it for null because they can outlive or precede engine
     * setup.
     */
    private MethodChannel nativeMethodChannel; // Native Channel，用于Native主动调用Flutter

    // 消息通道（用于从 Native 传递推送参数到 Flutter）
    private static MethodChannel pushMethodChannel;
    // 保存待处理的推送 Intent（如果 Flutter 还未准备好，先保存，等准备好后再处理）
    private Intent pendingPushIntent = null;

    // ==================== Jowo SDK 相关 ====================
    private static final String JOWO_CHANNEL = "com.weltetra.drama/jowo";
    // 广告 Channel
   private static final String AD_CHANNEL = "com.weltetra.drama/ad";

    // ==================== Notification 相关 ====================
    private static final String NOTIFICATION_CHANNEL = "com.weltetra.drama/notification";
    
    // 通知权限请求相关
    private static final int REQ_NOTIFICATION_PERMISSION = 9001;
    /**
     * Holds the one pending reply between requestPermissions and onRequestPermissionsResult; a
     * second permission request before the dialog returns is chained onto it so both get the same
     * answer, and it is cleared after answering so it is never answered twice.
     */
    private MethodChannel.Result notificationPermissionResult;

    // ==================== Push 相关 ====================
    private static final String PUSH_CHANNEL = "com.weltetra.drama/push";
    
    // 当前活动的 Activity（用于在静态方法中访问）
    private static Activity currentActivity;

    /**
     * Runs once per engine: it records this instance as currentActivity, registers the jowo_player
     * platform view, then installs one handler per channel; each handler dispatches on call.method
     * and answers notImplemented for unknown names so Dart gets a defined reply.
     */
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // Stored before any channel exists so the static notifyFlutterNewToken can reach a UI
        // thread as soon as pushMethodChannel is set further down.
        currentActivity = this;

        // 注册视频播放器（Platform View）
        flutterEngine.getPlatformViewsController()
                .getRegistry()
                .registerViewFactory("jowo_player", new DramaDetailViewFactory(flutterEngine.getDartExecutor().getBinaryMessenger()));

        // 广告 Method Channel
        MethodChannel adChannel = new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                AD_CHANNEL
        );
        // Ad calls; initAdSDK and showRewardAd answer asynchronously from SDK callbacks, so the
        // Dart future stays open until those fire.
        adChannel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "initAdSDK" -> MainActivity.this.initAdSDK(call, result);
                case "showRewardAd" -> MainActivity.this.showRewardAd(call, result);
                case "setHasUserConsent" -> MainActivity.this.setHasUserConsent(call, result);
                // Replies true as soon as AjReporter.post returns; the reply says nothing about
                // whether the report succeeded.
                case "postAJ" -> {
                    AjReporter.post(getApplicationContext());
                    result.success(true);
                }
                default -> result.notImplemented();
            }
        });

        // Jowo 视频 Method Channel
        MethodChannel jowoChannel = new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                JOWO_CHANNEL
        );

        // Catalogue calls; every handler except playVideo and isJowoInitialized first checks
        // JowoSdkManager.isInitialized and fails with SDK_NOT_INITIALIZED otherwise.
        jowoChannel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "requestDramaDetail" -> MainActivity.this.requestDramaDetail(call, result);
                case "requestFeedListByVidList" -> MainActivity.this.requestFeedListByVidList(call, result);
                case "playVideo" -> MainActivity.this.playVideo(call, result);
                case "setContentLanguage" -> MainActivity.this.setContentLanguage(call, result);
                // Lets Dart poll readiness before calling the request methods that would otherwise
                // error out.
                case "isJowoInitialized" -> result.success(JowoSdkManager.isInitialized());
                case "requestFeedListByBlockId" -> MainActivity.this.requestFeedListByBlockId(call, result);
                case "searchFeedList" -> MainActivity.this.searchFeedList(call, result);
                default -> result.notImplemented();
            }
        });

        // 设备信息 Method Channel
        MethodChannel deviceChannel = new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                DEVICE_CHANNEL
        );
        // Device and referrer getters answer synchronously with whatever DeviceInfo or
        // ReferrerInfo return, including null.
        deviceChannel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "getAndroidId" ->
                        result.success(DeviceInfo.getAndroidId());
                case "getImei" ->
                        result.success(DeviceInfo.imei);
                case "getUUID" ->
                        result.success(String.valueOf(DeviceInfo.deviceUuid));
                case "getMac" ->
                        result.success(DeviceInfo.getMacAddressNoColons());
                case "getDeviceId" ->
                        result.success(DeviceInfo.getDeviceId());
                case "getSerial" ->
                        result.success(DeviceInfo.getSerial());
                case "getDeviceStatus" ->
                        result.success(DeviceInfo.getDeviceStatusJson());
                // Converted with String.valueOf so Dart always receives a string; a null object
                // would arrive as the text "null".
                case "getNetworkType" ->
                        result.success(String.valueOf(DeviceInfo.getNetworkType()));
                case "getDeviceBrand" ->
                        result.success(DeviceInfo.getBrand());
                case "getSystemModel" ->
                        result.success(DeviceInfo.getModel());
                case "getSystemVersion" ->
                        result.success(DeviceInfo.getOsVersion());
                case "getRegion" ->
                        result.success(DeviceInfo.getCountry());
                case "getReferrerUrl" ->
                        result.success(ReferrerInfo.getReferrerUrl());
                case "getReferrerTimestampServer" ->
                        result.success(ReferrerInfo.getReferrerTimestampServer());
                case "getInstallTimestampServer" ->
                        result.success(ReferrerInfo.getInstallTimestampServer());

                // The argument is the raw call value, not a map; null becomes "", any other type
                // becomes its string form, so userId is never null by the time it is saved.
                case "saveUserId" -> {
                    String userId = call.arguments != null ? String.valueOf(call.arguments) : "";
                    DeviceInfo.saveUserId(userId != null ? userId : "");
                    result.success(true);
                }
                // Answers true immediately; the reply does not carry the outcome of the scene
                // request.
                case "requestAntiCheat" -> {
                    // 场景反作弊请求，不等待结果
                    requestShumengForScene();
                    result.success(true);
                }
                // Unlike the getters, this and getAaid take their own result so they can reply
                // after conversion or on a worker thread.
                case "setServerIpCountry" -> setServerIpCountry(call, result);
                case "getAaid" ->
                    getAaid(result);
                default -> result.notImplemented();
            }
        });

        // 通知管理 Method Channel
        MethodChannel notificationChannel = new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                NOTIFICATION_CHANNEL
        );
        // Notification calls; requestNotificationPermission may defer its reply until the system
        // permission dialog closes.
        notificationChannel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "showPersistentNotification" ->
                        showPersistentNotification(call, result);
                case "requestNotificationPermission" ->
                        requestNotificationPermission(result);
                case "checkNotificationPermission" ->
                        checkNotificationPermission(result);
                case "cancelPersistentNotification" ->
                        cancelPersistentNotification(result);
                case "openNotificationSettings" ->
                        openNotificationSettings(result);
                default -> result.notImplemented();
            }
        });

        // Push 消息通道（用于从 Native 传递推送参数到 Flutter）
        pushMethodChannel = new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                PUSH_CHANNEL
        );
        // Kept in a static field so static code can push events to Dart; it is replaced each time
        // an engine is configured, so events always go to the latest engine.
        pushMethodChannel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "fetchFirebaseToken" -> {
                    // 获取 Firebase Token
                    fetchFirebaseToken(result);
                }
                default -> {
                    result.notImplemented();
                }
            }
        });

        // Native Method Channel（用于Flutter调用Native，Native主动调用Flutter）
        nativeMethodChannel = new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                NATIVE_CHANNEL
        );
        // Two-way channel: Dart calls the cases below, and native code calls back onPreloadStart,
        // onPreloadComplete, onPreloadError and requestGy on this same channel.
        nativeMethodChannel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "preloadVideo" -> MainActivity.this.preloadVideo(call, result);
                case "stopPreload" -> MainActivity.this.stopPreload(call, result);
                case "getPreloadUrl" -> MainActivity.this.getPreloadUrl(call, result);
                case "showToast" -> {
                    // A missing or non-String argument becomes null, which shows no toast but
                    // still answers true.
                    String msg = call.arguments instanceof String ? (String) call.arguments : null;
                    showSystemToast(msg);
                    result.success(true);
                }
                case "setAllowScreenshot" -> {
                    // Anything other than a Boolean, including null, counts as false, which turns
                    // screen capture blocking back on.
                    boolean allow = call.arguments instanceof Boolean ? (Boolean) call.arguments : false;
                    setAllowScreenshot(allow);
                    result.success(true);
                }
                case "requestReview" -> MainActivity.this.requestReview(result);
                case "timerHidePreloadView" -> MainActivity.this.timerHidePreloadView(result);
                default -> result.notImplemented();
            }
        });

        // 埋点 Method Channel
        MethodChannel trackerChannel = new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                "com.weltetra.drama/tracker"
        );
        // Tracking calls; both handlers reject an empty event name before forwarding to
        // EventTracker.
        trackerChannel.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "reportCoreEvent" -> MainActivity.this.reportCoreEvent(call, result);
                case "reportBusinessEvent" -> MainActivity.this.reportBusinessEvent(call, result);
                default -> result.notImplemented();
            }
        });
    }

    /**
     * Every touch on the activity is reported to TouchMonitor before normal dispatch, and the
     * super result is returned unchanged so touch handling is unaffected.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        TouchMonitor.onTouch();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sets window flags and schedules delivery of any push extras carried by the launching intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 保存初始 Intent
        pendingPushIntent = getIntent();

        // 设置窗口为安全模式，禁止截屏和录屏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        // 设置屏幕常亮，确保视频播放期间屏幕不会自动熄灭
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 延迟发送初始 Intent 的推送数据
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check and the reset make the launch intent go out at most once even if
                // the runnable were to run again; onNewIntent does not use this field and delivers
                // its intents directly.
                if (pendingPushIntent != null) {
                    capturePushIntent(pendingPushIntent);
                    pendingPushIntent = null;
                }
            }
        }, 500); // 延迟500ms
    }

    /**
     * Clears the static reference so static callers stop posting to a dead activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清除当前 Activity 引用
        if (currentActivity == this) {
            // Cleared only when it still points at this instance, so destroying an old instance
            // does not wipe a newer one that already registered itself.
            currentActivity = null;
        }
    }

    /**
     * Handles intents delivered to an already running instance, such as a tapped push while the
     * app is open.
     */
    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this newer intent; delivery is immediate
        // because the engine and push channel already exist at this point.
        super.onNewIntent(intent);
        // 更新当前 Intent
        setIntent(intent);
        // 捕获推送参数
        capturePushIntent(intent);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass; only the notification request stored a
        // pending result.
        if (requestCode == REQ_NOTIFICATION_PERMISSION) {
            if (notificationPermissionResult != null) {
                // An empty grantResults array, which happens when the request is interrupted, is
                // reported as not granted.
                boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                notificationPermissionResult.success(granted);
                notificationPermissionResult = null;
            }
        }
    }

    // ==================== Ad 相关方法 ====================

    /**
     * 初始化广告SDK，支持区域设置。
     */
    private void initAdSDK(MethodCall call, MethodChannel.Result result) {
        try {
            Object config = call.argument("config");
            if (config == null) {
                result.error("INVALID_ARGUMENT", "Config is null", null);
                return;
            }

            // A config that is not a map throws ClassCastException here, which the catch turns
            // into INIT_ERROR.
            Map<String, Object> tempConfig = (Map<String, Object>) config;
            new AdSdk.Config();
            // A missing region becomes ""; a key present with a null value yields null, and a
            // non-String value throws and is reported as INIT_ERROR.
            String region = (String) tempConfig.getOrDefault("region", "");
            AdSdk.init(
                    MainActivity.this,
                    () -> result.success(true),
                    region
            );

        } catch (Exception e) {
            result.error("INIT_ERROR", e.getMessage(), null);
        }
    }

    /**
     * Always answers with success carrying a map: status 2 when the ad reports success, status 0
     * with code and msg on failure or exception, so Dart branches on status rather than on a
     * thrown error.
     */
    private void showRewardAd(MethodCall call, MethodChannel.Result result) {
        try {
            String desc = (String) call.argument("desc");
            Boolean isForce = (Boolean) call.argument("isForce");

            // The optional description is shown as a custom toast before the ad starts; an empty
            // or missing desc skips it.
            if (desc != null && !desc.isEmpty()) {
                showAdRewardToast(desc);
            }

            // Guards the single allowed reply: whichever listener method runs first wins, and any
            // later call, such as a failure after success, returns without touching result, which
            // Flutter would reject if answered twice.
            java.util.concurrent.atomic.AtomicBoolean finished = new java.util.concurrent.atomic.AtomicBoolean(false);

            RewardAdManager.getInstance().show(
                    MainActivity.this,
                    new RewardAdManager.Listener() {
                        @Override
                        public void onSuccess(java.util.HashMap<String, String> adMeta) {
                            if (!finished.compareAndSet(false, true)) return;
                            java.util.HashMap<String, Object> ret = new java.util.HashMap<>();
                            ret.put("status", 2);
                            // adMeta is merged after status, so an adMeta entry keyed "status"
                            // would replace the 2; in the failure branch code and msg are written
                            // after the merge and always win.
                            if (adMeta != null) ret.putAll(adMeta);
                            result.success(ret);
                        }
                        @Override
                        public void onFailed(int code, String msg, java.util.HashMap<String, String> adMeta) {
                            if (!finished.compareAndSet(false, true)) return;
                            java.util.HashMap<String, Object> ret = new java.util.HashMap<>();
                            ret.put("status", 0);
                            if (adMeta != null) ret.putAll(adMeta);
                            ret.put("code", code);
                            ret.put("msg", msg == null ? "" : msg);
                            result.success(ret);
                        }
                    },
                    desc == null ? "" : desc,
                    (isForce != null) && isForce
            );

        } catch (Exception e) {
            // Failures thrown while starting the ad use the same map shape with code -1, so Dart
            // sees one format for every failure.
            java.util.HashMap<String, Object> ret = new java.util.HashMap<>();
            ret.put("status", 0);
            ret.put("code", -1);
            ret.put("msg", e.getMessage() == null ? "" : e.getMessage());
            result.success(ret);
        }
    }

    /**
     * call.argument casts to Boolean; a non-Boolean argument throws ClassCastException and is
     * answered as SET_CONSENT_ERROR, while a missing one gets INVALID_ARGUMENT.
     */
    private void setHasUserConsent(MethodCall call, MethodChannel.Result result) {
        try {
            Boolean hasConsent = call.argument("hasConsent");
            if (hasConsent == null) {
                result.error("INVALID_ARGUMENT", "hasConsent is null", null);
                return;
            }
            AppLovinPrivacySettings.setHasUserConsent(hasConsent, this);
            result.success(true);
        } catch (Exception e) {
            result.error("SET_CONSENT_ERROR", e.getMessage(), null);
        }
    }


    /**
     * Tries each name in order, first as a public no-argument method and then as a field declared
     * on the exact runtime class, returning the first non-null value as a string. For names
     * "getFileId", "fileId": method getFileId, field getFileId, method fileId, field fileId.
     * Returns "" when nothing matches; a null target also ends as "" because the exception from
     * getClass is swallowed.
     */
    private String getStringByReflect(Object target, String... names) {
        for (String name : names) {
            try {
                java.lang.reflect.Method m = target.getClass().getMethod(name);
                Object v = m.invoke(target);
                if (v != null) return String.valueOf(v);
            } catch (Exception ignored) {}
            try {
                java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
                f.setAccessible(true);
                Object v = f.get(target);
                if (v != null) return String.valueOf(v);
            } catch (Exception ignored) {}
        }
        return "";
    }

    /**
     * Same lookup order as the string variant, but a value counts only if it is a Number and is
     * truncated with intValue, so a long 5000000000 would wrap; returns null when nothing matches.
     */
    private Integer getIntByReflect(Object target, String... names) {
        for (String name : names) {
            try {
                java.lang.reflect.Method m = target.getClass().getMethod(name);
                Object v = m.invoke(target);
                if (v instanceof Number) return ((Number) v).intValue();
            } catch (Exception ignored) {}
            try {
                java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
                f.setAccessible(true);
                Object v = f.get(target);
                if (v instanceof Number) return ((Number) v).intValue();
            } catch (Exception ignored) {}
        }
        return null;
    }

    /**
     * Accepts only Boolean values; a Boolean-like number or string is skipped, and null is
     * returned when nothing matches or target is null.
     */
    private Boolean getBooleanByReflect(Object target, String... names) {
        if (target == null) return null;
        for (String name : names) {
            try {
                java.lang.reflect.Method m = target.getClass().getMethod(name);
                Object v = m.invoke(target);
                if (v instanceof Boolean) return (Boolean) v;
            } catch (Exception ignored) {}
            try {
                java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
                f.setAccessible(true);
                Object v = f.get(target);
                if (v instanceof Boolean) return (Boolean) v;
            } catch (Exception ignored) {}
        }
        return null;
    }

    /**
     * Tries getList, then getData, accepting the first that returns a List; the cast is unchecked,
     * so element types are only discovered when the items are read.
     */
    private List<DramaInfo> getListByReflect(Object target) {
        if (target == null) return null;
        try {
            java.lang.reflect.Method m = target.getClass().getMethod("getList");
            Object v = m.invoke(target);
            if (v instanceof List) return (List<DramaInfo>) v;
        } catch (Exception ignored) {}
        try {
            java.lang.reflect.Method m = target.getClass().getMethod("getData");
            Object v = m.invoke(target);
            if (v instanceof List) return (List<DramaInfo>) v;
        } catch (Exception ignored) {}
        return null;
    }

    // ==================== Jowo SDK 相关方法 ====================

    /**
     * 请求剧集详情
     */
    private void requestDramaDetail(MethodCall call, MethodChannel.Result result) {
        try {
            if (!JowoSdkManager.isInitialized()) {
                result.error("SDK_NOT_INITIALIZED", "JOWO SDK not initialized", null);
                return;
            }
            // A non-map argument throws ClassCastException here and is answered as REQUEST_ERROR
            // by the catch.
            Map<String, Object> params = (Map<String, Object>) call.arguments();
            if (params == null) {
                result.error("INVALID_ARGUMENT", "Params is null", null);
                return;
            }
            Object jowoVidObj = params.get("jowoVid");
            Object dramaNumObj = params.get("dramaNum");
            // Accepts any Number, since Dart integers arrive as Integer or Long; a double such as
            // 3.7 would pass and become 3.
            if (!(jowoVidObj instanceof Number) || !(dramaNumObj instanceof Number)) {
                result.error("INVALID_ARGUMENT", "jowoVid or dramaNum missing", null);
                return;
            }
            int jowoVid = ((Number) jowoVidObj).intValue();
            int dramaNum = ((Number) dramaNumObj).intValue();
            JOWOSdk.requestDramaDetail(jowoVid, dramaNum, sdkResult -> {
                if (sdkResult != null && sdkResult.getCode() == 0 && sdkResult.getData() != null) {
                    // Cast directly; if getData held another type the ClassCastException would
                    // surface inside the callback, outside this method's try block.
                    DramaInfo info = (DramaInfo) sdkResult.getData();
                    String fileId = getStringByReflect((Object) info, "getFileId", "fileId");
                    String playerSign = getStringByReflect((Object) info, "getPlayerSign", "playerSign");
                    String cover = getStringByReflect((Object) info, "getCover", "cover");
                    Integer dn = getIntByReflect((Object) info, "getDramaNum", "dramaNum");
                    java.util.Map<String, Object> ret = new java.util.HashMap<>();
                    ret.put("fileId", fileId);
                    ret.put("playerSign", playerSign);
                    ret.put("cover", cover);
                    // Falls back to the requested episode number when the response has no readable
                    // dramaNum.
                    ret.put("dramaNum", dn != null ? dn.intValue() : dramaNum);
                    MainActivity.this.runOnUiThread(() -> result.success(ret));
                } else if (sdkResult != null && sdkResult.getCode() == 0) {
                    MainActivity.this.runOnUiThread(() -> result.error("EMPTY_DATA", "DramaInfo is null", null));
                } else {
                    // getMessage may itself be null, which then becomes the error message.
                    String errMsg = sdkResult != null ? sdkResult.getMessage() : "Unknown error";
                    MainActivity.this.runOnUiThread(() -> result.error("REQUEST_FAILED", errMsg, null));
                }
            });
        } catch (Exception e) {
            Log.e("MainActivity", "requestDramaDetail error", e);
            result.error("REQUEST_ERROR", e.getMessage(), null);
        }
    }

    /**
     * Numbers are truncated with intValue; other values are parsed from their string form. For key
     * "page": 3 gives 3, "5" gives 5, "abc" gives the default, and a missing key gives the default
     * because String.valueOf(null) is "null", which fails to parse.
     */
    private int getIntParam(Map<String, Object> params, String key, int defaultValue) {
        Object v = params.get(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(v));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * A key that is absent or mapped to null yields defaultValue; any other value is converted
     * with toString, so 7 becomes "7".
     */
    private String getStringParam(Map<String, Object> params, String key, String defaultValue) {
        if (params != null && params.containsKey(key)) {
            Object v = params.get(key);
            if (v != null) {
                return v.toString();
            }
        }
        return defaultValue;
    }

    /**
     * Converts each DramaInfo into a plain map Dart can decode, trying several getter and field
     * names per attribute; missing strings become "" and missing integers become null. A null list
     * yields an empty list, not null.
     */
    private List<Map<String, Object>> parseDramaList(List<DramaInfo> dataList) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (dataList != null) {
            for (DramaInfo info : dataList) {
                Map<String, Object> item = new HashMap<>();
                item.put("vid", getIntByReflect(info, "getVid", "vid"));
                item.put("name", getStringByReflect(info, "getName", "name", "title"));
                item.put("description", getStringByReflect(info, "getDescription", "description", "desc"));
                item.put("cover", getStringByReflect(info, "getCover", "cover", "coverImage"));
                item.put("coverHor", getStringByReflect(info, "getCoverHor", "coverHor"));
                item.put("dramaCount", getIntByReflect(info, "getDramaCount", "dramaCount", "total"));
                item.put("language", getStringByReflect(info, "getLanguage", "language", "lang"));
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Shared reply builder for the three paged catalogue calls: a null result and null page data
     * are errors; an SDK failure is sent as success with code and message; otherwise data holds
     * dataList and hasMore.
     */
    private void handlePageResult(
            Result<PageResult<List<DramaInfo>>> sdkResult,
            MethodChannel.Result result,
            String defaultErrorMsg
    ) {
        if (sdkResult == null) {
            result.error("RESULT_NULL", "null result", null);
            return;
        }
        int code = sdkResult.getCode();
        String message = sdkResult.getMessage();
        // SDK failures go through success, not error, so Dart reads the code field rather than
        // catching an exception; defaultErrorMsg fills in when the SDK gives no message.
        if (code != 0) {
            Map<String, Object> fail = new HashMap<>();
            fail.put("code", code);
            fail.put("message", message != null ? message : defaultErrorMsg);
            result.success(fail);
            return;
        }
        PageResult<List<DramaInfo>> pageResult = sdkResult.getData();
        if (pageResult == null) {
            result.error("DATA_NULL", "pageResult is null", null);
            return;
        }
        List<DramaInfo> dataList = getListByReflect(pageResult);
        Map<String, Object> data = new HashMap<>();
        data.put("dataList", parseDramaList(dataList));
        // Tries three accessor names; if none yields a Boolean, hasMore is sent as null rather
        // than false.
        Boolean hasNext = getBooleanByReflect(pageResult, "isHasNext", "getHasNext", "hasNext");
        data.put("hasMore", hasNext);
        
        Map<String, Object> ret = new HashMap<>();
        // Success is reported to Dart as code 1 even though the SDK signals success with 0, so
        // Dart checks for 1 while SDK failures keep their own codes.
        ret.put("code",1);
        ret.put("message", message == null ? "" : message);
        ret.put("data", data);
        result.success(ret);
    }

    /**
     * 根据 vid 列表批量请求剧集列表
     */
    private void requestFeedListByVidList(MethodCall call, MethodChannel.Result result) {
        try {
            if (!JowoSdkManager.isInitialized()) {
                result.error("SDK_NOT_INITIALIZED", "JOWO SDK not initialized", null);
                return;
            }

            Map<String, Object> params = (Map<String, Object>) call.arguments();
            if (params == null) {
                result.error("INVALID_ARGUMENT", "Params is null", null);
                return;
            }

            Object vidListObj = params.get("vidList");
            if (vidListObj == null) {
                result.error("INVALID_ARGUMENT", "vidList is null", null);
                return;
            }

            // 转换为 List<Integer>
            ArrayList<Integer> vidList = new ArrayList<>();
            // A non-list value leaves vidList empty; non-numeric entries are dropped and doubles
            // truncated. For [3, "x", 5.9] the SDK receives [3, 5]; if every entry is dropped the
            // empty check below rejects the call.
            if (vidListObj instanceof List) {
                for (Object obj : (List<?>) vidListObj) {
                    if (obj instanceof Number) {
                        vidList.add(((Number) obj).intValue());
                    }
                }
            }

            if (vidList.isEmpty()) {
                result.error("INVALID_ARGUMENT", "vidList is empty", null);
                return;
            }

            // 调用 JOWO SDK 批量请求
            JOWOSdk.requestFeedListByVidList(vidList, new Callback<PageResult<List<DramaInfo>>>() {
                @Override
                public void result(Result<PageResult<List<DramaInfo>>> sdkResult) {
                    handlePageResult(sdkResult, result, "request feed list by vid list error");
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "requestFeedListByVidList error", e);
            result.error("REQUEST_FEED_LIST_BY_VID_LIST_ERROR", e.getMessage(), null);
        }
    }

    /**
     * 播放视频（未实现）
     */
    private void playVideo(MethodCall call, MethodChannel.Result result) {
        // Always answers notImplemented, so Dart must not rely on this method.
        result.notImplemented();
    }

    /**
     * 设置内容语言
     */
    private void setContentLanguage(MethodCall call, MethodChannel.Result result) {
        try {
            if (!JowoSdkManager.isInitialized()) {
                result.error("SDK_NOT_INITIALIZED", "JOWO SDK not initialized", null);
                return;
            }
            Map<String, Object> params = (Map<String, Object>) call.arguments();
            if (params == null) {
                result.error("INVALID_ARGUMENT", "Params is null", null);
                return;
            }
            // Falls back to "id" when language is absent or null; a non-string value is sent in
            // its toString form.
            String language = getStringParam(params, "language", "id");
            JOWOSdk.setContentLanguage(language);
            result.success(true);
        } catch (Exception e) {
            result.error("SET_CONTENT_LANGUAGE_ERROR", "设置语言失败: " + e.getMessage(), null);
        }
    }

    /**
     * 请求 Feed 列表（按区块）
     */
    private void requestFeedListByBlockId(MethodCall call, MethodChannel.Result result) {
        try {
            if (!JowoSdkManager.isInitialized()) {
                result.error("SDK_NOT_INITIALIZED", "JOWO SDK not initialized", null);
                return;
            }
            Map<String, Object> params = (Map<String, Object>) call.arguments();
            if (params == null) {
                result.error("INVALID_ARGUMENT", "Params is null", null);
                return;
            }
            // Defaults apply to missing or unparsable values: page 1, pageSize 20, blockId 6; no
            // range check is made, so zero or negative values go to the SDK unchanged.
            int page = getIntParam(params, "page", 1);
            int pageSize = getIntParam(params, "pageSize", 20);
            int blockId = getIntParam(params, "blockId", 6);
            JOWOSdk.requestFeedListByBlockId(page, pageSize, blockId, new Callback<PageResult<List<DramaInfo>>>() {
                @Override
                public void result(Result<PageResult<List<DramaInfo>>> sdkResult) {
                    handlePageResult(sdkResult, result, "request feed list error");
                }
            });
        } catch (Exception e) {
            result.error("REQUEST_FEED_LIST_ERROR", e.getMessage(), null);
        }
    }

    /**
     * 搜索 Feed 列表
     */
    private void searchFeedList(MethodCall call, MethodChannel.Result result) {
        try {
            if (!JowoSdkManager.isInitialized()) {
                result.error("SDK_NOT_INITIALIZED", "JOWO SDK not initialized", null);
                return;
            }
            Map<String, Object> params = (Map<String, Object>) call.arguments();
            if (params == null) {
                result.error("INVALID_ARGUMENT", "Params is null", null);
                return;
            }
            // name is cast directly, so a non-String value throws and becomes SEARCH_ERROR; a
            // present null value stays null. The integer options use getIntParam defaults of sort
            // 1, tagSearch 0, langSearch 0, page 1 and pageSize 10.
            String name = (String) params.getOrDefault("name", "");
            int sort = getIntParam(params, "sort", 1);
            int tagSearch = getIntParam(params, "tagSearch", 0);
            int langSearch = getIntParam(params, "langSearch", 0);
            int page = getIntParam(params, "page", 1);
            int pageSize = getIntParam(params, "pageSize", 10);
            JOWOSdk.searchFeedList(name, sort, tagSearch, langSearch, page, pageSize, new Callback<PageResult<List<DramaInfo>>>() {
                @Override
                public void result(Result<PageResult<List<DramaInfo>>> sdkResult) {
                    handlePageResult(sdkResult, result, "search error");
                }
            });
        } catch (Exception e) {
            result.error("SEARCH_ERROR", e.getMessage(), null);
        }
    }

    // ==================== Preload 相关方法 ====================

    // 并发存储 fileId -> preloadUrl 的映射，供 UI 查询
    private static final java.util.concurrent.ConcurrentHashMap<String, String> concurrentCache = new java.util.concurrent.ConcurrentHashMap<>();

    // fileId -> taskId 的映射，用于停止预加载任务
    private static final java.util.concurrent.ConcurrentHashMap<String, Integer> preloadTaskIds = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * 预加载视频
     */
    private void preloadVideo(MethodCall call, MethodChannel.Result result) {
        // Only fileId and psign are validated; the app id is fixed in code.
        try {
            int appId = 1500039468;
            String fileId = (String) call.argument("fileId");
            String psign = (String) call.argument("psign");

            if (fileId == null || psign == null) {
                result.error("INVALID_ARGUMENT", "appId, fileId, psign are required", null);
                return;
            }

            // 设置缓存目录
            File externalFilesDir = getApplicationContext().getExternalFilesDir(null);
            if (externalFilesDir != null) {
                TXPlayerGlobalSetting.setCacheFolderPath(externalFilesDir.getPath() + "/PlayerCache");
                TXPlayerGlobalSetting.setMaxCacheSize(5000);
            }

            TXVodPreloadManager mTXVodPreloadManager = TXVodPreloadManager.getInstance(this);

            // startPreload runs on a new thread each call, and its returned id is posted back to
            // the UI thread, so the Dart future completes after the task is registered.
            new Thread(() -> {

                int playId = mTXVodPreloadManager.startPreload(new TXPlayInfoParams( appId, fileId, psign), 2, -1, new ITXVodFilePreloadListener() {

                    @Override
                    public void onStart(int taskID, String fileId, String url, Bundle extraInfo) {

                        super.onStart(taskID, fileId, url, extraInfo);
                        // 存储映射关系
                        if (fileId != null && !fileId.isEmpty() && url != null && !url.isEmpty()) {
                            concurrentCache.put(fileId, url);
                            // 同时存储 fileId -> taskId 的映射，用于停止预加载
                            preloadTaskIds.put(fileId, taskID);
                        }
                        // 通过 Native Channel 通知 Flutter
                        if (nativeMethodChannel != null) {
                            MainActivity.this.runOnUiThread(() -> {
                                reportStart(taskID, fileId, url);
                            });
                        }
                    }

                    private void reportStart(int taskID, String fileId, String url) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("taskId", taskID);
                        data.put("fileId", fileId);
                        data.put("url", url);
                        nativeMethodChannel.invokeMethod("onPreloadStart", data);
                    }

                    @Override
                    public void onComplete(int taskID, String url) {
                        // 预加载完成，通知 Flutter
                        if (nativeMethodChannel != null) {
                            MainActivity.this.runOnUiThread(() -> {
                                reportComplete(taskID, fileId);
                            });
                        }
                    }

                    private void reportComplete(int taskID, String fileId) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("taskId", taskID);
                        data.put("fileId", fileId);
                        nativeMethodChannel.invokeMethod("onPreloadComplete", data);

                    }

                    @Override
                    public void onError(int taskID, String fileId, int error, String errorMsg) {
                        // 错误信息打印
                        Log.e(TAG, "Preload onError: taskID:" + taskID + " fileId:" + fileId + " errCode:" + error + " errMsg:" + errorMsg);
                        // 预加载错误，通知 Flutter
                        if (nativeMethodChannel != null) {
                            MainActivity.this.runOnUiThread(() -> {
                                reportError(taskID, fileId, error, errorMsg);
                            });
                        }
                    }

                    private void reportError(int taskID, String fileId, int error, String errorMsg) {
                        Map<String, Object> data = new HashMap<>();
                        data.put("taskId", taskID);
                        data.put("fileId", fileId);
                        data.put("errCode", error);
                        data.put("errMsg", errorMsg);
                        nativeMethodChannel.invokeMethod("onPreloadError", data);
                    }
                });

                // Dart receives the id returned by startPreload, which it can later pass to
                // stopPreload as taskId.
                runOnUiThread(() -> result.success(playId));
            }).start();


        } catch (Exception e) {
            // Only failures before the worker thread starts reach this catch; an exception thrown
            // inside the thread never answers result.
            Log.e(TAG, "preloadVideo error", e);
            result.error("PRELOAD_ERROR", e.getMessage(), null);
        }
    }

    /**
     * 停止预加载
     */
    private void stopPreload(MethodCall call, MethodChannel.Result result) {
        // A taskId stops the task directly but leaves both maps untouched; a fileId is resolved
        // through preloadTaskIds and also clears both maps. A taskId that does not fit in 32 bits
        // arrives as Long and fails the Integer cast, answered as STOP_PRELOAD_ERROR.
        try {
            Integer taskId = (Integer) call.argument("taskId");
            String fileId = (String) call.argument("fileId");

            if (taskId != null) {
                // 直接使用 taskId 停止
                TXVodPreloadManager.getInstance(this).stopPreload(taskId);
                result.success(true);
            } else if (fileId != null) {
                // 根据 fileId 查找对应的 taskId
                Integer foundTaskId = preloadTaskIds.get(fileId);
                // Unknown fileIds, including ones whose preload never reached onStart, are
                // reported as TASK_NOT_FOUND.
                if (foundTaskId != null) {
                    TXVodPreloadManager.getInstance(this).stopPreload(foundTaskId);
                    // 清理映射关系
                    preloadTaskIds.remove(fileId);
                    concurrentCache.remove(fileId);
                    result.success(true);
                } else {
                    result.error("TASK_NOT_FOUND", "Task not found for fileId: " + fileId, null);
                }
            } else {
                result.error("INVALID_ARGUMENT", "taskId or fileId is required", null);
            }
        } catch (Exception e) {
            Log.e(TAG, "stopPreload error", e);
            result.error("STOP_PRELOAD_ERROR", e.getMessage(), null);
        }
    }

    /**
     * 获取预加载 URL
     */
    private void getPreloadUrl(MethodCall call, MethodChannel.Result result) {
        try {
            String fileId = (String) call.argument("fileId");
            if (fileId == null) {
                result.error("INVALID_ARGUMENT", "fileId is required", null);
                return;
            }

            String url = concurrentCache.get(fileId);
            // Returns "" rather than null when nothing is cached, so Dart can test for an empty
            // string.
            result.success(url != null ? url : "");

        } catch (Exception e) {
            Log.e(TAG, "getPreloadUrl error", e);
            result.error("GET_PRELOAD_URL_ERROR", e.getMessage(), null);
        }
    }

    /**
     * 设置是否允许截屏和录屏
     */
    private void setAllowScreenshot(boolean allow) {
        // Window flags are changed on the UI thread, since the method-channel caller may not
        // guarantee it and the window belongs to that thread.
        runOnUiThread(() -> {
            if (allow) {
                // 允许截屏和录屏，清除 FLAG_SECURE 标志
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                // 禁止截屏和录屏，设置 FLAG_SECURE 标志
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                );
            }
        });
    }

    /**
     * 请求应用内评价
     */
    private void requestReview(MethodChannel.Result result) {
        // The reply comes from the ReviewHelper callback with its success value, so Dart waits
        // until that callback runs.
        ReviewHelper.requestReview(
                this,
                success -> result.success(success)
        );
    }

    /**
     * 定时隐藏预加载视图，不需要参数
     */
    private void timerHidePreloadView(MethodChannel.Result result) {
        // Replies true at once; the actual signal arrives later when ReferrerInfo.runDelayed fires
        // and native code invokes requestGy on the native channel, with the channel checked again
        // at that moment.
        try {
            ReferrerInfo.runDelayed(this, () -> {
                // 定时结束后通知 Flutter 隐藏预加载视图
                if (nativeMethodChannel != null) {
                    // Dart's answer is used only for logging; an error or a missing handler is
                    // logged and nothing is retried.
                    nativeMethodChannel.invokeMethod("requestGy", null, new MethodChannel.Result() {
                        @Override
                        public void success(Object result) {
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            Log.e(TAG, "Flutter requestGy error: " + errorMessage);
                        }

                        @Override
                        public void notImplemented() {
                            Log.e(TAG, "Flutter requestGy not implemented");
                        }
                    });
                }
            });
            result.success(true);
        } catch (Exception e) {
            Log.e(TAG, "timerHidePreloadView error", e);
            result.error("TIMER_ERROR", e.getMessage(), null);
        }
    }

    /**
     * 上报核心事件（Core 埋点）
     */
    private void reportCoreEvent(MethodCall call, MethodChannel.Result result) {
        // parameters may be null and is forwarded as is; a non-map value throws ClassCastException
        // and is answered as REPORT_ERROR.
        try {
            String eventName = (String) call.argument("eventName");
            Map<String, Object> parameters = (Map<String, Object>) call.argument("parameters");

            if (eventName == null || eventName.isEmpty()) {
                result.error("INVALID_ARGUMENT", "eventName is required", null);
                return;
            }

            // 调用 Native 方法
            EventTracker.reportCoreEvent(eventName, parameters);

            result.success(true);
        } catch (Exception e) {
            Log.e(TAG, "上报Core埋点失败", e);
            result.error("REPORT_ERROR", e.getMessage(), null);
        }
    }

    /**
     * 获取当前活动的 Activity
     */
    public static Activity getCurrentActivity() {
        // Returns null before the first engine configuration and after the registered instance is
        // destroyed, so callers must check it.
        return currentActivity;
    }

    // ==================== Notification 相关方法 ====================

    /**
     * 显示持久通知
     */
    private void showPersistentNotification(MethodCall call, MethodChannel.Result result) {
        // Missing text and button labels are replaced by "", so the notification is always shown
        // with string values.
        try {
            String desc = (String) call.argument("desc");
            String btn = (String) call.argument("btn");

            PersistentNotification.show(
                    this,
                    desc != null ? desc : "",
                    btn != null ? btn : ""
            );

            result.success(true);
        } catch (Exception e) {
            result.error("SHOW_NOTIFICATION_ERROR", e.getMessage(), null);
        }
    }

    /**
     * 请求通知权限
     */
    private void requestNotificationPermission(MethodChannel.Result result) {
        // Below Android 13 the answer is true without asking, as notifications need no runtime
        // permission there; on 13 and later an ungranted permission stores result and answers it
        // from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 需要请求权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) 
                    == PackageManager.PERMISSION_GRANTED) {
                // 已经有权限
                result.success(true);
            } else if (notificationPermissionResult != null) {
                // 已有请求进行中，共用同一结果
                final MethodChannel.Result pending = notificationPermissionResult;
                notificationPermissionResult = new MethodChannel.Result() {
                    @Override
                    public void success(Object value) {
                        pending.success(value);
                        result.success(value);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        pending.error(errorCode, errorMessage, errorDetails);
                        result.error(errorCode, errorMessage, errorDetails);
                    }

                    @Override
                    public void notImplemented() {
                        pending.notImplemented();
                        result.notImplemented();
                    }
                };
            } else {
                // 需要请求权限
                notificationPermissionResult = result;
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        REQ_NOTIFICATION_PERMISSION
                );
            }
        } else {
            // Android 13 以下无需请求权限
            result.success(true);
        }
    }

    /**
     * 检查通知权限状态
     */
    private void checkNotificationPermission(MethodChannel.Result result) {
        // Only checks, never prompts; pre-Android 13 devices always report true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) 
                    == PackageManager.PERMISSION_GRANTED;
            result.success(granted);
        } else {
            // Android 13 以下，通知是默认允许的
            result.success(true);
        }
    }

    /**
     * 取消持久通知
     */
    private void cancelPersistentNotification(MethodChannel.Result result) {
        try {
            PersistentNotification.cancel(this);
            result.success(true);
        } catch (Exception e) {
            result.error("CANCEL_NOTIFICATION_ERROR", e.getMessage(), null);
        }
    }

    /**
     * 打开通知设置页面
     */
    private void openNotificationSettings(MethodChannel.Result result) {
        // Opens this app's notification settings as a new task; if starting it throws, for example
        // when no activity handles that action, it falls back to the app details screen, and only
        // a second failure is sent as OPEN_SETTINGS_ERROR.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            result.success(true);
        } catch (Exception e) {
            // 如果失败，尝试打开应用详情页
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                result.success(true);
            } catch (Exception e2) {
                result.error("OPEN_SETTINGS_ERROR", e2.getMessage(), null);
            }
        }
    }

    // ==================== Push 相关方法 ====================

    /**
     * 获取 Firebase Token
     */
    private void fetchFirebaseToken(MethodChannel.Result result) {
        // Asynchronous: the result is answered from the Task completion listener, and a failure
        // sends a fixed message rather than the task's exception.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            result.error("TOKEN_ERROR", "Failed to fetch token", null);
                            return;
                        }
                        // 获取到 Firebase Token
                        String token = task.getResult();
                        result.success(token);
                    }
                });
    }

    /**
     * 通知 Flutter 层新的 Token
     * 通过 Push MethodChannel 调用 Flutter 的 onNewToken 方法
     */
    public static void notifyFlutterNewToken(String token) {
        // Static so code outside this activity can forward a refreshed token; blank tokens or a
        // missing channel are dropped silently.
        if (pushMethodChannel == null || token == null || token.isEmpty()) {
            return;
        }
        
        // 在主线程中调用 Flutter
        Activity activity = getCurrentActivity();
        // The current activity supplies a UI thread for invokeMethod; with no live activity the
        // token is only logged and not kept for later.
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // Checked again on the UI thread because the channel could change between posting
                // and running.
                if (pushMethodChannel != null) {
                    // 调用 Flutter 端的 onNewToken 方法
                    pushMethodChannel.invokeMethod("onNewToken", token, new NewTokenLogResult());
                }
            });
        } else {
             Log.e(TAG, "Cannot notify Flutter: currentActivity is null");
        }
    }

    /**
     * 从 Intent 中读取推送参数并传递给 Flutter
     */
    private void capturePushIntent(Intent intent) {
        // Sends a push payload to Dart only when at least one of skit_id, push_type, push_time or
        // push_drama_type is present, and includes only the keys present. An intent with skit_id
        // and push_type yields a two-entry map.
        if (intent == null) {
            return;
        }
        String skitId = intent.getStringExtra("skit_id");
        String pushType = intent.getStringExtra("push_type");
        String pushTime = intent.getStringExtra("push_time");
        String pushDramaType = intent.getStringExtra("push_drama_type");
        if (skitId == null && pushType == null && pushTime == null && pushDramaType == null) {
            return;
        }
        HashMap<String, Object> pushData = new HashMap<>();
        if (skitId != null) {
            pushData.put("skit_id", skitId);
        }
        if (pushType != null) {
            pushData.put("push_type", pushType);
        }
        if (pushTime != null) {
            pushData.put("push_time", pushTime);
        }
        if (pushDramaType != null) {
            pushData.put("push_drama_type", pushDramaType);
        }
        // Without a channel the payload is dropped with a warning; nothing retries it later.
        if (pushMethodChannel != null) {
            runOnUiThread(() -> {
                // Dart's reply is only logged; the native side does not depend on what Dart
                // returns.
                pushMethodChannel.invokeMethod("onPushNotification", pushData, new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        Log.e(TAG, "capturePushIntent: 传递推送参数到 Flutter 失败 - errorCode=" + errorCode + ", errorMessage=" + errorMessage);
                    }

                    @Override
                    public void notImplemented() {
                        Log.w(TAG, "capturePushIntent: Flutter 层未实现 onPushNotification 方法");
                    }
                });
            });
            return;
        }
        Log.w(TAG, "capturePushIntent: pushMethodChannel 为 null，无法传递给 Flutter");
    }

    // ==================== 公共方法 ====================

    /**
     * 显示系统 Toast 提示
     */
    private void showSystemToast(String msg) {
        // Null or empty messages are ignored, so Dart can call showToast unconditionally.
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void getAaid(MethodChannel.Result result) {
        // The advertising id lookup blocks and may not run on the main thread, so it runs on a new
        // thread and replies through runOnUiThread. Any failure, including an unavailable Play
        // services, answers "" rather than an error.
        new Thread(() -> {
            String googleAdId = "";
            try {
                AdvertisingIdClient.Info adInfo =
                        AdvertisingIdClient.getAdvertisingIdInfo(MainActivity.this);
                if (adInfo != null) {
                    googleAdId = adInfo.getId();
                }
                String finalGoogleAdId = googleAdId;
                runOnUiThread(() -> {
                    result.success(finalGoogleAdId);
                });
            } catch (Exception e) {
                runOnUiThread(() -> {
                    result.success("");
                });
            }
        }).start();
    }

    private void setServerIpCountry(MethodCall call, MethodChannel.Result result) {
        try {
            Object arg = call.arguments;
            // The argument is a raw String; empty or non-String values are acknowledged without
            // storing anything.
            String country = (arg instanceof String) ? (String) arg : null;
            if (country == null || country.isEmpty()) {
                // 空值直接返回成功
                result.success(true);
                return;
            }

            // 将 IDN 转为 ID
            if ("IDN".equals(country)) {
                country = "ID";
            }

            DeviceInfo.saveRealCountry(country);
            result.success(true);
        } catch (Exception e) {
            result.error("SET_SERVER_IP_COUNTRY_ERROR", e.getMessage(), null);
        }
    }

    private void requestShumengForScene() {
        // Prefers the country set through setServerIpCountry and falls back to the device region
        // only when that is null or empty.
        String region = DeviceInfo.getRealCountry();
        if (TextUtils.isEmpty(region)) {
            region = DeviceInfo.getCountry();
        }

        ShumengHelper.requestForScene(
                getApplicationContext(),
                SdkConfig.get(getApplicationContext()),
                DeviceInfo.getDeviceId(),
                region
        );
    }

    private void showAdRewardToast(String msg) {
        try {
            // Skips the toast if the activity is finishing or gone, since inflating views against
            // it would then be pointless.
            if (isDestroyed() || isFinishing()) return;

            Toast toast = new Toast(getApplicationContext());
            // The layout is inflated with a null parent because a toast view has no container.
            View root = LayoutInflater.from(MainActivity.this).inflate(R.layout.ad_reward_toast, null);
            TextView tvDesc = root.findViewById(R.id.tv_desc);

            if (msg != null && !msg.isEmpty()) {
                // The description is rendered as HTML, so tags in it format the text; an empty
                // message keeps the layout's own text.
                tvDesc.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(root);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();

        } catch (Exception e) {
            Log.e(TAG, "显示广告 Toast 失败", e);
        }
    }

    // ==================== 埋点相关方法 ====================

    /**
     * 上报业务事件（Business 埋点）
     */
    private void reportBusinessEvent(MethodCall call, MethodChannel.Result result) {
        // Mirrors reportCoreEvent but forwards to the business stream; parameters may be null and
        // is passed unchanged.
        try {
            String eventName = (String) call.argument("eventName");
            Map<String, Object> parameters = (Map<String, Object>) call.argument("parameters");

            if (eventName == null || eventName.isEmpty()) {
                result.error("INVALID_ARGUMENT", "eventName is required", null);
                return;
            }

            EventTracker.reportBusinessEvent(eventName, parameters);

            result.success(true);
        } catch (Exception e) {
            Log.e(TAG, "上报业务埋点失败", e);
            result.error("REPORT_ERROR", e.getMessage(), null);
        }
    }
}
