package Veltavo;

import android.graphics.drawable.Drawable;

/** Stand-in for coil's target as the coil copy here names it: an image request's start, error and success. */
public interface Dorvatra_2 {
    void Dorvatra(Drawable placeholder);

    void Irreprehensibleness(Drawable error);

    void Unrecruitable(Drawable result);
}
