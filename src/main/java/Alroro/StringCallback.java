/*
 * Supplies the OkHttp response body, read fully as a string, as the result object for
 * ResponseCallback subclasses.
 */
package Alroro;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends ResponseCallback {
    public final Object parseResponse(Response response) throws IOException {
        return response.body().string();
    }
}
