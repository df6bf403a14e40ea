/*
 * Request callback contract: parseResponse converts the HTTP response, while onSuccess and
 * onFailure report the outcome.
 */
package Alroro;

import java.io.IOException;

import okhttp3.Response;

public abstract class ResponseCallback {
    public abstract Object parseResponse(Response response) throws IOException;

    public abstract void onFailure(Exception exc);

    public abstract void onSuccess(Object obj);
}
