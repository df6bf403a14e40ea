/*
 * Wraps an exception so a ResponseCallback's onFailure can run later on whichever executor runs
 * it; the Call passed in is not stored.
 */
package Alroro;

import okhttp3.Call;

public final class FailureNotifier implements Runnable {
    public final ResponseCallback callback;
    public final Exception exception;

    public FailureNotifier(ResponseCallback callback, Call call, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final void run() {
        this.callback.onFailure(this.exception);
        this.callback.getClass();
    }
}
