// Stand-in for the Mintegral (MBridge) SDK bid listener (the SDK's own spelling).
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed responsed);

    void onFailed(String message);
}
