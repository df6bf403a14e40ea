/*
 * Base for request builders: the constructor rejects a null url and starts an OkHttp
 * Request.Builder with that url and the current tag, leaving retryCount at 0.
 */
package Alroro;

import okhttp3.Headers;
import okhttp3.Request;

abstract class BaseRequest {

    public final Request.Builder requestBuilder;

    public final int retryCount;

    public Object tag;

    public BaseRequest(String url) {
        requestBuilder = new Request.Builder();
        retryCount = 0;

        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }

        requestBuilder.url(url).tag(tag);

        new Headers.Builder();
    }
}
