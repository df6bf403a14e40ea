package j.drama.play.jowosdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Alroro.AesUtil;
import Alroro.HttpManager;
import Alroro.PreferenceStore;
import Alroro.SdkCore;
import Alroro.SettingsWriter;
import Alroro.ShortVideoDatabase;

import android.database.Cursor;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import drama.DramaDetailViewFactory;
import drama.JowoSdkManager;

import dramaserver.CatalogueServer;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.InitResponse;
import j.drama.play.jowosdk.entity.response.TagListResponse;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The catalogue jobs as the app joins them: BaseApplication starts the SDK against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class JOWOSdkTest {
    private static CatalogueServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        reset();
        server = CatalogueServer.start("stubs/dramaserver/catalogue.json");
        System.setProperty("keyvault.P", server.baseUrl());
        System.setProperty("keyvault.S", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("keyvault.P");
        System.clearProperty("keyvault.S");
    }

    /** The SDK keeps process-wide state; each test's app starts it afresh. */
    @After
    public void resetSdk() {
        reset();
    }

    private static void reset() {
        JowoSdkManager.initialized = false;
        SdkCore.instance = null;
        HttpManager.instance = null;
        PreferenceStore.CACHE.clear();
        if (ShortVideoDatabase.instance != null) {
            ShortVideoDatabase.instance.close();
            ShortVideoDatabase.instance = null;
        }
    }

    @Test
    public void appStartInitializesSdkAndTakesDomainConfig() {
        started();
        assertTrue(JOWOSdk.isInitSuccess());
        assertTrue(SdkCore.getInstance().userId.startsWith("u"));
        assertEquals(server.baseUrl(), PreferenceStore.getInstance().getString("base", ""));
        assertEquals(Collections.singletonList("SdkUser/saveUserVideoLogs"), SdkCore.getInstance().trustedHosts);
    }

    @Test
    public void initIsRefusedToAnotherPackage() {
        started();
        System.setProperty("keyvault.package", "com.other.app");
        try {
            Result<InitResponse> result = await(cb -> JOWOSdk.init(RuntimeEnvironment.getApplication(),
                    new JOWOSdk.Config.Builder().setAppId("jw20481")
                            .setAppSecret("679795FF9040C84AE99CB2BB09DDCDC9").build(), cb));
            assertEquals(5000, result.getCode());
            assertTrue(!JOWOSdk.isInitSuccess());
        } finally {
            System.clearProperty("keyvault.package");
        }
    }

    @Test
    public void initWithoutSecretIsRefusedWith1001() {
        Result<InitResponse> result = await(cb -> JOWOSdk.init(RuntimeEnvironment.getApplication(),
                new JOWOSdk.Config.Builder().setAppId("jw20481").build(), cb));
        assertEquals(1001, result.getCode());
    }

    @Test
    public void nonAsciiTextEncryptsAndDecryptsBack() throws Exception {
        String key = "0123456789abcdef";
        String iv = "fedcba9876543210";
        assertEquals("héllo", AesUtil.decrypt(AesUtil.encrypt("héllo", key, iv), key, iv));
    }

    @Test
    public void callBeforeInitIsRefused() {
        Result<PageResult<List<DramaInfo>>> result = await(cb -> JOWOSdk.requestFeedListByBlockId(1, 10, 6, cb));
        assertEquals(1000, result.getCode());
        started();
    }

    @Test
    public void dramaDetailGivesTheEpisodeToPlay() {
        started();
        Result<DramaPlay> result = await(cb -> JOWOSdk.requestDramaDetail(101, 2, cb));
        assertEquals(0, result.getCode());
        DramaPlay play = result.getData();
        assertEquals("5576678021001012", play.getFileId());
        assertTrue(play.getPlayerSign().matches("[0-9a-f]{32}"));
        assertEquals("covers/101.jpg", play.getCover());
        assertEquals(2, play.getDramaNum());
        assertEquals(3, play.getDramaCount());
    }

    @Test
    public void serverErrorCodeReachesCaller() {
        started();
        Result<DramaPlay> result = await(cb -> JOWOSdk.requestDramaDetail(999, 1, cb));
        assertEquals(4004, result.getCode());
        assertEquals("drama not found", result.getMessage());
    }

    @Test
    public void episodesAreServedFromTheCacheOnceFetched() {
        started();
        int lists = server.hits("SdkVideoCenter/getVideoDramaList");
        assertEquals(0, await((Consumer<Callback<DramaPlay>>) cb -> JOWOSdk.requestDramaDetail(102, 3, cb)).getCode());
        waitFor(() -> server.hits("SdkVideoCenter/getVideoDramaList") > lists && cachedEpisodes(102) == 3);
        int fetched = server.hits("SdkVideoCenter/getVideoDramaInfo");

        Result<DramaPlay> again = await(cb -> JOWOSdk.requestDramaDetail(102, 3, cb));
        assertEquals("5576678021001023", again.getData().getFileId());
        // without an episode number the last played one comes back
        Result<DramaPlay> last = await(cb -> JOWOSdk.requestDramaDetail(102, 0, cb));
        assertEquals(3, last.getData().getDramaNum());
        assertEquals(fetched, server.hits("SdkVideoCenter/getVideoDramaInfo"));
    }

    @Test
    public void feedByVidListKeepsTheOrderAsked() {
        started();
        Result<PageResult<List<DramaInfo>>> result =
                await(cb -> JOWOSdk.requestFeedListByVidList(new ArrayList<>(Arrays.asList(104, 101)), cb));
        assertEquals(Arrays.asList(104, 101), vids(result));
        assertEquals("Return of the King", result.getData().getList().get(0).getName());
    }

    @Test
    public void feedByBlockIdPages() {
        started();
        Result<PageResult<List<DramaInfo>>> first = await(cb -> JOWOSdk.requestFeedListByBlockId(1, 3, 6, cb));
        assertEquals(Arrays.asList(101, 102, 103), vids(first));
        assertEquals(4, first.getData().getTotalCount());
        assertTrue(first.getData().isHasNext());
        Result<PageResult<List<DramaInfo>>> second = await(cb -> JOWOSdk.requestFeedListByBlockId(2, 3, 6, cb));
        assertEquals(Collections.singletonList(104), vids(second));
        assertTrue(!second.getData().isHasNext());
        assertEquals("Revenge", second.getData().getList().get(0).getTagInfos().get(0).getTagName());
    }

    @Test
    public void searchMatchesNameAndTag() {
        started();
        assertEquals(Collections.singletonList(101),
                vids(await(cb -> JOWOSdk.searchFeedList("heir", 1, 0, 0, 1, 10, cb))));
        assertEquals(Arrays.asList(102, 104), vids(await(cb -> JOWOSdk.searchFeedList("", 1, 2, 0, 1, 10, cb))));
    }

    @Test
    public void contentLanguageNarrowsFeedsAndTags() {
        started();
        JOWOSdk.setContentLanguage("es");
        assertEquals(Collections.singletonList(103), vids(await(cb -> JOWOSdk.requestFeedListByBlockId(1, 10, 6, cb))));
        Result<TagListResponse> tags = await(JOWOSdk::requestTagList);
        assertEquals(1, tags.getData().getList().size());
        assertEquals("es", PreferenceStore.getInstance().getString("ld", ""));
    }

    @Test
    public void tagListHasEveryTag() {
        started();
        Result<TagListResponse> tags = await(JOWOSdk::requestTagList);
        assertEquals(0, tags.getCode());
        assertEquals(4, tags.getData().getList().size());
        assertEquals("Venganza", tags.getData().getList().get(3).getTagName());
    }

    @Test
    public void readProgressShowsInWatchHistory() {
        started();
        JOWOSdk.requestReadProgress(104, 2);
        waitFor(() -> server.hits("SdkUser/saveVideoProgress") == 1);
        Result<PageResult<List<DramaInfo>>> history = await(cb -> JOWOSdk.requestWatchHistory(1, 10, cb));
        assertEquals(104, history.getData().getList().get(0).getVid());
        assertEquals(2, history.getData().getList().get(0).getDramaNum());
        JOWOSdk.requestReadProgress(104, 1);
        waitFor(() -> server.hits("SdkUser/saveVideoProgress") == 2);
        history = await(cb -> JOWOSdk.requestWatchHistory(1, 10, cb));
        assertEquals(1, history.getData().getList().get(0).getDramaNum());
    }

    @Test
    public void bodyThatIsNotJsonGives1002() throws Exception {
        started();
        HttpServer html = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        html.createContext("/", exchange -> {
            byte[] page = "<html>maintenance</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        html.start();
        try {
            SettingsWriter.saveString("base", "http://127.0.0.1:" + html.getAddress().getPort() + "/");
            Result<PageResult<List<DramaInfo>>> result = await(cb -> JOWOSdk.requestFeedListByBlockId(1, 10, 6, cb));
            assertEquals(1002, result.getCode());
        } finally {
            html.stop(0);
        }
    }

    @Test
    public void playerViewPlaysAnEpisode() {
        started();
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlatformViewsController().getRegistry().registerViewFactory("jowo_player",
                new DramaDetailViewFactory(engine.getDartExecutor().getBinaryMessenger()));
        List<Object> events = new ArrayList<>();
        engine.getDartExecutor().setDartListener(
                (channel, call, result) -> events.add(((Map<?, ?>) call.arguments).get("event")));
        Map<String, Object> args = new HashMap<>();
        args.put("jowoVid", 101);
        args.put("dramaNum", 1);
        engine.getPlatformViewsController().createView("jowo_player", 7, args);

        waitFor(() -> events.contains("onProgress"));
        assertEquals(Arrays.asList("onFirstFrame", "onPlay", "onProgress"), events.subList(0, 3));
        AtomicReference<Object> paused = new AtomicReference<>();
        MethodCall pause = new MethodCall("pause", null);
        engine.getDartExecutor().send("com.weltetra.drama/jowo_player_7", pause, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                paused.set(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                paused.set(errorCode);
            }

            @Override
            public void notImplemented() {
                paused.set("notImplemented");
            }
        });
        assertEquals(true, paused.get());
    }

    private static void started() {
        waitFor(() -> JowoSdkManager.isInitialized() && !SdkCore.getInstance().trustedHosts.isEmpty());
    }

    private static <T> Result<T> await(Consumer<Callback<T>> request) {
        AtomicReference<Result<T>> result = new AtomicReference<>();
        request.accept(result::set);
        waitFor(() -> result.get() != null);
        return result.get();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<Integer> vids(Result<PageResult<List<DramaInfo>>> result) {
        assertEquals(result.getMessage(), 0, result.getCode());
        List<Integer> vids = new ArrayList<>();
        for (DramaInfo info : result.getData().getList()) {
            vids.add(info.getVid());
        }
        return vids;
    }

    private static int cachedEpisodes(int vid) {
        ShortVideoDatabase database = ShortVideoDatabase.getInstance(SdkCore.appContext);
        synchronized (database) {
            try (Cursor cursor = database.getReadableDatabase().rawQuery(
                    "select count(*) from videoplay where vid = ?", new String[] {String.valueOf(vid)})) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        }
    }
}
