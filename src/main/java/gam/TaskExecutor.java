/*
 * Schedules Runnables immediately or after a delay; both calls return a boolean.
 */
package gam;

import androidx.annotation.NonNull;

public interface TaskExecutor {

    boolean execute(@NonNull Runnable command);

    boolean postDelayed(@NonNull Runnable command, long delay);
}
