/*
 * Queues analytics events as rows in a local database and uploads them in batches grouped by type.
 * Each event becomes a Log row on a three-thread executor and is stored as unsent (status 0),
 * unless it is also posted at once. When the count of status-0 rows reaches logThreshold, types 0,
 * 1 and 2 are flushed. A flush repeatedly claims up to batchSize unsent rows of one type by
 * setting them to status 1, then posts each batch as an UploadTask on the main thread; the
 * callback deletes the rows on success or resets them to 0. init must run first, because it sets
 * the database, executor, channel, version and controller that every other path reads.
 */
package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.Mix.Reels.as.CsUtil;
import com.weltetra.drama.foundationaid.zxcvb.core.Log;
import com.weltetra.drama.foundationaid.zxcvb.core.LogDatabase;
import data.Constants;
import device.DeviceInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogReporter {

    public static final String TAG = "Premeditates";
    /**
     * postLogs sends every UploadTask through this main-looper handler, so each upload call is
     * created on the main thread whichever thread asked for it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static LogReporter instance;

    public static LogDatabase database;
    /**
     * Fixed pool of three threads, created by init. It runs flushes, event saving, row deletion
     * and status resets.
     */
    public static ExecutorService executor;
    /**
     * Upper bound on rows claimed per loadLogs call. For example, 250 unsent rows of one type go
     * out as batches of 100, 100 and 50.
     */
    public static int batchSize = 100;
    /**
     * saveEvent flushes every type once the number of status-0 rows is at least this value; with
     * 4, inserting the fourth unsent row triggers the flush.
     */
    public static int logThreshold = 4; // 日志数量阈值
    public static Context context;
    public static boolean debug;
    public static String channel;
    public static  String sdkVersion;
    public static logging.LogController controller;

    /**
     * Lazily creates the instance on first call. Every working member is static, so the instance
     * holds no state of its own.
     */
    public static LogReporter getInstance() {
        if (instance == null) {
            instance = new LogReporter();
        }
        return instance;
    }



    /**
     * Stores the configuration that the payload and query builders read, opens the database and
     * creates the executor. It then queues one flush per type, so rows already stored as unsent go
     * out at start-up.
     */
    public static void init(Context context, boolean isDebug, String ch, String version, logging.LogController loggerController) {
        LogReporter.context = context;
        LogReporter.debug = isDebug;
        LogReporter.channel = ch;
        sdkVersion = version;
        controller = loggerController;


        database = LogDatabase.getInstance(context, Constants.identity("getNgister"));
        executor = Executors.newFixedThreadPool(3);
        flushAsync(0);
        flushAsync(1);
        flushAsync(2);
    }
    /**
     * Runs flush on the executor, so the caller never waits on database or network work.
     */
    public static void flushAsync(final int type) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                flush(type);
            }
        });
    }

    /**
     * Copies the caller's map, so the caller's map is left unchanged. It then adds the event name,
     * device fields, two timestamps, a random id and a type marker: "1" for core events, otherwise
     * "2". Threshold 0 means the row is only stored and waits for a batch flush. Any exception is
     * printed and the event is dropped.
     */
    public static void logEvent(String event, Map<String, String> parameters, boolean isCoreEvent) {
        Map<String, String> eventParams = new HashMap<>();
        if (parameters != null && parameters.size() > 0) {
            eventParams.putAll(parameters);
        }
        try {
            eventParams.put(Constants.identity("happening-emblem-label-symbol"), event);
            eventParams.put(Constants.identity("device_id"), DeviceInfo.getDeviceId());
            eventParams.put(Constants.identity("network_type"), DeviceInfo.getNetworkType());
            eventParams.put(Constants.identity("timestamp"), String.valueOf(System.currentTimeMillis()));
            eventParams.put(Constants.identity("system_time"), String.valueOf(System.currentTimeMillis()));
            eventParams.put(Constants.identity("event_id"), DeviceInfo.generateRandomId());
            eventParams.put(Constants.identity(Constants.identity("change-technique-way-tactic")), isCoreEvent?"1":"2");
            saveEvent(eventParams, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields as logEvent, but the type marker is "0" and the threshold is 5. That stores the
     * row as type 0 and also sends it immediately when the network is up.
     */
    public static void logSimpleEvent(String event, Map<String, String> parameters) {
        Map<String, String> eventParams = new HashMap<>();
        if (parameters != null && parameters.size() > 0) {
            eventParams.putAll(parameters);
        }
        try {
            eventParams.put(Constants.identity("happening-emblem-label-symbol"), event);
            eventParams.put(Constants.identity("device_id"), DeviceInfo.getDeviceId());
            eventParams.put(Constants.identity("network_type"), DeviceInfo.getNetworkType());
            eventParams.put(Constants.identity("timestamp"), String.valueOf(System.currentTimeMillis()));
            eventParams.put(Constants.identity("system_time"), String.valueOf(System.currentTimeMillis()));
            eventParams.put(Constants.identity("event_id"), DeviceInfo.generateRandomId());
            eventParams.put(Constants.identity(Constants.identity("change-technique-way-tactic")), "0");
            saveEvent(eventParams, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like logEvent, but with threshold 5, so the event is also sent immediately when the network
     * is up.
     */
    public static void logEventWithCore(String event, Map<String, String> parameters, boolean isCoreEvent) {
        Map<String, String> eventParams = new HashMap<>();
        if (parameters != null && parameters.size() > 0) {
            eventParams.putAll(parameters);
        }
        try {
            eventParams.put(Constants.identity("happening-emblem-label-symbol"), event);
            eventParams.put(Constants.identity("device_id"), DeviceInfo.getDeviceId());
            eventParams.put(Constants.identity("network_type"), DeviceInfo.getNetworkType());
            eventParams.put(Constants.identity("timestamp"), String.valueOf(System.currentTimeMillis()));
            eventParams.put(Constants.identity("system_time"), String.valueOf(System.currentTimeMillis()));
            eventParams.put(Constants.identity("event_id"), DeviceInfo.generateRandomId());
            eventParams.put(Constants.identity(Constants.identity("change-technique-way-tactic")), isCoreEvent?"1":"2");
            saveEvent(eventParams, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getLogThreshold() {
        return logThreshold;
    }

    /**
     * Synchronized on the class, so only one thread at a time claims and posts batches of any
     * type. Each pass through the loop gets fresh rows because loadLogs moves the claimed ones to
     * status 1, and the loop ends when no unsent rows of this type remain. With no network nothing
     * is claimed, and rows stay at status 0.
     */
    public static synchronized void uploadLogs(int type) {
        try {
            if (DeviceInfo.isNetworkAvailable()){ // 有网
                List<Log> logs = loadLogs(type);
                while (logs != null && logs.size() > 0) {
                    postLogs(type, logs);
                    logs = loadLogs(type);
                }
            }
        } catch (Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * The log type comes from the marker value in the map. If the marker is missing or not a
     * number, parsing throws, the exception is swallowed and the type stays 2.
     */
    public static void saveEvent(final Map<String, String> eventData, final int threshold) {
        int priority = 2;
        try {
            priority = Integer.parseInt(eventData.get(Constants.identity("change-technique-way-tactic")));
        }catch (Exception e){}
        saveEvent(eventData, priority, threshold);
    }

    /**
     * The Runnable mutates eventData on an executor thread, so the map must not be reused by the
     * caller. The resolved value is stored as log.type, which decides the endpoint; the threshold
     * argument is stored as log.priority.
     */
    public static void saveEvent(final Map<String, String> eventData, final int priority, final int threshold) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                eventData.put(Constants.identity("change-technique-way-tactic"), String.valueOf(priority));
                Log log = new Log();
                log.id = UUID.randomUUID().toString();
                log.message = new JSONObject(eventData).toString();
                log.type = priority;
                log.priority = threshold;
                log.timestamp = System.currentTimeMillis();
                // An immediate send marks the row status 1 before it is inserted below. This keeps
                // a flush from claiming and sending it a second time, and the upload callback
                // later deletes or resets the row.
                if (threshold == 5 && DeviceInfo.isNetworkAvailable()) {
                    log.status = 1;
                    List<Log> postLogs = new ArrayList<>();
                    postLogs.add(log);
                    dispatchLogs(priority, postLogs);
                }
                getDatabase().logDao().insertLogs(log);
                // Only status-0 rows count, so immediately sent rows never push the total toward
                // the threshold. The flushes run synchronously on this executor thread.
                int logCount = getDatabase().logDao().countByStatus(0);
                if (logCount >= getLogThreshold()) {
                    flush(0);
                    flush(1);
                    flush(2);
                }
            }
        });
    }
    /**
     * Runs synchronously on the calling thread; flushAsync is the non-blocking form.
     */
    public static void flush(int type) {
        uploadLogs(type);
    }
    public static LogDatabase getDatabase() {
        return database;
    }
    /**
     * Called from UploadCallback after a failed upload, so the batch can be claimed again.
     */
    public static void restoreLogs(int type, List<Log> logs) {
        markLogsUnsent(type, logs);
    }
    /**
     * Called from UploadCallback after a successful upload.
     */
    public static void removeLogs(int type, List<Log> logs) {
        deleteSentLogs(type, logs);
    }

    /**
     * Fetches up to batchSize rows of this type that still have status 0. It sets them to status 1
     * and writes that back before returning, so the next loop pass or another flush does not read
     * the same rows again. An empty or null result ends the caller's loop.
     */
    public static List<Log> loadLogs(int priority) {
        List<Log> unSentLogs = getDatabase().logDao().getLogsByTypeAndStatus(priority, 0, batchSize);
        if (unSentLogs != null && unSentLogs.size() > 0) {
            // 标记为发送中，避免重复读取
            for (Log log : unSentLogs) {
                log.status = 1;
            }
            getDatabase().logDao().updateLogs(unSentLogs);
        }
        return unSentLogs;
    }

    /**
     * The delete runs later on the executor, not on the callback's thread. A null or empty list
     * does nothing.
     */
    public static void deleteSentLogs(int priority, final List<Log> logList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (logList != null && logList.size() > 0) {
                    getDatabase().logDao().deleteLogs(logList);
                }
            }
        });
    }

    /**
     * Resets each row to status 0 and writes the change on the executor, so the next loadLogs for
     * that type returns these rows again. A null or empty list does nothing.
     */
    public static void markLogsUnsent(int priority, final List<Log> logList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (logList != null && logList.size() > 0) {
                    for (Log log : logList) {
                        log.status = 0; // 重置为未发送
                    }
                    getDatabase().logDao().updateLogs(logList);
                }
            }
        });
    }
    public static void dispatchLogs(final int priority, final List<Log> logs) {
        postLogs(priority, logs);
    }
    /**
     * A null or empty batch is ignored. Otherwise the task is posted to the main handler and this
     * method returns without waiting for the upload.
     */
    public static void postLogs(final int type, final List<Log> logs) {
        if (logs == null || logs.size() == 0) return;
        mainHandler.post(new LogReporter$UploadTask(logs, type));
    }

    /**
     * Returns 5 for every event, the threshold value that makes saveEvent send a row immediately.
     */
    public static int getDefaultPriority(String event) {
        return 5;
    }


    /**
     * Parses each log's stored JSON message back into an object, adds the common device fields and
     * collects the results into an array. A null or empty list gives an empty array. The array and
     * a freshly signed query string go into one object, which controller.encode turns into the
     * request body text.
     */
    public static String buildPayload(List<Log> logList) {
        JSONObject requestBody = new JSONObject();
        try {
            JSONArray payload = new JSONArray();

            if (logList!=null && logList.size() > 0) {
                for (Log log : logList) {
                    JSONObject body = new JSONObject(log.message);
                    body = addCommonParams(body);
                    payload.put(body);
                }
            }

            requestBody.put(Constants.identity("payload"), payload);
            requestBody.put(Constants.identity("query"), buildQueryString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return controller.encode(requestBody.toString());
    }

    /**
     * Packs the referrer string, the two server timestamps, a fresh query string and the device
     * status JSON into one object, then encodes it with CsUtil.encode using false for its flag.
     */
    public static String buildReferrerParams(String refer, Long referrerTime, Long installTime){
        JSONObject data = new JSONObject();
        try {
            data.put("refer", refer);
            data.put("referrer_timestamp_server", referrerTime);
            data.put("install_timestamp_server", installTime);
            data.put("query", buildQueryString());
            data.put("ds", DeviceInfo.getDeviceStatusJson());

        }catch (Exception e){
            e.printStackTrace();
        }
        return CsUtil.encode(data.toString(), false);
    }
    /**
     * Same shape as buildReferrerParams, with an empty referrer, zero timestamps and no device
     * status entry.
     */
    public static String buildDefaultParams(){
        JSONObject data = new JSONObject();
        try {
            data.put("refer", "");
            data.put("referrer_timestamp_server", 0);
            data.put("install_timestamp_server", 0);
            data.put("query", buildQueryString());

        }catch (Exception e){
            e.printStackTrace();
        }
        return CsUtil.encode(data.toString(), false);
    }

    /**
     * Adds device, app and SDK fields directly to the given object and returns that same object.
     * An exception stops adding fields silently and keeps the ones already put.
     */
    public static JSONObject addCommonParams(JSONObject bodyObject) {
        try {

            bodyObject.put(Constants.identity("report_id"), DeviceInfo.generateRandomId());
            bodyObject.put("portable-recognition-digit-label", DeviceInfo.getAndroidId());
            bodyObject.put("modification-explanation-persona-mark", sdkVersion);
            bodyObject.put("machine-issue-variant-version", DeviceInfo.getModel());
            bodyObject.put("machine-label-build-model", DeviceInfo.getBrand());
            bodyObject.put("creator-persona-heading-mark", DeviceInfo.getManufacturer());
            bodyObject.put("text-modification-version-mark", DeviceInfo.getOsVersion());
            bodyObject.put("monitor-detail-information-record", DeviceInfo.getScreenResolution());
            bodyObject.put("device-organization-sequence-string", DeviceInfo.getSerial());
            bodyObject.put("help-giver-furnisher-origin", DeviceInfo.getCarrierCode());
            bodyObject.put("screen-measurement-extent-space", "" + DeviceInfo.getScreenSizeInches());
            bodyObject.put("reveal-prelude-subtitle-heading", channel);
            bodyObject.put("tongue-speech-spoken-interaction", DeviceInfo.getLanguage());
            bodyObject.put(Constants.identity("country"), DeviceInfo.getCountry());
            bodyObject.put("graph-zone-area-location", DeviceInfo.getRealCountry());
            bodyObject.put("cy", DeviceInfo.getCountry());
            bodyObject.put("user_id", DeviceInfo.getUserId());
            bodyObject.put("cipher-recognition-digit-label", DeviceInfo.getAdvertisingIdOrEmpty());
            bodyObject.put("graph-distance-range-position", DeviceInfo.getTimeZoneName());
            bodyObject.put(Constants.identity("sdk_version"), sdkVersion);
            bodyObject.put("program-bundle-container-collection", DeviceInfo.getPackageName());
            bodyObject.put("watch-recognition-digit-label", WatchInfo.getWatchId());
            bodyObject.put(Constants.identity("text-collection-modification-version"), com.zalvaza.ads.AdSdk.getInstance().getVersionName());
        }catch (Exception e){

        }

        return bodyObject;
    }

    /**
     * Builds a URL-encoded query string whose signature covers a fresh expiry time and nonce, so
     * every call yields a different string.
     */
    public static String buildQueryString() {
        // 时间戳（秒），当前时间加 300 秒
        String et = (System.currentTimeMillis() / 1000 + 300) + "";

        // nonceStr（随机字符串，避免重复）
        String nonceStr = UUID.randomUUID().toString();

        // 参数映射
        Map<String, String> params = new LinkedHashMap<>();
        // The LinkedHashMap keeps insertion order, so parameters appear in the output exactly in
        // the order they are put here.
        params.put(Constants.identity("version_name"), sdkVersion);
        params.put(Constants.identity("version_code"), DeviceInfo.getVersionCode(context) + "");
        params.put(Constants.identity("channel_name"), channel);
        params.put(Constants.identity("box_pkg_name"), DeviceInfo.getPackageName());
        params.put(Constants.identity("network_type"), DeviceInfo.getNetworkType());
        params.put(Constants.identity("et"), et);
        params.put(Constants.identity("nonce_str"), nonceStr);
        // The signature is computed by the controller from the context, an empty string, et and
        // the nonce. Because et and the nonce change on every call, the signature must be made
        // here and not cached.
        params.put(Constants.identity("ngister"), controller.sign(context, "", et, nonceStr));
        params.put(Constants.identity("sign_type"), String.valueOf(3));
        params.put(Constants.identity("platform"),"android");
        params.put(Constants.identity("android_id"),DeviceInfo.getAndroidId());
        params.put(Constants.identity("device_id"),DeviceInfo.getDeviceId());
        params.put(Constants.identity("country"),DeviceInfo.getCountry());
        params.put(Constants.identity("local_country"),DeviceInfo.getRealCountry());
        params.put(Constants.identity("oaid"),DeviceInfo.getAdvertisingIdOrEmpty());
        params.put(Constants.identity("os_version"),DeviceInfo.getOsVersion());
        params.put(Constants.identity("ad_version_name"),com.zalvaza.ads.AdSdk.getInstance().getVersionName());
        params.put(Constants.identity("phone_model"),DeviceInfo.getModel());
        params.put(Constants.identity("phone_brand"),DeviceInfo.getBrand());

        // 拼接为 query string
        StringBuilder queryBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // An '&' goes before every entry except the first. Two entries a and b give "a=1&b=2".
            if (queryBuilder.length() > 0) queryBuilder.append('&');
            try {
                // Keys and values are each encoded as UTF-8. For example, a value containing a
                // space or '&' is escaped, so it cannot split the string into extra pairs.
                queryBuilder.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                // If it did, the entry would be skipped after its '&' was already added.
                e.printStackTrace();
            }
        }

        return queryBuilder.toString();
    }

}
