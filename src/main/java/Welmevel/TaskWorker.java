package Welmevel;

/**
 * A worker thread that runs posted tasks between start and stop.
 */
public interface TaskWorker {
    void start();

    void stop();

    void post(PendingTask pendingTask);
}
