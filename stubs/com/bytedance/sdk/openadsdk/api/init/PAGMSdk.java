// Stand-in for the Pangle mediation (PAGM) SDK entry, not served here: init answers success at once.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.PAGMInitSuccessModel;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public final class PAGMSdk {
    public interface PAGMInitCallback {
        void success(PAGMInitSuccessModel model);

        void fail(PAGErrorModel error);
    }

    public static void init(Context context, PAGMConfig config, PAGMInitCallback callback) {
        if (callback != null) {
            callback.success(new PAGMInitSuccessModel());
        }
    }
}
