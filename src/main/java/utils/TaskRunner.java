package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the SDK runs its work: the main thread, a shared background pool, or one serial thread.
 */
public final class TaskRunner {

    @NonNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    @NonNull
    public static final ExecutorService background = Executors.newCachedThreadPool();
    @NonNull
    public static final ExecutorService serial = Executors.newSingleThreadExecutor();

    /** Work that needs a context. */
    public interface ContextTask {
        void run(@NonNull Context context);
    }

    public static void post(@NonNull Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void execute(@NonNull Runnable runnable) {
        background.execute(runnable);
    }

    public static void executeSerial(@NonNull Runnable runnable) {
        serial.execute(runnable);
    }

    /** Runs in the background with the context; nothing runs without one. */
    public static void executeWithContext(@Nullable Context context, @NonNull ContextTask task) {
        if (context != null) {
            execute(() -> task.run(context));
        }
    }
}
