/*
 * Shows the ad already loaded into a CachedAdImpl, using the given activity or container. It first
 * copies the holder's cache time into its details, then looks up a format code for the slot
 * through AdLoader.adFormatCode. It dispatches on sourceName and on that code: 6 is the
 * interstitial path, 4 and 43 are native ("mx", "adm"), 8 is view-based ("mx") and 9 is app-open
 * ("mx", "adm"). Any other code takes the rewarded path. Several sources clear the holder's ad
 * reference after showing it, so a later run skips it. A source tag that matches no branch shows
 * nothing.
 */
package ads;

import Dorvatra.StringPool;
import tracking.AdEventLogger;
import tracking.AdEventReporter;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import ads.AdHelper;
import ads.MaxAdManager;

import java.util.HashMap;

import sg.bigo.ads.api.Ad;

/**
 * Shows the ad kept in an CachedAdImpl. The SDK is picked by holder.sourceName and the format by the
 * slot's type from SlotManager. Any exception from any branch is reported as one event, not
 * propagated.
 */
public final class ShowAdRunnable implements Runnable {
    public final Activity activity;
    /**
     * Used only by the native and code-8 paths. The other paths need the activity, which the "kw"
     * branch alone checks for null.
     */
    public final ViewGroup container;

    public final CachedAdImpl holder;

