package unified;

import gam.UnifiedAdCallback;

import android.view.View;

import androidx.annotation.Nullable;

public interface UnifiedViewAdCallback extends UnifiedAdCallback {

    /**
     * The loaded view may be null, so handlers must check it before using it.
     */
    void onAdLoaded(@Nullable View adView);
}
