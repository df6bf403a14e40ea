/*
 * UnifiedAd fixed to the external callback and request types, adding nothing.
 */
package unified;

public abstract class UnifiedExternalAd extends UnifiedAd<UnifiedExternalAdCallback, UnifiedExternalAdRequestParams> {

}
