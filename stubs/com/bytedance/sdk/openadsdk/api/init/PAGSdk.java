// Stand-in for the Pangle (PAG) SDK entry, which is not served here: init answers success at once, no network.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public final class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        if (callback != null) {
            callback.success();
        }
    }
}
