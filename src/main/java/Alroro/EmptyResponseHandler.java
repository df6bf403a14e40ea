/*
 * A response callback that parses nothing and ignores both success and failure.
 */
package Alroro;

import okhttp3.Response;

public final class EmptyResponseHandler extends ResponseCallback {
    @Override
    public final Object parseResponse(Response response) {
        return null;
    }

    @Override
    public final void onFailure(Exception e) {

    }

    @Override
    public final void onSuccess(Object o) {

    }
}
