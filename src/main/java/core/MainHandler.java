/*
 * Provides a Handler that runs posted work on the main thread.
 */
package core;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
