/*
 * Static entry points for a short-drama video service: each request method checks initialization
 * where required, builds a JSON body, posts it to a path under BaseUrlProvider's base URL, and
 * hands the response to a handler that calls the caller's Callback. Shared state is the SdkCore
 * singleton: init fills it, isInitSuccess reads it, and setContentLanguage writes the language
 * that most request bodies then carry. Feed methods also pass the DramaManager instance to
 * their handlers. init must succeed before the gated methods; otherwise checkInit stops them
 * before anything is sent.
 */
package j.drama.play.jowosdk.sdk;

import Alroro.BaseUrlProvider;
import Alroro.BlockInfoHandler;
import Alroro.DramaListCallback;
import Alroro.DramaManager;
import Alroro.JsonPostRequest;
import Alroro.NoOpResponseHandler;
import Alroro.PagedRequestHandler;
import Alroro.RequestCall;
import Alroro.ResponseUtils;
import Alroro.SdkCore;
import Alroro.SettingsWriter;
import Alroro.SimpleRequestHandler;
import Alroro.TagListCallback;
import Alroro.VideoCacheManager;

import android.app.Application;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.BlockInfoResponse;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.InitResponse;
import j.drama.play.jowosdk.entity.response.TagListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK主类，使用该SDK先调用 {@link #init(Application, Config, Callback)}, 成功后调用 {@link #requestBlockList(Callback)}
 * 获取首页板块列表，获取到剧集列表页 id后，通过{@link #requestFeedListByBlockId(int, int, int, Callback)}请求更多视频。
 * <p>
 * 该页面 也可以根据视频 id 请求视频列表 {@link #requestFeedListByVidList(ArrayList, Callback)}
 * <p>
 * 通过关键字搜索视频{@link #searchFeedList(String, int, int, int, int, int, Callback)}
 * <p>
 * 通过标签获取视频 {@link #requestTagList(Callback)} 方法获取全部标签，
 * 通过 {@link #requestFeedListByTagIds(int, int, ArrayList, Callback)} 方法通过标签获取视频
 * @see #init(Application, Config, Callback)
 * @see #requestBlockList(Callback)
 * @see #requestFeedListByBlockId(int, int, int, Callback)
 * @see #requestFeedListByVidList(ArrayList, Callback)
 * @see #searchFeedList(String, int, int, int, int, int, Callback)
 * @see #requestTagList(Callback)
 * @see #requestFeedListByTagIds(int, int, ArrayList, Callback)
 * @see #requestDramaDetail(int, int, Callback)
 * @see #requestReadProgress(int, int)
 */
public class JOWOSdk {

    /**
     * Immutable settings read once by init; they can only be made through Builder, which the
     * private constructor enforces.
     */
    public static class Config {

        private String appId;
        private boolean debug;
        private String androidId;
        private String appSecret;

        /**
         * Copies the builder's fields, so later builder setter calls do not change a Config that
         * was already built.
         */
        private Config(Builder builder) {
            appId = builder.appId;
            debug = builder.debug;
            androidId = builder.androidId;
            appSecret = builder.appSecret;
        }

        public String getAndroidId() {
            return androidId;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public boolean isDebug() {
            return debug;
        }

        /**
         * Both setAndroidId and setAppUserId write the same androidId field, so the last call
         * wins; for example setAndroidId("a").setAppUserId("b") builds a Config whose
         * getAndroidId() returns "b".
         */
        public static class Builder {

            private String appId;
            private boolean debug;
            private String androidId;
            private String appSecret;

            /**
             * 构建sdk config
             *
             * @return config
             */
            public Config build() {
                // Nothing is checked here; a missing appId or appSecret passes through and is only
                // handled later by init and SdkCore.
                return new Config(this);
            }

            public String getAppSecret() {
                return appSecret;
            }

            @Deprecated
            public Builder setAndroidId(String androidId) {
                this.androidId = androidId;
                return this;
            }

            /**
             * 应用ID
             *
             * @param appId id
             * @return builder
             */
            public Builder setAppId(String appId) {
                this.appId = appId;
                return this;
            }

            /**
             * 应用密钥
             *
             * @param appSecret appSecret
             * @return builder
             */
            public Builder setAppSecret(String appSecret) {
                this.appSecret = appSecret;
                return this;
            }

            /**
             * 用户ID
             *
             * @param appUserId id
             * @return builder
             */
            public Builder setAppUserId(String appUserId) {
                // Stored as androidId, which init sends to SdkCore as params.androidId.
                this.androidId = appUserId;
                return this;
            }

            public Builder setDebug(boolean debug) {
                this.debug = debug;
                return this;
            }
        }
    }

    /**
     * 清除剧集缓存
     */
    public static void clearDramaCache() {
        // Affects only the drama cache; the SdkCore state set by init and the stored language stay
        // as they are.
        VideoCacheManager.clearVideoInfoInBackground();
    }

    /**
     * 初始化
     *
     * @param app      应用Application上下文
     * @param config   配置参数
     * @param callback 初始化结果
     */
    public static void init(Application app, Config config, Callback<InitResponse> callback) {
        // Config is checked before app, so if both are null the callback gets "config is null";
        // either failure returns code 1001 at once and never calls SdkCore.init.
        if (config == null) {
            callback.result(new Result<>(1001, "config is null"));
            return;
        }
        if (app == null) {
            callback.result(new Result<>(1001, "application is null"));
            return;
        }
        // Only appId, debug and androidId go into Alroro.Config; the secret goes to SdkCore.init
        // as its own argument.
        Alroro.Config params = new Alroro.Config();
        params.appId = config.getAppId();
        params.debug = config.isDebug();
        params.androidId = config.getAndroidId();
        // Upper-casing with Locale.ROOT gives the same secret on every device, whatever its
        // default locale (the Turkish dotted and dotless i would otherwise change the result); a
        // missing secret is passed on as null, and callback is passed through, so SdkCore reports
        // the outcome.
        SdkCore.init(app, config.getAppSecret() == null ? null : config.getAppSecret().toUpperCase(Locale.ROOT), params, callback);
    }

    /**
     * 是否初始化成功
     *
     * @return 初始化结果
     */
    public static boolean isInitSuccess() {
        // Reads the initialized flag directly, so it returns false while an init call is still
        // running.
        return SdkCore.getInstance().initialized;
    }

    /**
     * 首页板块列表
     *
     * @param callback 结果回调
     */
    public static void requestBlockList(Callback<BlockInfoResponse> callback) {
        // checkInitialized takes the callback, so when it returns false it is the only thing that can
        // tell the caller; this method sends nothing in that case.
        if (!SdkCore.getInstance().checkInitialized(callback)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // An unset or empty language is sent as "" rather than left out, so the key is always
            // present in the body.
            object.put("language",
                    !ResponseUtils.isNullOrEmpty(SdkCore.getInstance().getLocale())
                    ? SdkCore.getInstance().getLocale() : "");
        } catch (Exception e) {}
        // Every method joins a fixed path to BaseUrlProvider.getBaseUrl(), so the base URL is
        // expected to end with a slash.
        String url = BaseUrlProvider.getBaseUrl() + "SdkVideoCenter/getVideoBlock";
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        String body = object.toString();
        JsonPostRequest request = new JsonPostRequest(url, body, type);
        // The response goes to BlockInfoHandler, which holds the caller's callback; this method
        // returns before any result is delivered.
        new RequestCall(request).enqueue(new BlockInfoHandler(callback));
    }

    /**
     * 请求剧集详情
     *
     * @param vid      剧集id
     * @param dramaNum 集数
     * @param callback 详情结果
     */
    public static void requestDramaDetail(int vid, int dramaNum, Callback<DramaPlay> callback) {
        // Goes through DramaManager.getDramaList instead of building a request here, so
        // caching and fetching for a single episode happen in that manager.
        if (!SdkCore.getInstance().checkInitialized(callback)) {
            return;
        }
        ((DramaManager) DramaManager.getInstance()).getDramaList(vid, dramaNum, callback);
    }

    /**
     * 根据板块分页获取剧集
     *
     * @param page     页数
     * @param pageSize 每页数量
     * @param blockId  板块id
     * @param callback 结果回调
     */
    public static void requestFeedListByBlockId(int page, int pageSize, int blockId, Callback<PageResult<List<DramaInfo>>> callback) {
        if (!SdkCore.getInstance().checkInitialized(callback)) {
            return;
        }
        DramaManager manager = (DramaManager) DramaManager.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            object.put("blockId", blockId);
            object.put("pageSize", pageSize);
            // If a put throws, the catch swallows it and the request is still sent with only the
            // keys added before the failure.
            object.put("language",
                    !ResponseUtils.isNullOrEmpty(SdkCore.getInstance().getLocale())
                    ? SdkCore.getInstance().getLocale() : "");
        } catch (JSONException e) {}
        String url = BaseUrlProvider.getBaseUrl() + "SdkVideoCenter/getVideoList";
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        String body = object.toString();
        JsonPostRequest request = new JsonPostRequest(url, body, type);
        // page and pageSize go to the handler as well as into the body, so the handler has them
        // when the response comes back.
        new RequestCall(request).enqueue(new PagedRequestHandler(manager, callback, page, pageSize));
    }

    /**
     * 根据标签Ids获取视频列表
     *
     * @param page     页数
     * @param pageSize 页数数量
     * @param tagList  标签列表
     * @param callback 结果回调
     */
    public static void requestFeedListByTagIds(int page, int pageSize, ArrayList<Integer> tagList, Callback<PageResult<List<DramaInfo>>> callback) {
        if (!SdkCore.getInstance().checkInitialized(callback)) {
            return;
        }
        DramaManager manager = (DramaManager) DramaManager.getInstance();
        JSONObject object = new JSONObject();
        try {
            // 标签id以逗号拼接
            StringBuilder builder = new StringBuilder();
            // Joins ids in list order with no spaces, for example [3, 7, 12] gives "3,7,12"; an
            // empty list gives "". A null list throws inside the try, the catch absorbs it, and
            // the body is sent with none of its keys.
            for (int i = 0; i < tagList.size(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(tagList.get(i));
            }
            // Language, page and pageSize are put after the join, so a failure while joining also
            // leaves them out of the body.
            object.put("language",
                    !ResponseUtils.isNullOrEmpty(SdkCore.getInstance().getLocale())
                    ? SdkCore.getInstance().getLocale() : "");
            object.put("page", page);
            object.put("pageSize", pageSize);
            object.put("tagId", builder.toString());
        } catch (Exception e) {}
        String url = BaseUrlProvider.getBaseUrl() + "SdkVideoCenter/videoTagsSearch";
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        String body = object.toString();
        JsonPostRequest request = new JsonPostRequest(url, body, type);
        // Uses the same PagedRequestHandler as block feeds, with the same callback type.
        new RequestCall(request).enqueue(new PagedRequestHandler(manager, callback, page, pageSize));
    }

    /**
     * 根据剧集id列表获取视频列表
     *
     * @param vids     剧集id列表
     * @param callback 结果回调
     */
    public static void requestFeedListByVidList(ArrayList<Integer> vids, Callback<PageResult<List<DramaInfo>>> callback) {
        if (!SdkCore.getInstance().checkInitialized(callback)) {
            return;
        }
        DramaManager manager = (DramaManager) DramaManager.getInstance();
        JSONObject object = new JSONObject();
        try {
            // 剧集id以逗号拼接
            StringBuilder builder = new StringBuilder();
            // Same joining as for tag ids: [5, 9] becomes "5,9", and the string is sent under the
            // single key "vid".
            for (int i = 0; i < vids.size(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(vids.get(i));
            }
            object.put("language",
                    !ResponseUtils.isNullOrEmpty(SdkCore.getInstance().getLocale())
                    ? SdkCore.getInstance().getLocale() : "");
            object.put("vid", builder.toString());
        } catch (Exception e) {}
        String url = BaseUrlProvider.getBaseUrl() + "SdkVideoCenter/videoIdSearch";
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        String body = object.toString();
        JsonPostRequest request = new JsonPostRequest(url, body, type);
        // SimpleRequestHandler gets no page or pageSize, because this request sends none; the whole
        // list is requested in one call.
        new RequestCall(request).enqueue(new SimpleRequestHandler(manager, callback));
    }

    /**
     * 上报观看进度
     *
     * @param vid      剧集id
     * @param dramaNum 集数
     */
    public static void requestReadProgress(int vid, int dramaNum) {
        // No checkInit here and no callback: the request is enqueued whatever the init state, and
        // NoOpResponseHandler is given nothing to report back to the caller.
        JSONObject object = new JSONObject();
        try {
            object.put("vid", vid);
            // Values above 1 are sent as a JSON number, while the other branch sends a string, so
            // the type of the dramaNum field depends on the input.
            if (dramaNum > 1) {
                object.put("dramaNum", dramaNum);
            } else {
                // 集数不大于1时上报第一集 "1"
                object.put("dramaNum", "1");
            }
        } catch (JSONException e) {}
        String url = BaseUrlProvider.getBaseUrl() + "SdkUser/saveVideoProgress";
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        String body = object.toString();
        JsonPostRequest request = new JsonPostRequest(url, body, type);
        new RequestCall(request).enqueue(new NoOpResponseHandler());
    }

    /**
     * 获取全部标签
     *
     * @param callback 结果回调
     */
    public static void requestTagList(Callback<TagListResponse> callback) {
        // No init check gates this request; the body carries only the language, taken from
        // SdkCore as in the other methods.
        JSONObject object = new JSONObject();
        try {
            object.put("language",
                    !ResponseUtils.isNullOrEmpty(SdkCore.getInstance().getLocale())
                    ? SdkCore.getInstance().getLocale() : "");
        } catch (Exception e) {}
        String url = BaseUrlProvider.getBaseUrl() + "SdkVideoCenter/getTagsList";
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        String body = object.toString();
        JsonPostRequest request = new JsonPostRequest(url, body, type);
        new RequestCall(request).enqueue(new TagListCallback(callback));
    }

    /**
     * 分页获取看过的视频
     *
     * @param page     页数
     * @param pageSize 每页数量
     * @param callback 结果回调
     */
    public static void requestWatchHistory(int page, int pageSize, Callback<PageResult<List<DramaInfo>>> callback) {
        if (!SdkCore.getInstance().checkInitialized(callback)) {
            return;
        }
        // The body has only paging fields and no language key, unlike the other list requests.
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {}
        String url = BaseUrlProvider.getBaseUrl() + "SdkUser/getVideoHistory";
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        String body = object.toString();
        JsonPostRequest request = new JsonPostRequest(url, body, type);
        // The handler takes page and pageSize first and callback last, an argument order different
        // from the feed handlers.
        new RequestCall(request).enqueue(new DramaListCallback(page, pageSize, callback));
    }

    /**
     * 关键字搜索
     *
     * @param name       关键词
     * @param sort       排序
     * @param tagSearch  标签搜索
     * @param langSearch 语言搜索
     * @param page       页数
     * @param pageSize   每页数量
     * @param callback   结果回调
     */
    public static void searchFeedList(String name, int sort, int tagSearch, int langSearch, int page, int pageSize, Callback<PageResult<List<DramaInfo>>> callback) {
        // Also sent without a checkInit call; the manager is still fetched and given to
        // PagedRequestHandler.
        DramaManager manager = (DramaManager) DramaManager.getInstance();
        JSONObject object = new JSONObject();
        try {
            // name is put as given; a null name leaves the "name" key out of the body, because
            // JSONObject.put with a null value removes the key.
            object.put("name", name);
            object.put("sort", sort);
            object.put("tagSearch", tagSearch);
            object.put("langSearch", langSearch);
            object.put("page", page);
            object.put("pageSize", pageSize);
            object.put("language",
                    !ResponseUtils.isNullOrEmpty(SdkCore.getInstance().getLocale())
                    ? SdkCore.getInstance().getLocale() : "");
        } catch (Exception e) {}
        String url = BaseUrlProvider.getBaseUrl() + "SdkVideoCenter/videoSearch";
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        String body = object.toString();
        JsonPostRequest request = new JsonPostRequest(url, body, type);
        new RequestCall(request).enqueue(new PagedRequestHandler(manager, callback, page, pageSize));
    }

    /**
     * 设置内容语言
     *
     * @param language 语言参数
     */
    public static void setContentLanguage(String language) {
        // Changes the language read by every later request that sends one, including requests made
        // right after this call.
        SdkCore.getInstance().locale = language;
        // Also writes the value to SettingsWriter under "ld", so it is kept beyond this in-memory
        // field.
        SettingsWriter.saveString("ld", language);
    }

    /**
     * Returns a fixed string; it does not come from any build or server data.
     */
    public static String getSDKVersion() {
        return "1.0.11";
    }

}
