package unified;

import androidx.annotation.Nullable;

/**
 * The mediation values that a network ad receives with each load.
 */
public interface UnifiedMediationParams {
    @Nullable
    String getString(@Nullable String key);
}
