/*
 * Callback for view ads, where load success may pass a null View and setVisibilitySource takes a
 * non-null VisibilitySource.
 */
package unified;

import gam.UnifiedAdCallback;

import io.bidmachine.core.VisibilitySource;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface UnifiedViewAdCallback extends UnifiedAdCallback {

    void onAdLoaded(@Nullable View adView);

    void setVisibilitySource(@NonNull VisibilitySource visibilitySource);
}
