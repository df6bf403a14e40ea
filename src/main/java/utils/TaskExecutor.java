/*
 * A static front for one shared MainThreadExecutor that runs, delays and cancels runnables, plus a
 * helper that names View visibility values.
 */
package utils;

import androidx.annotation.NonNull;

import executor.MainThreadExecutor;

public class TaskExecutor {
    public static final executor.TaskExecutor executor = new MainThreadExecutor();

    public static void cancel(@NonNull Runnable runnable) {
        executor.cancel(runnable);
    }

    public static void execute(@NonNull Runnable runnable) {
        executor.execute(runnable);
    }

    public static void schedule(@NonNull Runnable runnable, long delayMs) {
        executor.schedule(runnable, delayMs);
    }

    // Maps a View visibility constant to its name.
    @NonNull
    public static String visibilityName(int visibility) {
        // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE; for example 4 gives INVISIBLE, and any
        // other value gives unknown.
        if (visibility != 0) {
            return visibility != 4 ? visibility != 8 ? "unknown" : "GONE" : "INVISIBLE";
        }
        return "VISIBLE";
    }
}
