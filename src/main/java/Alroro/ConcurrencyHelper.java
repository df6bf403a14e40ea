/*
 * Holds one shared Handler bound to the main Looper for posting work to the UI thread; the static
 * block creates and discards a few objects and keeps nothing.
 */
package Alroro;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrencyHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        new HashMap<>();
        new ConcurrentHashMap<>();
        Runtime.getRuntime().availableProcessors();
        new Timer().cancel();
    }
}