    public ShowAdRunnable(CachedAdImpl holder, Activity activity, ViewGroup container) {
        this.holder = holder;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void run() {
        try {
            if (this.holder.details != null) {
                // Done before anything is shown, so details already carries the cache time when
                // the listeners pass it to AdEventLogger.
                this.holder.details.cacheTime = this.holder.getCacheTime();
            }
            // Format code for the slot. The branches below compare it with 4, 6, 8, 9 and 43, and
            // treat any other value as rewarded.
            int type = core.AdLoader.adFormatCode(this.holder.details.slotId);
            // Source tags are compared case-insensitively, so "MX" and "mx" select the same
            // branch.
            if ("mx".equalsIgnoreCase(this.holder.sourceName)) {
                if (8 == type) {
                    // Code 8 hands MaxAdManager.renderAd only the holder's maxAdView, while 4 and
                    // 43 hand it the whole holder. Both render into the container.
                    MaxAdManager.renderAd(this.holder.maxAdView, this.activity, this.container, type);
                } else if (4 == type || 43 == type) {
                    MaxAdManager.renderAd(this.holder, this.activity, this.container, type);
                } else if (9 == type) {
                    MaxAppOpenAd appOpenAd = this.holder.maxAppOpenAd;
                    boolean initialized = ads.MaxAdManager.isInitialized;
                    if (appOpenAd != null) {
                        appOpenAd.showAd();
                    } else {
                        // A missing ad fails here and is reported by the catch below
                        ((MaxRewardedAd) (Object) appOpenAd).showAd(this.activity);
                    }
                } else if (6 == type) {
                    MaxInterstitialAd interstitialAd = this.holder.maxInterstitialAd;
                    boolean initialized = ads.MaxAdManager.isInitialized;
                    if (interstitialAd != null) {
                        interstitialAd.showAd(this.activity);
                    } else {
                        // A missing ad fails here and is reported by the catch below
                        ((MaxRewardedAd) (Object) interstitialAd).showAd(this.activity);
                    }
                } else {
                    // Any code not matched above, including unknown ones, is shown as a MAX
                    // rewarded ad. A null rewardedAd throws, and the catch below reports it.
                    MaxRewardedAd rewardedAd = this.holder.maxRewardedAd;
                    boolean initialized = ads.MaxAdManager.isInitialized;
                    rewardedAd.showAd(this.activity);
                }
            } else {
                if ("adm".equalsIgnoreCase(this.holder.sourceName)) {
                    if (6 == type) {
                        if (this.holder.admobInterstitialAd != null) {
                            // The listener is attached just before the show, so callbacks from
                            // this show reach holder.listener.
                            this.holder.setupAdmobInterstitial(this.holder.admobInterstitialAd, this.holder.listener);
                            AdHelper.showAd(this.holder.admobInterstitialAd, this.activity);
                        }
                    } else if (4 == type || 43 == type) {
                        AdHelper.showNativeAd(this.holder, this.container, type);
                    } else if (9 == type) {
                        this.holder.setupAppOpenAd(this.holder.admobAppOpenAd, this.holder.listener);
                        AdHelper.showAd(this.holder.admobAppOpenAd, this.activity);
                    } else if (this.holder.admobRewardedAd != null) {
                        this.holder.setupRewardedAd(this.holder.admobRewardedAd, this.holder.listener);
                        // The reward goes to the ad's listener as it is earned.
                        this.holder.admobRewardedAd.show(this.activity, rewardItem -> {
                            if (this.holder.listener != null) {
                                this.holder.listener.onRewardVerify(true, rewardItem.getAmount(), rewardItem.getType());
                            }
                        });
                    }
                } else if ("pgl".equalsIgnoreCase(this.holder.sourceName)) {
                    if (6 == type) {
                        if (this.holder.pagInterstitialAd != null) {
                            // A fresh PagInterstitialListener is attached for each show. On
                            // dismissal it also grants a fixed reward to holder.listener.
                            this.holder.pagInterstitialAd.setAdInteractionListener(new PagInterstitialListener(this.holder, this.holder.listener));
                            this.holder.pagInterstitialAd.show(this.activity);
                            // Cleared after the show, so a later run finds null and skips this ad
                            // instead of reusing it.
                            this.holder.pagInterstitialAd = null;
                        }
                    } else if (this.holder.pagRewardedAd != null) {
                        this.holder.pagRewardedAd.setAdInteractionListener(new PagRewardedListener(this.holder, this.holder.listener));
                        this.holder.pagRewardedAd.show(this.activity);
                        this.holder.pagRewardedAd = null;
                    }
                } else if ("pgm".equalsIgnoreCase(this.holder.sourceName)) {
                    if (6 == type) {
                        if (this.holder.pagInterstitialAd != null) {
                            // "pgm" uses the same Pangle fields as "pgl" but attaches
                            // Synerex.PagInterstitialCallback through setAdInteractionCallback.
                            // Its rewarded path matches the "pgl" one.
                            this.holder.pagInterstitialAd.setAdInteractionCallback(new Synerex.PagInterstitialCallback(this.holder, this.holder.listener));
                            this.holder.pagInterstitialAd.show(this.activity);
                            this.holder.pagInterstitialAd = null;
                        }
                    } else if (this.holder.pagRewardedAd != null) {
                        this.holder.pagRewardedAd.setAdInteractionListener(new PagRewardedListener(this.holder, this.holder.listener));
                        this.holder.pagRewardedAd.show(this.activity);
                        this.holder.pagRewardedAd = null;
                    }
                } else if ("mtg".equalsIgnoreCase(this.holder.sourceName)) {
                    if (6 == type) {
                        // The bid handler and the plain handler are each checked on their own
                        // rather than as alternatives. Only the plain handler is set to null
                        // afterwards, so the bid handler stays on the holder.
                        if (this.holder.mbBidInterstitialHandler != null) {
                            boolean initialized = mediation.BidHelper.initialized;
                            if (this.holder.mbBidInterstitialHandler.isBidReady()) {
                                this.holder.mbBidInterstitialHandler.showFromBid();
                            } else {
                                // A handler that is not ready is logged as not shown under "mtg"
                                // instead of being shown.
                                AdEventLogger.logNotShown("mtg");
                            }
                        }
                        if (this.holder.mbInterstitialHandler != null) {
                            boolean initialized = mediation.BidHelper.initialized;
                            if (this.holder.mbInterstitialHandler.isReady()) {
                                this.holder.mbInterstitialHandler.show();
                            } else {
                                AdEventLogger.logNotShown("mtg");
                            }
                            this.holder.mbInterstitialHandler = null;
                        }
                    } else {
                        if (this.holder.mbBidRewardVideoHandler != null) {
                            boolean initialized = mediation.BidHelper.initialized;
                            if (this.holder.mbBidRewardVideoHandler.isBidReady()) {
                                this.holder.mbBidRewardVideoHandler.showFromBid();
                            } else {
                                AdEventLogger.logNotShown("mtg");
                            }
                        }
                        if (this.holder.mbRewardVideoHandler != null) {
                            boolean initialized = mediation.BidHelper.initialized;
                            if (this.holder.mbRewardVideoHandler.isReady()) {
                                this.holder.mbRewardVideoHandler.show();
                            } else {
                                AdEventLogger.logNotShown("mtg");
                            }
                            this.holder.mbRewardVideoHandler = null;
                        }
                    }
                } else if ("bigo".equalsIgnoreCase(this.holder.sourceName)) {
                    if (6 == type) {
                        if (this.holder.bigoInterstitialAd != null) {
                            Ad bigoAd = this.holder.bigoInterstitialAd;
                            // The listener is attached before the expiry check, so it is set even
                            // when the ad is then logged as not shown.
                            bigoAd.setAdInteractionListener(new BigoInteractionListener(this.holder, this.holder.listener));
                            // An expired ad is logged as not shown under "bigo". Unlike the Pangle
                            // branches, the Bigo fields are not cleared after a show.
                            if (this.holder.bigoInterstitialAd == null || this.holder.bigoInterstitialAd.isExpired()) {
                                AdEventLogger.logNotShown("bigo");
                            } else {
                                this.holder.bigoInterstitialAd.show();
                            }
                        }
                    } else if (this.holder.bigoRewardVideoAd != null) {
                        this.holder.bigoRewardVideoAd.setAdInteractionListener(new Synerex.RewardAdCallback(this.holder, this.holder.listener));
                        if (this.holder.bigoRewardVideoAd == null || this.holder.bigoRewardVideoAd.isExpired()) {
                            AdEventLogger.logNotShown("bigo");
                        } else {
                            this.holder.bigoRewardVideoAd.show();
                        }
                    }
                } else if ("kw".equalsIgnoreCase(this.holder.sourceName)) {
                    if (6 == type) {
                        // Shown only when the ad exists, reports ready and an activity was
                        // supplied. Otherwise nothing is shown and nothing is logged.
                        if (this.holder.kwInterstitialAd != null && this.holder.kwInterstitialAd.isReady() && this.activity != null) {
                            this.holder.kwInterstitialAd.show(this.activity);
                        }
                    } else if (this.holder.kwRewardedAd != null && this.holder.kwRewardedAd.isReady() && this.activity != null) {
                        this.holder.kwRewardedAd.show(this.activity);
                    }
                } else if ("trx".equalsIgnoreCase(this.holder.sourceName)) {
                    if (6 == type) {
                        if (this.holder.taurusXInterstitialAds != null) {
                            // The "trx" ads are shown without an activity, and the rewarded one
                            // uses showReward.
                            this.holder.taurusXInterstitialAds.show();
                        }
                    } else if (this.holder.taurusXRewardedAds != null) {
                        this.holder.taurusXRewardedAds.showReward();
                    }
                } else if ("sur".equalsIgnoreCase(this.holder.sourceName)) {
                    if (6 == type) {
                        if (this.holder.adsurgeInterstitialAd != null) {
                            this.holder.adsurgeInterstitialAd.showAd(this.activity);
                        }
                    } else if (this.holder.adsurgeRewardedAd != null) {
                        this.holder.adsurgeRewardedAd.showAd(this.activity);
                    }
                }
            }
        } catch (Exception e) {
            // Every exception from any branch ends here as one report, including one caused by
            // null details or a null ad. Its message starts with "showRewardVideoAd error:"
            // whatever the ad format.
            String error = "showRewardVideoAd error:" + e.getMessage();
            HashMap params = new HashMap();
            // The key is StringPool variant 1 and the event name is variant 2. PagRewardedListener
            // uses the same variant-1 key for its error message.
            params.put(StringPool.buildVariant(1), error);
            AdEventReporter.report(StringPool.buildVariant(2), params);
        }
    }
}
