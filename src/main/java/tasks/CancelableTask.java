package tasks;

/**
 * A task that can be marked canceled; executors set the mark when they cancel or (re)submit it.
 */
public interface CancelableTask {

    void setCanceled(boolean canceled);

    boolean isCanceled();
}
