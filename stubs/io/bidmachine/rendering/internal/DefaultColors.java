package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine SDK internals (not served): the default colours of rendering controls: a dark translucent fill, white lines and text. */
public final class DefaultColors {
    public static final int BACKGROUND = 0x99000000;
    public static final int FOREGROUND = 0xFFFFFFFF;
}
