/*
 * Stand-in for the Moloco SDK's publisher API (com.moloco.sdk.publisher), which is not served:
 * only the types and members that the Moloco parts of this project call. Ads themselves are a
 * service and are not rebuilt.
 */
package com.moloco.sdk.publisher

enum class AdFormatType { BANNER, INTERSTITIAL, REWARDED }

class MolocoAd(val adUnitId: String)

class MolocoAdError(val adUnitId: String, val description: String)

fun String.createAdInfo(): MolocoAd = MolocoAd(this)

interface AdShowListener {
    fun onAdShowSuccess(molocoAd: MolocoAd)
    fun onAdShowFailed(molocoAdError: MolocoAdError)
    fun onAdClicked(molocoAd: MolocoAd)
    fun onAdHidden(molocoAd: MolocoAd)
}

interface BannerAdShowListener : AdShowListener

interface InterstitialAdShowListener : AdShowListener

interface RewardedInterstitialAdShowListener : AdShowListener

interface FullscreenAd<in L : AdShowListener> {
    fun show(listener: L?)
}

interface InterstitialAd : FullscreenAd<InterstitialAdShowListener>

interface RewardedInterstitialAd : FullscreenAd<RewardedInterstitialAdShowListener>

enum class MolocoInitStatus { INITIALIZED, FAILED }

fun interface MolocoInitializationListener {
    fun onMolocoInitializationStatus(initStatus: MolocoInitStatus)
}

interface AdLoad {
    interface Listener {
        fun onAdLoadSuccess(molocoAd: MolocoAd)
        fun onAdLoadFailed(molocoAdError: MolocoAdError)
    }
}
