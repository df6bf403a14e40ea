package Alroro;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

/**
 * Hands the raw episode body to DramaResponseHandler.handleResponse together with the requested
 * episode and vid. A transport failure becomes result 1002 carrying the exception message.
 */
public final class ShippingCallback  extends StringCallback {
    public final DramaManager inventory;
    public final Callback callback;
    public final int dramaNum;
    public final int dramaId;

    public ShippingCallback(DramaManager repository, Callback callback, int dramaNum, int vid) {
        this.inventory = repository;
        this.callback = callback;
        this.dramaNum = dramaNum;
        this.dramaId = vid;
    }

    @Override
    public final void onFailure(Exception exception) {
        SdkLogger.getInstance();
        this.callback.result(new Result(1002, "request fail " + exception.getMessage()));
    }

    @Override
    public final void onSuccess(Object data) {
        String d = (String) data;
        new DramaResponseHandler(this.inventory, this.callback, this.dramaNum, this.dramaId).handleResponse(d);
    }
}
