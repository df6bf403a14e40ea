package sdk;

import Dorvatra.ActivityHolder;

import android.app.Activity;

import com.zalvaza.supergravitate.AdManager;
import com.zalvaza.supergravitate.CachedAd;

import config.ConfigManager;
import core.AdLoader;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Shows a rewarded ad for the app: the first configured slot whose ids mark it rewarded, through
 * AdManager.showAd. The listener hears success once the ad closes after its reward was granted,
 * and failure with a code and message otherwise.
 */
public final class RewardAdManager {
    private static final RewardAdManager INSTANCE = new RewardAdManager();

    public interface Listener {
        void onSuccess(HashMap<String, String> adMeta);

        void onFailed(int code, String msg, HashMap<String, String> adMeta);
    }

    public static RewardAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Without isForce a slot that holds no ready ad fails at once with 60005 and is loaded again;
     * with isForce the ad is loaded and shown now.
     */
    public void show(Activity activity, Listener listener, String desc, boolean isForce) {
        HashMap<String, String> meta = new HashMap<>();
        long slotId = rewardedSlot();
        if (slotId < 0) {
            listener.onFailed(60004, "no rewarded slot in the ad config", meta);
            return;
        }
        meta.put("slotId", String.valueOf(slotId));
        if (!isForce && !AdManager.getInstance().hasValidAd(slotId)) {
            AdManager.getInstance().refreshAds(new java.util.ArrayList<>(java.util.Collections.singletonList(slotId)));
            listener.onFailed(60005, "no rewarded ad is ready", meta);
            return;
        }
        ActivityHolder.INSTANCE.activityRef = new WeakReference<>(activity);
        AdManager.getInstance().showAd(slotId, new CachedAd.Listener() {
            boolean rewarded;
            boolean done;

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
                if (done) {
                    return;
                }
                done = true;
                if (rewarded) {
                    listener.onSuccess(meta);
                } else {
                    listener.onFailed(60009, "closed before the reward", meta);
                }
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onRewardVerify(boolean verified, int amount, String name) {
                rewarded |= verified;
            }

            @Override
            public void onShowError(int code, String message) {
                if (done) {
                    return;
                }
                done = true;
                listener.onFailed(code, message, meta);
            }
        });
    }

    static long rewardedSlot() {
        List<Long> ids = ConfigManager.instance.getPlacementIds();
        for (Long id : ids) {
            if (AdLoader.adFormatCode(id) == 2) {
                return id;
            }
        }
        return -1;
    }
}
