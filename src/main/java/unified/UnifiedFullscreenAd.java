/*
 * UnifiedAd for fullscreen formats. Besides load, subclasses must implement show, which may throw
 * and takes a nullable RendererConfiguration. They may also override onHidden and onDismissed,
 * whose flag reports a click.
 */
package unified;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;
import io.bidmachine.RendererConfiguration;

public abstract class UnifiedFullscreenAd extends UnifiedAd<UnifiedFullscreenAdCallback, UnifiedFullscreenAdRequestParams> {

    public abstract void show(
            @NonNull ContextProvider context,
            @NonNull UnifiedFullscreenAdCallback unifiedAdCallback,
            @Nullable RendererConfiguration configuration) throws Throwable;

    public void onHidden() {}

    public void onDismissed(boolean clicked) {}
}
