package io.bidmachine.rendering.model;

import android.graphics.Typeface;

/** Stand-in for BidMachine SDK internals (not served): a font style and its Typeface style constant. */
public enum FontStyleType {
    NORMAL(Typeface.NORMAL),
    BOLD(Typeface.BOLD),
    ITALIC(Typeface.ITALIC);

    private final int typeface;

    FontStyleType(int typeface) {
        this.typeface = typeface;
    }

    public int getTypeface() {
        return typeface;
    }
}
