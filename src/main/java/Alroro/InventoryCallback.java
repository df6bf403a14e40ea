/*
 * Handles the string reply of a paged inventory request. On success it passes the stored
 * manager, the page, the page size, the raw body and the caller's callback to
 * DramaManager.parseDramaList.
 * On failure it reports code 1002 with the exception message.
 */
package Alroro;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

public final class InventoryCallback extends StringCallback {
    public final int pageSize;
    public final int page;
    public final Callback callback;
    public final DramaManager inventory;

    public InventoryCallback(DramaManager inventary, Callback callback, int page, int pageSize) {
        this.inventory = inventary;
        this.callback = callback;
        this.page = page;
        this.pageSize = pageSize;
    }

    public void onFailure(Exception exception) {
        ResponseUtils.updateLoginState();
        this.callback.result(new Result(1002, "request fail " + exception.getMessage()));
    }

    public void onSuccess(Object obj) {
        String str = (String) obj;
        DramaManager.parseDramaList(this.inventory, this.page, this.pageSize, str, this.callback);
    }
}
