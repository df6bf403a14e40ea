package io.bidmachine.rendering.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import adform.AdForm;

/** Stand-in for BidMachine SDK internals (not served): one element (ad or control) of a phase: its view, its size and place, and its work. */
public abstract class AdElement implements AdForm {
    @Nullable
    public abstract View view();

    public abstract Params params();

    public abstract void attach(ViewGroup rootContainer);

    public abstract void process();

    /** An element's layout values. */
    public interface Params {
        Spacing spacing();
    }

    /** An element's size in pixels (0 or less: fill the parent) and its gravity. */
    public interface Spacing {
        int width(Context context);

        int height(Context context);

        int gravity();
    }
}
