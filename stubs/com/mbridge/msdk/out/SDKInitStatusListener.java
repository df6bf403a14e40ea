// Stand-in for the Mintegral (MBridge) SDK init listener.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitFail(String message);

    void onInitSuccess();
}
