/*
 * Routes one ad load request to the matching ad network SDK by its platform code, choosing the ad
 * format from the digits of the slot id. loadAd works on clones of the request and context, fills
 * a missing unitId from ConfigManager, stamps start times, then checks the network's static
 * readiness flag. A network that is not ready gets an error callback on the context's listener
 * and, outside bidding, a failure log. A ready network is logged and handed a network-specific
 * listener built from the request and context, which then receives the SDK's load result.
 * reportIds separately reports an ad's id together with its parent and related ids.
 */
package core;

import ads.CachedAdImpl;
import com.zalvaza.supergravitate.AdManager;
import tracking.AdEventLogger;

import model.AdBase;
import model.AdLoadContext;
import model.AdRequest;

import ads.AdHelper;
import adapters.BidNotifier;
import adlisteners.BigoInterstitialListener;
import Bravalin.BigoRewardLoadListener;
import Bravalin.KwaiBidHelper;
import adlisteners.KwaiInstlListener;
import adapters.KwaiRewardListener;
import ads.KwaiRewardCallback;
import Bravalin.InterstitialAdListener;
import com.kwai.network.sdk.api.KwaiInterstitialSdk;
import com.kwai.network.sdk.api.KwaiRewardSdk;
import ads.MaxAdManager;
import ads.MaxInterstitialListener;
import ads.RewardedCallback;
import mediation.BidHelper;
import Bravalin.MBridgeAdLoader;
import mediation.PangleBidHelper;
import mediation.PangleInterstitialLoadListener;
import Bravalin.PangleRewardLoadListener;
import adapters.PagmHelper;
import ads.PagInterstitialCallback;
import adapters.PagRewardedLoadListener;
import networks.AdSurgeAds;
import adapters.TaurusXHelper;
import Bravalin.TaurusXInterstitialListener;
import adapters.TaurusRewardListener;


import config.ConfigManager;
import tracking.AdEventReporter;
import java.util.HashMap;

import android.text.TextUtils;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.taurusx.tax.api.TaurusXInterstitialAds;
import com.taurusx.tax.api.TaurusXRewardedAds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

// 广告加载中枢，负责根据请求ID和平台信息分配具体的加载流程至各平台实现类
public abstract class AdLoader {

	/**
	 * Derives the format from the decimal digits of the unit id: ids below 2000 are rewarded
	 * video, otherwise the fourth digit from the end picks the format, and a '2' there also looks
	 * at the last digit. For example 16003 gives '6', so interstitial (6); 12009 gives '2' then
	 * '9', so app open (9); 12003 gives 43; 12005 falls to rewarded video (2).
	 */
	public static int adFormatCode(long adUnitId) {
		if (adUnitId < 2000) {
			return AD_FMT_REWARD_VIDEO;
		}
		// Any id of 2000 or more has at least four digits, so the charAt index is never negative;
		// the catch and the final return both still yield rewarded video.
		try {
            String secondLast = adUnitId + "";
			char charAtIndex = secondLast.charAt(secondLast.length() - 4);
			switch (charAtIndex) {
			case '2':
				char lastChar = secondLast.charAt(secondLast.length() - 1);
				switch (lastChar) {
				case '9':
					return AD_FMT_APPOPEN;
				case '3':
					// 43 has no named constant; the adm and mx branches of loadAd send it to their
					// native loaders alongside AD_FMT_NATIVE, and the other networks load it as
					// rewarded.
					return 43;
				default:
					return AD_FMT_REWARD_VIDEO;
				}
			case '3':
				return AD_FMT_APPOPEN;
			case '4':
				// AD_FMT_REWARDED_INTERSTITIAL equals AD_FMT_NATIVE (4), so these units take the
				// native path wherever loadAd checks for native.
				return AD_FMT_REWARDED_INTERSTITIAL;
			case '6':
				return AD_FMT_INTERSTITIAL;
			case '8':
				return AD_FMT_BANNER;
			default:
				return AD_FMT_REWARD_VIDEO;
			}
		} catch (Exception e) {
		}
		return AD_FMT_REWARD_VIDEO;
	}

