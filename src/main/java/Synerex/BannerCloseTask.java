package Synerex;

import tracking.AdEventLogger;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Closes a banner only in "mx" mode at slot position 8. Otherwise it just refreshes cacheTime.
 */
public final class BannerCloseTask implements Runnable {

    public final AdmobAd ad;
    public final ViewGroup container;

    public BannerCloseTask(AdmobAd ad, ViewGroup container) {
        this.ad = ad;
        this.container = container;
    }

    @Override
    public final void run() {
        try {
            if(ad.details != null){
                // cacheTime is refreshed before the mode check, so it updates even when the banner
                // stays open.
                ad.details.cacheTime = ad.getCacheTime();
            }
            // A null adInfo passes the check above but throws here, and the catch reports it as an
            // event.
            int position = common.AdCache.getSlotPosition(ad.details.slotId);
            if (!"mx".equalsIgnoreCase(ad.mode) || 8 != position) {
                // 仅在mx模式且位置为8时关闭banner
                return;
            }
            if(ad.listener != null){
                // 回调广告关闭
                ad.listener.onAdClose();
            }
            tracking.AdEventReporter.report("drive-closing-section-piece", tracking.AdEventLogger.toEventParams(ad.details));
            if(container != null){
                container.removeAllViews();
            }
            // Views are removed from the container before the banner view is destroyed.
            ad.bannerView.destroy();

            // 延迟1.5秒后清除该广告缓存
            common.AdCache.removeDelayed(1500,  ad.details);
        } catch (Exception e) {
            // Any exception becomes a reported event and is not rethrown, so run never throws one
            // to its caller.
            String msg = "closeBannerAd error:" + e.getMessage();
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put(Dorvatra.StringPool.buildVariant(1), msg);
            tracking.AdEventReporter.report(Dorvatra.StringPool.buildVariant(2), eventMap);
        }
    }
}
