/*
 * Supplies the OkHttp response body, read fully as a string, as the result object for
 * Siphonorhinal_2 subclasses.
 */
package Alroro;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Siphonorhinal_2 {
    public final Object Hearthstead(Response response) throws IOException {
        return response.body().string();
    }
}