	/**
	 * Reports sourceId with the ids tied to adBase: its own id, its parent id when positive, and
	 * the ids ConfigManager relates to the parent (or to the ad itself when it has no parent),
	 * each added once in that order. Any exception, such as unboxing a null parentId, ends the
	 * method without a report.
	 */
	public static void reportIds(long sourceId, AdBase adBase) {
		try {
			List<Long> mappingIds = new ArrayList<Long>();
            Long baseId = adBase.id;
            mappingIds.add(baseId);
			boolean hasChildren = false;
			List<Long> childIds = null;
            Long parentId = adBase.parentId;
			// Related ids are looked up on the parent when there is one, so sibling ads of the
			// same parent land in one report.
			if (parentId > 0) {
				if (!mappingIds.contains(parentId)) {
					mappingIds.add(parentId);
				}
				ConfigManager idRegistry = ConfigManager.instance;
                hasChildren = idRegistry.isRegistered(parentId);
				childIds = idRegistry.getRelatedIds(parentId);

			} else {
				ConfigManager idRegistry = ConfigManager.instance;
                hasChildren = idRegistry.isRegistered(adBase.id);
				childIds = idRegistry.getRelatedIds(adBase.id);
			}
			// The related list is used only when isRegistered is true for the same id and the list
			// is non-null.
			if (hasChildren && null != childIds) {
                for (Long childId : childIds) {
                    if (!mappingIds.contains(childId)) {
                        mappingIds.add(childId);
                    }
                }
            }
			for (Long id : mappingIds) {
				StringBuilder sb = new StringBuilder();
				sb.append(id);
				sb.append(" ");
			}

			ConcurrentHashMap pendingAds = PlacementScheduler.backupAds;
			HashMap<String, String> params = new HashMap<>();
			params.put("place-recognition-digit-label", String.valueOf(sourceId));
			// The list is sent in its toString form; for id 101, parent 100 and related ids [101,
			// 102], the duplicate 101 is skipped and the value is [101, 100, 102].
			params.put("advertisement-element-assemble-collect", String.valueOf(mappingIds));
			AdEventReporter.report("drive-real-place-group", params);
		} catch (Exception e) {
		}
	}

