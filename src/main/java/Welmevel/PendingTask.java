/*
 * Pairs a Runnable with an optional TaskHandle; without a handle the task has no id and is never
 * ready.
 */
package Welmevel;

import androidx.annotation.Nullable;

public final class PendingTask {
    public final Runnable callback;

    @Nullable
    public final TaskHandle handle;

    public PendingTask(TaskHandle handle, Runnable callback) {
        this.handle = handle;
        this.callback = callback;
    }

    public Integer getTaskId() {
        return null != handle ? handle.getId() : null;
    }

    public boolean isReady() {
        return null != handle && handle.isReady();
    }
}
