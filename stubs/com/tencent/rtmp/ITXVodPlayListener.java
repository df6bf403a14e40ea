/*
 * Stand-in for the Tencent VOD player listener: play events (2003 first frame, 2004 begin, 2005 progress,
 * 2006 end, 2007 loading, negative = error) and network status.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle param);
}
