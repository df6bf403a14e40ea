package models;

import android.content.Context;

import io.bidmachine.rendering.model.FontStyleType;

/** Stand-in for BidMachine SDK internals (not served): style values of a rendering element; each is null when unset. The stroke width is in dp. */
public class StyleParams {
    public FontStyleType fontStyle;
    public Integer fillColor;
    public Integer strokeWidthDp;
    public Integer strokeColor;

    public FontStyleType getFontStyle() {
        return fontStyle;
    }

    public Integer getFillColor() {
        return fillColor;
    }

    public Integer getStrokeWidth(Context context) {
        return strokeWidthDp == null ? null
                : Math.round(strokeWidthDp * context.getResources().getDisplayMetrics().density);
    }

    public Integer getStrokeColor() {
        return strokeColor;
    }
}