	/**
	 * 核心加载入口：
	 * 单元ID为空时由请求ID和平台生成，再按平台把加载请求分派给对应渠道
	 */
    public static void loadAd(AdRequest request, AdLoadContext context) {
        // A null context drops the request with no callback or log. Later writes to unitId and the
        // start times go to the objects returned by clone(), and those are what the listeners
        // receive.
        if (context == null) {
            return;
        }
        AdRequest requestObj = request.clone();
        AdLoadContext contextObj = context.clone();
        long requestId = requestObj.slotId;
		String platformCode = requestObj.platform;
        // An empty or null unitId is resolved from the slot id and platform code; the mx branch
        // below fails if this still leaves it empty.
        if (TextUtils.isEmpty(requestObj.unitId)) {
			requestObj.unitId = ConfigManager.instance.getPlacementId(requestObj.slotId, platformCode);
		}
        // Both times are stamped before dispatch; the MAX branches stamp them again just before
        // loadAd, so the measured load excludes building the ad object.
        requestObj.requestStartTime = System.currentTimeMillis();
        requestObj.loadStartTime = System.currentTimeMillis();
		boolean isPglPlatform = "pgl".equalsIgnoreCase(platformCode);
		// Used only in the failure-code ternaries. Inside each not-ready branch the readiness flag
		// is false, so the logged code is 60006; only the mx branch can yield 60001, when MAX is
		// initialized but the unit id is empty.
		int ERROR_CODE_UNKNOWN = 60001;
		// Each network branch follows one pattern: check the SDK's static ready flag, report a
		// not-ready failure to the listener and, unless this load is part of bidding, to the event
		// log; otherwise log the attempt and start the SDK load, then return so no later branch
		// runs.
		if (isPglPlatform) {
			if (!PangleBidHelper.ready) {
				if (contextObj.listenerHolder != null) {
					contextObj.listenerHolder.delegate.onError(
						60006,
						"");
				}
				if (!contextObj.bidding) {
                    int errorCode = (!PangleBidHelper.ready) ? 60006 : ERROR_CODE_UNKNOWN;
					AdEventLogger.logUnsuccessful(requestObj.slotId, "pgl", errorCode, "");
				}
				return;
			}
			// cacheOrReport receives the same bidding flag that suppresses the failure log above.
			AdEventLogger.cacheOrReport(requestObj, "pgl", contextObj.bidding);
            int adFormat = adFormatCode(requestObj.slotId);
			try {
				// These branches only tell interstitial apart; every other format, including app
				// open and native codes, loads as a rewarded ad.
				if (AdLoader.AD_FMT_INTERSTITIAL == adFormat) {
					PAGInterstitialRequest adRequest = new PAGInterstitialRequest();
					PAGInterstitialAd.loadAd(requestObj.unitId, adRequest, new PangleInterstitialLoadListener(requestObj, contextObj));
				} else {
					PAGRewardedRequest adRequest = new PAGRewardedRequest();
					PAGRewardedAd.loadAd(requestObj.unitId, adRequest, new PangleRewardLoadListener(requestObj, contextObj));
				}
			} catch (Exception e) {
			}
			return;
		}
		if ("pgm".equalsIgnoreCase(platformCode)) {
            if (!PagmHelper.initialized) {
				if (contextObj.listenerHolder != null) {
					contextObj.listenerHolder.delegate.onError(60006, "");
				}
				if (!contextObj.bidding) {
                    int errorCode = (!PagmHelper.initialized) ? 60006 : ERROR_CODE_UNKNOWN;
                    AdEventLogger.logUnsuccessful(requestObj.slotId, "pgm", errorCode, "");
				}
				return;
			}
            AdEventLogger.cacheOrReport(requestObj, "pgm", contextObj.bidding);
            int adFormat = adFormatCode(requestObj.slotId);
			try {
				if (AdLoader.AD_FMT_INTERSTITIAL == adFormat) {
					// Unlike the pgl branch, the pgm requests are built with the active context
					// from AdManager.
					PAGInterstitialRequest adRequest = new PAGInterstitialRequest(AdManager.getInstance().getActiveContext());
					PAGInterstitialAd.loadAd(requestObj.unitId, adRequest, new PagInterstitialCallback(requestObj, contextObj));
				} else {
					PAGRewardedRequest adRequest = new PAGRewardedRequest(AdManager.getInstance().getActiveContext());
					PAGRewardedAd.loadAd(requestObj.unitId, adRequest, new PagRewardedLoadListener(requestObj, contextObj));
				}
			} catch (Exception e) {
			}
            return;
		}
		if ("bigo".equalsIgnoreCase(platformCode)) {
			if (!BidNotifier.initialized) {
				if (contextObj.listenerHolder != null) {
					contextObj.listenerHolder.delegate.onError(
						60006,
						"fetch Bigo ad failed");
				}
				if (!contextObj.bidding) {
                    int errorCode = (!BidNotifier.initialized) ? 60006 : ERROR_CODE_UNKNOWN;
					AdEventLogger.logUnsuccessful(requestObj.slotId, "bigo", errorCode, "");
				}
				return;
			}
			AdEventLogger.cacheOrReport(requestObj, "bigo", contextObj.bidding);
            int adFormat = adFormatCode(requestObj.slotId);
			try {
				// Bigo builds a request carrying the unit id and a loader carrying the listener;
				// the result arrives through that listener.
				if (AdLoader.AD_FMT_INTERSTITIAL == adFormat) {
					InterstitialAdRequest adRequest =
						new InterstitialAdRequest.Builder().withSlotId(requestObj.unitId).build();
					InterstitialAdLoader interstitialAdLoader =
						new InterstitialAdLoader.Builder().withAdLoadListener(new BigoInterstitialListener(requestObj, contextObj))
							.build();
					interstitialAdLoader.loadAd(adRequest);
				} else {
					RewardVideoAdRequest adRequest =
						new RewardVideoAdRequest.Builder().withSlotId(requestObj.unitId).build();
					RewardVideoAdLoader rewardedVideoAdLoader =
						new RewardVideoAdLoader.Builder().withAdLoadListener(new BigoRewardLoadListener(requestObj, contextObj)).build();
					rewardedVideoAdLoader.loadAd(adRequest);
				}
			} catch (Exception e) {
			}
			return;
		}
		if ("mtg".equalsIgnoreCase(platformCode)) {
			if (!BidHelper.initialized) {
				if (contextObj.listenerHolder != null) {
					// Here the listener gets 60001 while the event log below records 60006.
					contextObj.listenerHolder.delegate.onError(
						60001,
						"fetch Mintegral reward ad failed");
				}
				if (!contextObj.bidding) {
                    int errorCode = (!BidHelper.initialized) ? 60006 : ERROR_CODE_UNKNOWN;
					AdEventLogger.logUnsuccessful(requestObj.slotId, "mtg", errorCode, "");
				}
				return;
			}
            AdEventLogger.cacheOrReport(requestObj, "mtg", contextObj.bidding);
            int adFormat = adFormatCode(requestObj.slotId);
			try {
				// load on the Mintegral handler
				Runnable runnable = new MBridgeAdLoader(adFormat, requestObj, contextObj);
				// Posting the runnable to BidHelper.mainHandler runs the load later on that
				// handler's thread, so loadAd returns before the load starts.
				BidHelper.mainHandler.post(runnable);
			} catch (Exception e) {
			}
			return;
		}
		if ("adm".equalsIgnoreCase(platformCode)) {
			if (!AdHelper.initialized) {
				if (contextObj.listenerHolder != null) {
					contextObj.listenerHolder.delegate.onError(
								60006,
                                "");
				}
				if (!contextObj.bidding) {
					int errorCode = (!AdHelper.initialized) ? 60006 : ERROR_CODE_UNKNOWN;
					AdEventLogger.logUnsuccessful(requestObj.slotId, "adm", errorCode, "");
				}
				return;
			}
            AdEventLogger.cacheOrReport(requestObj, "adm", contextObj.bidding);
            int adFormat = adFormatCode(requestObj.slotId);
			try {
				// adm is the only network besides mx that routes app open and native formats (4
				// and 43) to their own loaders; rewarded is the fallback.
				if (AdLoader.AD_FMT_INTERSTITIAL == adFormat) {
                    AdHelper.loadInterstitial(requestObj, contextObj);
				} else if (AdLoader.AD_FMT_APPOPEN == adFormat) {
                    AdHelper.loadAppOpen(requestObj, contextObj);
				} else if (AdLoader.AD_FMT_NATIVE == adFormat || 43 == adFormat) {
                    AdHelper.loadNative(requestObj, contextObj);
				} else {
                    AdHelper.loadRewarded(requestObj, contextObj);
				}
			} catch (Exception e) {
			}
			return;
		}
		if ("mx".equalsIgnoreCase(platformCode)) {
			// MAX has no readiness gate; the only precondition is a non-empty unitId, and its
			// failure is logged even during bidding, under the request's own platform string.
			boolean maxInitialized = MaxAdManager.isInitialized;
			if (TextUtils.isEmpty(requestObj.unitId)) {
				if (contextObj.listenerHolder != null) {
					contextObj.listenerHolder.delegate.onError(
						60001,
						"fetch max failed");
				}
                String platform = requestObj.platform;
                int errorCode = (!MaxAdManager.isInitialized) ? 60006 : ERROR_CODE_UNKNOWN;
                AdEventLogger.logUnsuccessful(requestObj.slotId, platform, errorCode, "");
				return;
			}
            // Success is logged with logExactDiscover rather than cacheOrReport, and without the
            // bidding flag.
            AdEventLogger.logExactDiscover(requestObj, requestObj.platform);
            int adFormat = adFormatCode(requestObj.slotId);
			try {
				// MAX is the only network that handles banners (code 8, from an '8' in the
				// fourth-last digit).
				if (AdLoader.AD_FMT_BANNER == adFormat) {
                    MaxAdManager.loadBanner(requestObj, contextObj);
				} else if (AdLoader.AD_FMT_NATIVE == adFormat || 43 == adFormat) {
                    MaxAdManager.loadNativeAd(requestObj, contextObj);

				} else if (AdLoader.AD_FMT_APPOPEN == adFormat) {
					final MaxAppOpenAd appOpenAd = new MaxAppOpenAd(requestObj.unitId, AdManager.getInstance().getActiveContext());
					// CachedAdImpl wraps the platform string with the SDK ad object, and the
					// listener receives that wrapper along with the request and context.
					CachedAdImpl platformAd = new CachedAdImpl(requestObj.platform, appOpenAd);
					appOpenAd.setListener(new InterstitialAdListener(contextObj, requestObj, platformAd));
					requestObj.requestStartTime = System.currentTimeMillis();
					requestObj.loadStartTime = System.currentTimeMillis();
					appOpenAd.loadAd();
				} else if (AdLoader.AD_FMT_INTERSTITIAL == adFormat) {
					final MaxInterstitialAd loadInterstitialAd = new MaxInterstitialAd(requestObj.unitId, AdManager.getInstance().getActiveContext());
					final CachedAdImpl platformAd = new CachedAdImpl(requestObj.platform, loadInterstitialAd);
					loadInterstitialAd.setListener(new MaxInterstitialListener(requestObj, platformAd, contextObj, loadInterstitialAd));
					requestObj.requestStartTime = System.currentTimeMillis();
					requestObj.loadStartTime = System.currentTimeMillis();
					loadInterstitialAd.loadAd();
				} else {
					// Rewarded ads are obtained through MaxRewardedAd.getInstance keyed by unit id
					// instead of a constructor, unlike the interstitial and app open paths.
					final MaxRewardedAd loadRewardedAd = MaxRewardedAd.getInstance(requestObj.unitId, AdManager.getInstance().getActiveContext());
					CachedAdImpl platformAd = new CachedAdImpl(requestObj.platform, loadRewardedAd);
					loadRewardedAd.setListener(
						new RewardedCallback(requestObj, platformAd, contextObj, loadRewardedAd));
					requestObj.requestStartTime = System.currentTimeMillis();
					requestObj.loadStartTime = System.currentTimeMillis();
					loadRewardedAd.loadAd();
				}
			} catch (Exception e) {
				String msg = e.getMessage();
				// A MAX load that throws (for example before the SDK has started) is a failed
				// load, so the caller can move on to the next network.
				if (contextObj.listenerHolder != null) {
					contextObj.listenerHolder.delegate.onError(60001, msg == null ? "fetch max failed" : msg);
				}
				e.printStackTrace();
			}
			return;
		}
		if ("kw".equalsIgnoreCase(platformCode)) {
			// The kw branch has no try block, so an exception thrown by the Kwai SDK calls
			// propagates to the caller of loadAd.
			if (!KwaiBidHelper.initialized) {
				if (contextObj.listenerHolder != null) {
					contextObj.listenerHolder.delegate.onError(
                            60006,
							"fetch kwai ad failed");
				}
				if (!contextObj.bidding) {
					int errorCode = (!KwaiBidHelper.initialized) ? 60006 : ERROR_CODE_UNKNOWN;
					AdEventLogger.logUnsuccessful(requestObj.slotId, "kw", errorCode, "");
				}
				return;
			}
            AdEventLogger.cacheOrReport(requestObj, "kw", contextObj.bidding);
            int adFormat = adFormatCode(requestObj.slotId);
			if (AdLoader.AD_FMT_INTERSTITIAL == adFormat) {
				CachedAdImpl platformAd = new CachedAdImpl("kw");
				KwaiAdLoaderManager adLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
				// When the SDK returns no loader manager, no load starts and no callback or log
				// follows the cacheOrReport entry above.
				if (adLoaderManager != null) {
					// Two listeners are attached: KwaiInstlListener gets context, request and
					// wrapper, while the load listener gets only the wrapper and request.
					adLoaderManager.buildInterstitialAdLoader(
									new KwaiInterstitialSdk.Builders.Builder(new KwaiInstlListener(contextObj,
											requestObj, platformAd))
											.withLoadListener(new KwaiRewardListener(platformAd, requestObj))
											.build())
							.loadAd(new KwaiInterstitialSdk.Request(requestObj.unitId));
				}
			} else {
				CachedAdImpl platformAd = new CachedAdImpl("kw");
				KwaiAdLoaderManager adLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
				if (adLoaderManager != null) {
					// The load listener here is networks.KwaiRewardCallback, a different class
					// from the imported ads.KwaiRewardCallback passed to the builder.
					adLoaderManager.buildRewardAdLoader(
							new KwaiRewardSdk.Builders.Builder(
									new KwaiRewardCallback(contextObj, requestObj, platformAd))
								.withLoadListener(new networks.KwaiRewardCallback(platformAd, requestObj))
								.build())
							.loadAd(new KwaiRewardSdk.Request(requestObj.unitId));
				}
			}
			return;
		}
		if ("trx".equalsIgnoreCase(platformCode)) {
			if (!TaurusXHelper.initialized) {
				if (contextObj.listenerHolder != null) {
					contextObj.listenerHolder.delegate.onError(
							60006,
                            "");
				}
				if (!contextObj.bidding) {
					int errorCode = (!TaurusXHelper.initialized) ? 60006 : ERROR_CODE_UNKNOWN;
					AdEventLogger.logUnsuccessful(requestObj.slotId, "trx", errorCode, "");
				}
				return;
			}
            AdEventLogger.cacheOrReport(requestObj, "trx", contextObj.bidding);
            int adFormat = adFormatCode(requestObj.slotId);
			try {
				if (AdLoader.AD_FMT_INTERSTITIAL == adFormat) {
					final CachedAdImpl platformAd = new CachedAdImpl("trx");

					TaurusXInterstitialAds taurusXInterstitial = new TaurusXInterstitialAds(AdManager.getInstance().getActiveContext());
					taurusXInterstitial.setAdUnitId(requestObj.unitId);
					// Both TaurusX ad objects are unmuted before loading.
					taurusXInterstitial.setMute(false);
					taurusXInterstitial.setListener(new TaurusXInterstitialListener(taurusXInterstitial, platformAd, requestObj, contextObj));
					taurusXInterstitial.loadInterstitial();
				} else {
					final CachedAdImpl platformAd = new CachedAdImpl("trx");

					TaurusXRewardedAds taurusXRewardUtil = new TaurusXRewardedAds(AdManager.getInstance().getActiveContext());
					taurusXRewardUtil.setAdUnitId(requestObj.unitId);
					taurusXRewardUtil.setMute(false);
					taurusXRewardUtil.setListener(new TaurusRewardListener(taurusXRewardUtil, platformAd, requestObj, contextObj));
					taurusXRewardUtil.loadReward();
				}
			} catch (Exception e) {
			}
			return;
		} else if ("sur".equalsIgnoreCase(platformCode)) {
			if (!AdSurgeAds.initialized) {
				if (contextObj.listenerHolder != null) {
					contextObj.listenerHolder.delegate.onError(
							60006,
                            "");
				}
				if (!contextObj.bidding) {
					int errorCode = (!AdSurgeAds.initialized) ? 60006 : ERROR_CODE_UNKNOWN;
					AdEventLogger.logUnsuccessful(requestObj.slotId, "sur", errorCode, "");
				}
				return;
			}
            AdEventLogger.cacheOrReport(requestObj, "sur", contextObj.bidding);
            int adFormat = adFormatCode(requestObj.slotId);
			try {
				if (AdLoader.AD_FMT_INTERSTITIAL == adFormat) {
					AdSurgeAds.loadInterstitial(requestObj, contextObj);
				} else {
					AdSurgeAds.loadRewarded(requestObj, contextObj);
				}
			} catch (Exception e) {
			}
			return;
		}

		// Reached only when no branch matched the platform code (matching ignores case); the 60002
		// error names the code and is logged regardless of bidding.
		if (contextObj.listenerHolder != null) {
            String errorMsg = "not support: " + platformCode;
            contextObj.listenerHolder.delegate.onError(60002, errorMsg);
		}
		// requestId was read from the clone before any mutation and equals requestObj.slotId.
		AdEventLogger.logUnsuccessful(requestId, platformCode, 60002, platformCode);
    }

	/**
	 * Format codes returned by adFormatCode; 43 is also returned but has no constant.
	 */
	static final int AD_FMT_BANNER = 8;

	static final int AD_FMT_REWARD_VIDEO = 2;
	static final int AD_FMT_INTERSTITIAL = 6;
	static final int AD_FMT_APPOPEN = 9;
	static final int AD_FMT_NATIVE = 4;

	/**
	 * An alias, not a separate code: both names resolve to 4.
	 */
	static final int AD_FMT_REWARDED_INTERSTITIAL = AD_FMT_NATIVE;
}
