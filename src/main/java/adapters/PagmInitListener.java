/*
 * Handles the PAGM SDK initialization result: success sets the shared PagmHelper.initialized flag,
 * while failure leaves that flag untouched.
 */
package adapters;

import com.bytedance.sdk.openadsdk.api.PAGMInitSuccessModel;
import com.bytedance.sdk.openadsdk.api.init.PAGMSdk;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public final class PagmInitListener implements PAGMSdk.PAGMInitCallback {
    @Override
    public final void success(PAGMInitSuccessModel success) {
        PagmHelper.initialized = true;
    }

    @Override
    public final void fail(PAGErrorModel error) {
        String msg = error.getErrorMessage();
    }
}
