/*
 * Sends bid win and loss notices to the Kwai rewarded or interstitial ad held by a CachedAdImpl,
 * and starts the Kwai SDK from a "token&appId" string. reportLose and reportWin share a shape: the
 * rewarded ad is tried before the interstitial, the competing ad's price is sent, the result goes
 * to logBidResult and any exception goes to logMistake. init returns early when initialized is
 * set, the input is malformed or the context is null.
 */
package Bravalin;

import tracking.AdEventLogger;

import Dorvatra.StringPool;
import ads.CachedAdImpl;


import tracking.AdEventReporter;


import android.content.Context;
import android.text.TextUtils;

import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.SdkConfig;

import java.util.HashMap;

public abstract class KwaiBidHelper {

    /**
     * Read by init; when true, init does nothing.
     */
    public static boolean initialized;

    /**
     * 报告竞价失败
     */
    public static void reportLose(long loadShellStart, CachedAdImpl loadingShell, CachedAdImpl otherAd) {
        try {
            if (loadingShell != null) {


                if (loadingShell.details != null) {
                    if (loadingShell.getKwRewardedAd() != null) {
                        // The first argument is passed as the fixed string "0"; the second is the
                        // other ad's price.
                        loadingShell.getKwRewardedAd().getBidController().sendBidLose("0", String.valueOf(otherAd.details.price));
                    } else if (loadingShell.getKwInterstitialAd() != null) {
                        loadingShell.getKwInterstitialAd().getBidController().sendBidLose("0", String.valueOf(otherAd.details.price));
                    }
                    // This is logged whenever details is present, even if neither ad type exists.
                    AdEventLogger.logBidResult("kw", loadShellStart, loadingShell.details, otherAd, "external-offer-lose-flop");
                }
            }
        } catch (Exception ex) {
            // Any exception, including a null otherAd or details, ends here under the same event
            // name as the success log.
            AdEventLogger.logMistake("kw", loadShellStart, "external-offer-lose-flop", ex.getLocalizedMessage());
        }
    }

    /**
     * 报告竞价成功
     */
    public static void reportWin(long loadShellStart, CachedAdImpl loadingShell, CachedAdImpl success) {
        try {
            if (loadingShell != null) {

                if (loadingShell.details != null) {
                    if (loadingShell.getKwRewardedAd() != null) {
                        // The success ad's price is reported as the winning price.
                        loadingShell.getKwRewardedAd().getBidController().sendBidWin(String.valueOf(success.details.price));
                    } else if (loadingShell.getKwInterstitialAd() != null) {
                        loadingShell.getKwInterstitialAd().getBidController().sendBidWin(String.valueOf(success.details.price));
                    }
                    AdEventLogger.logBidResult("kw", loadShellStart, loadingShell.details, success, "external-offer-win-attain");
                }
            }
        } catch (Exception ex) {
            AdEventLogger.logMistake("kw", loadShellStart, "external-offer-win-attain", ex.getLocalizedMessage());
        }
    }

    public static void init(Context context, String initInfo, boolean enableDebug) {
        if (TextUtils.isEmpty(initInfo) || initialized) {
            return;
        }
        if (context == null) return;
        // initInfo must split into exactly two parts, e.g. "tok&123" gives token "tok" and appId
        // "123"; "abc" or "a&b&c" returns without init.
        String[] splits = initInfo.split("&");
        if (splits == null || splits.length != 2) return;
        String token = splits[0];
        String appId = splits[1];

        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(appId)) {
            return;
        }
        try {
            HashMap pr = new HashMap<>();
            pr.put("origin-spot-explanation-record", "kw");
            // pr is handed to KwaiInitListener.
            pr.put(StringPool.buildSixteenPieceName(), String.valueOf(0));
            KwaiAdSDK.init(context, new SdkConfig.Builder()
                    .appId(appId)
                    .token(token)
                    .debug(enableDebug)
                    .setInitCallback(new adapters.KwaiInitListener(pr))
                    .build());
        } catch (Exception ex) {
            // The exception is swallowed and initialized is left as it was.
            ex.getMessage();
            return;
        }


    }
}
