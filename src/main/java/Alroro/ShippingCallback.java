package Alroro;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

/**
 * Hands the raw episode body to DramaRepository.handleEpisodes together with the requested episode
 * and vid. A transport failure becomes result 1002 carrying the exception message.
 */
public final class ShippingCallback  extends StringResponseCallback {
    public final DramaRepository inventory;
    public final Callback callback;
    public final int dramaNum;
    public final int dramaId;

    public ShippingCallback(DramaRepository repository, Callback callback, int dramaNum, int vid) {
        this.inventory = repository;
        this.callback = callback;
        this.dramaNum = dramaNum;
        this.dramaId = vid;
    }

    @Override
    public final void onFailure(Exception exception) {
        SdkText.getTag();
        this.callback.result(new Result(1002, "request fail " + exception.getMessage()));
    }

    @Override
    public final void onSuccess(Object data) {
        String d = (String) data;
        DramaRepository.handleEpisodes(this.inventory, this.dramaNum, this.dramaId, d, this.callback);
    }
}
