/*
 * Runs posted tasks on one dedicated HandlerThread. start() creates and starts the thread with the
 * given name and priority, then binds a Handler to its looper. post() queues each task's callback
 * on that looper, and stop() quits the thread and clears both references.
 */
package Welmevel;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerThreadWorker implements TaskWorker {

    public final String name;
    public final int priority;
    public HandlerThread thread;
    public Handler handler;

    public HandlerThreadWorker(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public void start() {
        HandlerThread thread = new HandlerThread(name, priority);
        this.thread = thread;
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public void stop() {
        // Calling stop a second time, or before start, does nothing.
        if (null != thread) {
            thread.quit();
            thread = null;
            handler = null;
        }
    }

    @Override
    public void post(PendingTask pendingTask) {
        handler.post(pendingTask.callback);
    }

}
