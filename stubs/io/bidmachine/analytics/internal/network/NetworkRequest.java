package io.bidmachine.analytics.internal.network;

import androidx.annotation.Nullable;

import io.bidmachine.analytics.internal.utils.RequestPolicy;

/** Stand-in for BidMachine SDK internals (not served): an analytics request: method, path, retry policy and body. */
public abstract class NetworkRequest {
    public final RequestMethod method;
    public final String path;
    public final RequestPolicy policy;

    protected NetworkRequest(RequestMethod method, String path, RequestPolicy policy) {
        this.method = method;
        this.path = path;
        this.policy = policy;
    }

    @Nullable
    public abstract byte[] body();

    public abstract NetworkRequest self();
}
