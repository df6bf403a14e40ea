package Alroro;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds one POST from a JsonPostRequest and enqueues it. The timeout fields take effect only if set
 * before enqueue.
 */
public final class RequestCall {
    public Call call;

    public Request request;

    public final BaseRequest requestSource;
    public long readTimeout;

    public long connectTimeout;

    public long writeTimeout;

    /**
     * Only a JsonPostRequest is accepted, which lets enqueue cast requestSource back.
     */
    public RequestCall(JsonPostRequest source) {
        this.requestSource = source;
    }

    public final void enqueue(ResponseCallback callback) {

        JsonPostRequest postRequest = (JsonPostRequest) requestSource;
        RequestBody requestBody = RequestBody.create(postRequest.mediaType, postRequest.content);
        request = postRequest.requestBuilder.post(requestBody).build();
        // Any custom timeout switches to a derived client; unset timeouts default to 10 seconds
        if (this.readTimeout > 0 || this.writeTimeout > 0 || this.connectTimeout > 0) {
            // Example: readTimeout 30000 with the others 0 gives a 30 s read and 10 s write and
            // connect. newBuilder keeps the shared client's pool and dispatcher.
            this.readTimeout = this.readTimeout > 0 ? this.readTimeout : 10000L;
            this.writeTimeout = this.writeTimeout > 0 ? this.writeTimeout : 10000L;
            this.connectTimeout = this.connectTimeout > 0 ? this.connectTimeout : 10000L;
            HttpManager httpManager = HttpManager.getInstance((OkHttpClient) null);
            OkHttpClient httpClient = httpManager.client;
            OkHttpClient.Builder builder = httpClient.newBuilder().retryOnConnectionFailure(true);
            OkHttpClient copyHttpClient = builder.readTimeout(this.readTimeout, TimeUnit.MILLISECONDS).writeTimeout(this.writeTimeout, TimeUnit.MILLISECONDS).connectTimeout(this.connectTimeout, TimeUnit.MILLISECONDS).build();
            call = copyHttpClient.newCall(request);
        } else {
            // With no timeouts set, the shared client is used unchanged.
            HttpManager httpManager = HttpManager.getInstance((OkHttpClient) null);
            OkHttpClient httpClient = httpManager.client;
            call = httpClient.newCall(request);
        }

        int retryCount = requestSource.retryCount;
        HttpManager manager = HttpManager.getInstance((OkHttpClient) null);
        int maxRetries = requestSource.retryCount;
        // The result reaches the handler through CallDispatcher.
        call.enqueue(new CallDispatcher(manager, callback));
    }

}
