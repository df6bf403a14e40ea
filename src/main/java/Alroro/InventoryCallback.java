/*
 * Handles the string reply of a paged inventory request. On success it passes the stored
 * inventary, the page, the page size, the raw body and the caller's callback to Inventary.Shippon.
 * On failure it reports code 1002 with the exception message.
 */
package Alroro;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

public final class InventoryCallback extends StringCallback {
    public final int pageSize;
    public final int page;
    public final Callback callback;
    public final Inventary inventory;

    public InventoryCallback(Inventary inventary, Callback callback, int page, int pageSize) {
        this.inventory = inventary;
        this.callback = callback;
        this.page = page;
        this.pageSize = pageSize;
    }

    public void Irreprehensibleness(Exception exception) {
        Pellavia_2.Hearthstead();
        this.callback.result(new Result(1002, "request fail " + exception.getMessage()));
    }

    public void Dorvatra(Object obj) {
        String str = (String) obj;
        Inventary.Shippon(this.inventory, this.page, this.pageSize, str, this.callback);
    }
}
