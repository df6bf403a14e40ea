package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): the ad object of a view ad: its request and the size it is shown at. */
public class ViewAdObject<AdRequestType> implements Eucharistial.Hearthstead_2 {
    public enum MeasureMode {
        Match
    }

    private final AdRequestType adRequest;
    private MeasureMode widthMeasureMode;
    private int width;
    private int height;

    public ViewAdObject(ContextProvider contextProvider, AdProcessCallback callback, AdRequestType adRequest,
                        Eucharistial.Irreprehensibleness_2 unifiedViewAdCallback, Actuaryship.Shippon_2 adContainer) {
        this.adRequest = adRequest;
    }

    public AdRequestType getAdRequest() {
        return adRequest;
    }

    public void setWidthMeasureMode(MeasureMode widthMeasureMode) {
        this.widthMeasureMode = widthMeasureMode;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
