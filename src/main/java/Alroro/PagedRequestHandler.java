/*
 * Adapts a paged drama-list request to the StringCallback contract. Successful replies are parsed
 * by DramaManager. Transport failures cycle the login state and give the caller a 1002 Result
 * carrying the exception message.
 */
package Alroro;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

/**
 * Passes page and pageSize through to DramaManager.parseDramaList along with the caller's
 * callback.
 */
public final class PagedRequestHandler extends StringCallback {
    public final DramaManager dramaService;
    public final Callback callback;
    public final int page;
    public final int pageSize;

    public PagedRequestHandler(DramaManager dramaService, Callback callback, int page, int pageSize) {
        this.dramaService = dramaService;
        this.callback = callback;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final void onSuccess(Object result) {
        String responseString = (String) result;
        DramaManager.parseDramaList(dramaService, page, pageSize, responseString, callback);
    }

    @Override
    public final void onFailure(Exception e) {
        ResponseUtils.updateLoginState();
        // Example: a failure whose message is "timeout" reaches the callback as code 1002 with
        // "request fail timeout".
        callback.result(new Result<>(1002, "request fail " + e.getMessage()));
    }
}
