/*
 * Stand-in for the Tencent LiteAV base listener.
 */
package com.tencent.rtmp;

public class TXLiveBaseListener {
    public void onUpdateNetworkTime(int errCode, String errMsg) {
    }
}
