/*
 * Sets mediation.PangleBidHelper.ready once Pangle SDK setup succeeds; a failure leaves the flag
 * unchanged.
 */
package ads;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * @Description: 穿山甲sdk初始化回调
 */
public final class PagInitCallback implements PAGSdk.PAGInitCallback {
    @Override
    public final void success() {
        mediation.PangleBidHelper.ready = true;
    }

    @Override
    public final void fail(int error, String errorMsg) {
        // nothing to do
    }

}
