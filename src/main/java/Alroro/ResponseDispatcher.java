/*
 * Runnable that, when run on the executor chosen by CallDispatcher, hands the already parsed
 * response object to the callback's onSuccess.
 */
package Alroro;

public final class ResponseDispatcher implements Runnable {
    public final Object data;
    public final ResponseCallback callback;

    public ResponseDispatcher(ResponseCallback httpCallback, Object obj) {
        this.callback = httpCallback;
        this.data = obj;
    }

    @Override
    public final void run() {

        this.callback.onSuccess(this.data);
        this.callback.getClass();
    }
}
