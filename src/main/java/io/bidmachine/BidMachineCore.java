/*
 * Keeps process-wide SDK state in one lazily created instance and drives initialization, then
 * applies the server's init response. initialize checks its inputs, queues the callback, claims
 * the initializing flag, wires session, context and user-agent services, and schedules performInit
 * on a serial task. performInit loads device, config and install data, starts ad network setup,
 * releases the queued callbacks and only then sends the init request. The request manager answers
 * through ResponseListener, whose paths feed applyInitConfig, which updates in-memory settings on
 * the calling thread and defers storage writes to applyInitResponse. The remaining getters hand
 * the shared parameter objects to request building.
 */
package io.bidmachine;

import mraid.MraidConfig;

import request.PostInitTask;
import request.RestrictionModeMapper;
import request.SessionInfo;
import request.SessionRequest;
import request.RequestBuilder;
import request.DeviceInfoLoader;

import useragent.UserAgentSource;

import logformat.TaggedLogger;

import loglevel.LogLevel;

import events.EventConfig;
import events.EventTracker;

import utils.Logger;
import utils.TaskRunner;

import support.ContextHolder;
import support.EventMapper;
import support.ExtrasReader;

import http.UserAgentRegistry;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.iab.vast.VastCacheQueue;
import io.bidmachine.internal.RestrictionMode;
import io.bidmachine.protobuf.AdCachePlacementControl;
import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BidMachineCore {

    /**
     * Read once into a local in getInstance; being volatile lets the double-checked locking there
     * publish a fully built instance to other threads.
     */
    public static volatile BidMachineCore sInstance;
    /**
     * Process-wide guard: only the first initializeOnce call gets past its compareAndSet, so core
     * and storage setup are scheduled at most once however often initialize runs.
     */
    public static final AtomicBoolean sInitStarted = new AtomicBoolean(false);

    /**
     * Created by initialize just before performInit is scheduled, so performInit can rely on it
     * being set; null before the first successful initialize.
     */
    @Nullable
    public InitRequestManager requestManager;
    @NonNull
    public final Set<InitializationCallback> initCallbacks = new CopyOnWriteArraySet<>();
    @NonNull
    public final AtomicBoolean initializing = new AtomicBoolean(false);
    @NonNull
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    @NonNull
    public final InitRequestManager.Listener responseListener = new ResponseListener();

    @NonNull
    public final EventConfig eventConfig = new EventConfig();
    @NonNull
    public final EventTracker eventTracker = new DefaultEventTracker(eventConfig);
    @NonNull
    public final RequestBuilder requestBuilder = new RequestBuilder();
    @NonNull
    public final PriceFloorParams priceFloorParams = new PriceFloorParams().addPriceFloor(UUID.randomUUID().toString(), 0.01d);
    @NonNull
    public final AppParams appParams = new AppParams(new AppInfoSource());
    @NonNull
    public final DeviceParams deviceParams = new DeviceParams(new DeviceConnectionParams());
    @NonNull
    public final StatsCollector statsCollector = new StatsCollector();
    @NonNull
    public final NetworkBootstrap networkBootstrap = new DefaultNetworkBootstrap();
    @NonNull
    public final Map eventsByType = new EnumMap<>(TrackEventType.class);
    @NonNull
    public final List<AdRequest.AdRequestListener> adRequestListeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final InitConfig initConfig = new InitConfig();
    @NonNull
    public final SessionInfo sessionInfo = new SessionInfo();
    @NonNull
    public final StorageHelper storageHelper = new StorageHelper();
    @NonNull
    public final BidMachineAssetCacheInitializer assetCacheInitializer = new BidMachineAssetCacheInitializer();
    @NonNull
    public final InstallInfoProvider installInfoProvider = new InstallInfoProvider();
    @Nullable
    public Context appContext;
    @Nullable
    public String sourceId;
    @Nullable
    public Publisher publisher;
    @Nullable
    public TargetingParams targetingParams = new TargetingParams();
    @NonNull
    public CustomParams customParams = new CustomParams();
    /**
     * Both stay 0 until an init response has been applied.
     */
    public int adRequestTmax = 0;
    public int adNetworksLoadingTimeout = 0;
    public boolean testMode;
    /**
     * 0 means not yet loaded, so a stored value of 0 is read from PrefsStorage again on every
     * call.
     */
    public long cachedInstallTime = 0;
    public long cachedSessionTime = 0;

    static {
        // Runs when the class loads; formatMessage calls getInstance, so logging can create the
        // singleton.
        Logger.setLogger(new TaggedLogger("BidMachineLog") {
            @Override
            public String formatMessage(Object origin, String message, LogLevel severity, Throwable throwable) {
                String base = super.formatMessage(origin, message, severity, throwable);
                // Example: with test mode on, a formatted line "x" is returned as "(TEST MODE) x".
                return BidMachineCore.getInstance().isTestMode() ? "(TEST MODE) " + base : base;
            }
        });
    }

    /**
     * Null is ignored; onInitialized runs later through TaskRunner.post rather than inside the
     * caller's stack.
     */
    public static void notifyCallback(@Nullable final InitializationCallback callback) {
        if (callback == null) {
            return;
        }
        TaskRunner.post(callback::onInitialized);
    }

    @NonNull
    public static BidMachineCore getInstance() {
        BidMachineCore result = sInstance;
        if (result == null) {
            synchronized (BidMachineCore.class) {
                result = sInstance;
                if (result == null) {
                    result = new BidMachineCore();
                    sInstance = result;
                }
            }
        }
        return result;
    }

    public static void initCore(@NonNull Context context) {
        CoreInitializer.init(context);
    }

    public static void initStorage(@NonNull Context context) {
        StorageHelper.init(context);
    }

    /**
     * The two setup tasks are submitted separately, so nothing here orders core setup before
     * storage setup.
     */
    public static void initializeOnce(@NonNull final Context context) {
        if (!sInitStarted.compareAndSet(false, true)) return;

        TaskRunner.execute(() -> initCore(context));
        TaskRunner.execute(() -> initStorage(context));
    }

    @NonNull
    public PriceFloorParams getPriceFloorParams() {
        return priceFloorParams;
    }

    public void setPublisher(@Nullable Publisher publisher) {
        this.publisher = publisher;
    }

    public boolean isInitializedOrInitializing() {
        return isInitializing() || isInitialized();
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public boolean isTestMode() {
        return testMode;
    }

    /**
     * Same caching rule as getInstallTime: a stored 0 is never cached.
     */
    public long getSessionTime(@Nullable Context context) {
        if (cachedSessionTime != 0) {
            return cachedSessionTime;
        }
        cachedSessionTime = PrefsStorage.getSessionTime(context);
        return cachedSessionTime;
    }

    @Nullable
    public String getConfigKey() {
        return initConfig.getKey();
    }

    @NonNull
    public SessionRequest createRequest(RestrictionMode mode) {
        return requestBuilder.build(SessionManager.get().getSessionId(), mode);
    }

    @NonNull
    public StatsCollector getStatsCollector() {
        return statsCollector;
    }

    @NonNull
    public DeviceParams getDeviceParams() {
        return deviceParams;
    }

    @Nullable
    public Context getAppContext() {
        return appContext;
    }

    @Nullable
    public TargetingParams getTargetingParams() {
        return targetingParams;
    }

    public void setTargetingParams(@Nullable TargetingParams targetingParams) {
        this.targetingParams = targetingParams != null
                ? targetingParams
                : new TargetingParams();
    }

    @NonNull
    public InitializationParams getInitializationParams() {
        // Always builds with STRICT, not the restriction mode saved in PrefsStorage.
        SessionRequest request = createRequest(RestrictionMode.STRICT);
        return new DefaultInitializationParams(
                targetingParams,
                request.getData()
        );
    }

    @NonNull
    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public final void resetStorage(@NonNull Context context) {
        PrefsStorage.reset(context, null);
    }

    public long getInstallTime(@Nullable Context context) {
        if (cachedInstallTime != 0) {
            return cachedInstallTime;
        }
        cachedInstallTime = PrefsStorage.getInstallTime(context);
        return cachedInstallTime;
    }

    public void applyInitConfig(@NonNull String sessionId, @NonNull InitResponse initResponse, @Nullable String token) {
        // Everything up to the restriction-mode mapping updates memory on the calling thread;
        // storage writes are deferred to applyInitResponse.
        UrlProvider.setAuctionUrlFromInit(initResponse.getEndpoint());

        // Cleared before filling so event types missing from this response drop their old lists.
        eventsByType.clear();
        EventMapper.fill(eventsByType, initResponse.getEventList());
        eventConfig.update(initResponse.getEventConfiguration());

        SessionManager.get().setSessionResetAfter(initResponse.getSessionResetAfter());

        adRequestTmax = initResponse.getAdRequestTmax();
        adNetworksLoadingTimeout = initResponse.getAdNetworksLoadingTimeout();
        ShowPolicy.setShowWithoutInternet(initResponse.getShowWithoutInternet());

        TokenConfigStore.update(initResponse.getTokenConfigurationsList());

        // Ad Cache settings
        Map<String, AdCachePlacementControl> adCachePlacementControlMap = initResponse.getAdCachePlacementControlMap();
        // The video cache queue is sized from the interstitial and rewarded placement limits.
        if (adCachePlacementControlMap != null) {
            AdCacheSettings.update(adCachePlacementControlMap);
            // Calculate Video Ads queue size
            int cacheSize = 0;
            AdCachePlacementControl adCachePlacementControl;
            adCachePlacementControl = adCachePlacementControlMap.get(AdsType.Interstitial.getName());
            if (adCachePlacementControl != null) {
                cacheSize += adCachePlacementControl.getMaxCacheSize();
            }
            adCachePlacementControl = adCachePlacementControlMap.get(AdsType.Rewarded.getName());
            if (adCachePlacementControl != null) {
                cacheSize += adCachePlacementControl.getMaxCacheSize();
            }
            // Capacity changes only above 5: interstitial 3 plus rewarded 4 gives 7 and sets
            // capacity 7, while 2 plus 3 gives 5 and leaves the queue as it was.
            if (cacheSize > 5) {
                VastCacheQueue.setCapacity(cacheSize);
            }
        }

        // Extra
        MraidConfig.mraidJs = ExtrasReader.getString(initResponse.getExtras().getInternal(), "mraid_js");

        // Mapped before handing off, so the background task works with a fixed value.
        final RestrictionMode restrictionMode =
                RestrictionModeMapper.map(initResponse.getRestrictionMode());
        TaskRunner.executeWithContext(appContext,
                context -> applyInitResponse(sessionId, initResponse, token, restrictionMode, context)
        );
    }

    /**
     * Saves the response first, then records the mode; in STRICT mode resetStorage runs last,
     * after the mode has been written.
     */
    public final void applyInitResponse(@NonNull String sessionId,
                                         @NonNull InitResponse initResponse,
                                         @Nullable String token,
                                         @NonNull RestrictionMode restrictionMode,
                                         @NonNull Context context) {
        storageHelper.save(context, sessionId, initResponse, token);
        assetCacheInitializer.configure(context, initResponse);
        sessionInfo.setTtlSessions(context, initResponse.getBmifvTtlSessions());
        PrefsStorage.setRestrictionMode(context, restrictionMode);
        if (restrictionMode == RestrictionMode.STRICT) {
            resetStorage(context);
        }
    }

    @Nullable
    public String getSessionKey(@NonNull Context context) {
        return sessionInfo.getKey(context);
    }

    public long getFirstSeenTime(@NonNull Context context) {
        return PrefsStorage.getFirstSeenTime(context);
    }

    @Nullable
    public List getEvents(@NonNull TrackEventType type) {
        return (List) eventsByType.get(type);
    }

    /**
     * A null list is skipped; each network is registered in list order.
     */
    public void registerNetworks(@NonNull Context context, List<AdNetwork> adNetworks) {
        if (adNetworks != null) {
            for (AdNetwork network : adNetworks) {
                NetworkRegistry.registerInitNetwork(context, network);
            }
        }
    }

    public boolean isInitializing() {
        return initializing.get();
    }

    /**
     * Input checks come after the initialized check, so an already-initialized SDK notifies the
     * callback even with a null context or empty source id.
     */
    public void initialize(@Nullable Context context,
                           @Nullable String sourceId,
                           @Nullable InitializationCallback callback) {
        // Init singleton components before initialize
        initializeOnce(context);

        if (isInitialized()) {
            notifyCallback(callback);
            return;
        }
        if (context == null) {
            Logger.log("Initialization fail: Context is not provided");
            return;
        }
        if (TextUtils.isEmpty(sourceId)) {
            Logger.log("Initialization fail: Source id is not provided");
            return;
        }
        // Queued before the second initialized check so a completion in between cannot lose it;
        // remove returning true ensures only one path notifies.
        if (callback != null) {
            initCallbacks.add(callback);
        }
        if (isInitialized()) {
            if (callback != null && initCallbacks.remove(callback)) {
                notifyCallback(callback);
            }
            return;
        }
        // Only one caller proceeds; losing callers' callbacks stay queued and fire from
        // notifyInitFinished.
        if (!initializing.compareAndSet(false, true)) {
            return;
        }
        // Covers initialization finishing between the earlier check and the flag claim; the flag
        // is released so state stays consistent.
        if (isInitialized()) {
            initializing.set(false);
            return;
        }

        // The application context is kept, not the caller's context, and is what the later steps
        // receive.
        Context appContext = this.appContext = context.getApplicationContext();
        this.sourceId = sourceId;

        sessionInfo.attach(appContext);
        SessionManager sessionManager = SessionManager.get();
        // The observer is added before the context is attached and the session resumed, so
        // sessionInfo is already listening when resume runs.
        sessionManager.addObserver(sessionInfo);
        sessionManager.attachContext(appContext);
        sessionManager.resume();

        ContextHolder.attach(appContext);

        UserAgentManager.initialize(context);

        UserAgentRegistry.setSource(new UserAgentProvider(appContext));

        requestManager = new InitRequestManager(appContext, sourceId, responseListener);

        // Runs off the calling thread; requestManager is assigned above, before this task is
        // submitted.
        TaskRunner.executeSerial(() -> performInit(appContext));
    }

    /**
     * Any Throwable is logged and swallowed. Initializing is then cleared, so a later initialize
     * call can run setup again.
     */
    public final void performInit(@NonNull Context context) {
        try {
            Debugger.setup(context);
            requestBuilder.setDeviceInfo(DeviceInfoLoader.load(context));
            networkBootstrap.initialize(context);
            initConfig.load(context);
            // Restores saved state before the request below is sent.
            requestManager.restore();
            // Called only to fill cachedInstallTime; the result is ignored.
            getInstallTime(context);
            installInfoProvider.initialize(context);
            initNetworks(context, null);
            // Runs before the init request, so callbacks fire and isInitialized turns true without
            // waiting for a server response.
            notifyInitFinished();
            requestManager.request();
            PostInitTask.run();
        } catch (Throwable t) {
            Logger.logException(t);
            initializing.set(false);
        }
    }

    public void initNetworks(@NonNull Context context,
                             @Nullable NetworkRegistry.InitListener initListener) {
        // Core networks are registered before the async initialization that uses the registry; a
        // null listener means no completion report.
        NetworkRegistry.registerCoreNetworks();
        NetworkRegistry.initializeNetworksAsync(context, initListener);
    }

    @NonNull
    public InstallInfoProvider getInstallInfoProvider() {
        return installInfoProvider;
    }

    public boolean isInitialized() {
        return initialized.get();
    }

    @NonNull
    public RequestBuilder getRequestBuilder() {
        return requestBuilder;
    }

    @Nullable
    public String getSourceId() {
        return sourceId;
    }

    /**
     * Null is ignored; the copy-on-write list gives iterators a snapshot, so adding or removing
     * during iteration does not disturb them.
     */
    public void addAdRequestListener(AdRequest.AdRequestListener adRequestListener) {
        if (adRequestListener == null) {
            return;
        }
        adRequestListeners.add(adRequestListener);
    }

    public void removeAdRequestListener(AdRequest.AdRequestListener adRequestListener) {
        if (adRequestListener == null) {
            return;
        }
        adRequestListeners.remove(adRequestListener);
    }

    @NonNull
    public List<AdRequest.AdRequestListener> getAdRequestListeners() {
        return adRequestListeners;
    }

    public int getAdRequestTmax() {
        return adRequestTmax;
    }

    public int getAdNetworksLoadingTimeout() {
        return adNetworksLoadingTimeout;
    }

    @Nullable
    public Publisher getPublisher() {
        return publisher;
    }

    @NonNull
    public AppParams getAppParams() {
        return appParams;
    }

    public void notifyInitFinished() {
        Logger.log("Notify initialization finished");
        initialized.set(true);
        initializing.set(false);
        // Iterates a snapshot; a callback added after the snapshot is caught by the initialized
        // re-check in initialize.
        for (InitializationCallback initializationCallback : initCallbacks) {
            if (initCallbacks.remove(initializationCallback)) {
                notifyCallback(initializationCallback);
            }
        }
    }

    @NonNull
    public SessionRequest getRequestForContext(@Nullable Context onetapManagerContext) {
        return createRequest(PrefsStorage.getRestrictionMode(onetapManagerContext));
    }

    /**
     * Supplies the user agent through UserAgentManager, holding only the application context.
     */
    public static class UserAgentProvider implements UserAgentSource {

        @NonNull
        public final Context context;

        public UserAgentProvider(@NonNull Context context) {
            this.context = context.getApplicationContext();
        }

        @NonNull
        @Override
        public String getUserAgent() {
            return UserAgentManager.getUserAgent(context);
        }
    }

    /**
     * Inner class so its callbacks can read appContext and call the outer apply methods.
     */
    public class ResponseListener implements InitRequestManager.Listener {

        @Override
        public void onLoaded(@NonNull InitRequestManager.Result requestData) {
            // Config is applied first; extras and network registration are skipped when appContext
            // is null.
            InitResponse initResponse = requestData.getResponse();
            applyInitConfig(
                    SessionManager.get().getSessionId(),
                    initResponse,
                    requestData.getToken()
            );

            if (appContext == null) {
                return;
            }
            ExtraParamsManager.get().setExtras(appContext, initResponse.getExtras());
            registerNetworks(appContext, initResponse.getAdNetworksList());
        }

        @Override
        public void onNetworksUpdated(@NonNull InitRequestManager.Result requestData) {
            if (appContext == null) {
                return;
            }
            registerNetworks(appContext, requestData.getResponse().getAdNetworksList());
        }

        @Override
        public void onCached(@NonNull InitRequestManager.Result requestData) {
            applyInitConfig(
                    SessionManager.get().getSessionId(),
                    requestData.getResponse(),
                    requestData.getToken()
            );
        }
    }

}
