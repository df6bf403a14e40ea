/*
 * Bridges OkHttp's asynchronous callback to the SDK's ResponseCallback by turning each outcome
 * into a Runnable for the executor that the HttpManager's executorProvider supplies. Canceled
 * calls, non-2xx statuses and any exception thrown while parsing all become FailureNotifier runs.
 * Only a successful, parsed response becomes a ResponseDispatcher run.
 */
package Alroro;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * parseResponse runs on the OkHttp thread. Success and failure deliveries are posted to the
 * HttpManager's executor.
 */
final class CallDispatcher implements Callback {
    public final HttpManager holder;
    public final ResponseCallback callback;

    public CallDispatcher(HttpManager requestManager, ResponseCallback httpCallback) {
        this.holder = requestManager;
        this.callback = httpCallback;
    }

    @Override
    public final void onFailure(final Call call, final IOException iOException) {
        this.holder.executorProvider.getExecutor().execute(new FailureNotifier(this.callback, call, iOException));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        HttpManager requestManager;
        ResponseCallback httpCallback;
        try {
            // This is checked before isSuccessful, so a canceled call is reported as a failure
            // even when a response arrived.
            if (call.isCanceled()) {
                requestManager = this.holder;
                httpCallback = this.callback;
                requestManager.executorProvider.getExecutor().execute(new FailureNotifier(httpCallback, call, new IOException("Canceled!")));
                return;
            }
            this.callback.getClass();
            if (response.isSuccessful()) {
                // If parseResponse throws, control goes to the catch below, which posts a
                // FailureNotifier instead of a ResponseDispatcher.
                Object parsed = this.callback.parseResponse(response);
                requestManager = this.holder;
                httpCallback = this.callback;
                if (httpCallback == null) {
                    requestManager.getClass();
                } else {
                    requestManager.executorProvider.getExecutor().execute(new ResponseDispatcher(httpCallback, parsed));
                }
                return;
            }
            requestManager = this.holder;
            httpCallback = this.callback;
            // Example: a 404 reply yields an IOException whose message ends in "is : 404".
            requestManager.executorProvider.getExecutor().execute(new FailureNotifier(httpCallback, call, new IOException("request failed , reponse's code is : " + response.code())));
        } catch (Exception e) {
            requestManager = this.holder;
            httpCallback = this.callback;
            requestManager.executorProvider.getExecutor().execute(new FailureNotifier(httpCallback, call, e));
        } finally {
            // Runs on every path, including the early return for cancellation, so whatever a
            // parser needs from the body must be read inside parseResponse.
            if (response.body() != null) {
                response.body().close();
            }
        }
    }
}
