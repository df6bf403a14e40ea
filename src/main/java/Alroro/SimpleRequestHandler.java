/*
 * Unpaged counterpart of PagedRequestHandler: success passes the reply to
 * DramaManager.parseDramaList with page and pageSize of 0, and a transport failure cycles the
 * login state and reports code 1002 to the callback.
 */
package Alroro;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

public final class SimpleRequestHandler extends StringCallback {
    public final DramaManager dramaService;
    public final Callback callback;

    public SimpleRequestHandler(DramaManager dramaService, Callback callback) {
        this.dramaService = dramaService;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        String responseString = (String) result;
        DramaManager.parseDramaList(dramaService, 0, 0, responseString, callback);
    }

    @Override
    public final void onFailure(Exception e) {
        ResponseUtils.updateLoginState();
        callback.result(new Result<>(1002, "request fail " + e.getMessage()));
    }
}
