/*
 * Renderable ad fixed to the view callback and view request types.
 */
package unified;

public abstract class UnifiedViewAd extends UnifiedRenderableAd<UnifiedViewAdCallback, UnifiedViewAdRequestParams> {

}
