/*
 * Holds one process-wide OkHttpClient behind double-checked creation. The first getInstance call
 * fixes the client, and a null argument gets a default OkHttpClient.
 */
package Alroro;

import okhttp3.OkHttpClient;

public final class HttpManager {
    public static volatile HttpManager instance;

    public final OkHttpClient client;

    public final ExecutorProvider executorProvider;

    public HttpManager(OkHttpClient client) {
        this.client = (client == null ? new OkHttpClient() : client);
        this.executorProvider = ExecutorProvider.INSTANCE;
    }

    /**
     * Once instance is set, later arguments are ignored, including non-null clients.
     */
    public static HttpManager getInstance(OkHttpClient client) {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager(client);
                }
            }
        }

        return instance;
    }
}
