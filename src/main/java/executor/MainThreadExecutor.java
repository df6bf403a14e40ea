/*
 * HandlerTaskExecutor bound to one static main-looper Handler, so every instance shares it and
 * runs tasks on the main thread.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor extends HandlerTaskExecutor {

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public Handler getHandler() {
        return MAIN_HANDLER;
    }
}
