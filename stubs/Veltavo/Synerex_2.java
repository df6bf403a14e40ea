package Veltavo;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for coil's view target as the coil copy here names it: an image request's start, error and success land on a view. */
public interface Synerex_2<T extends View> {
    void Unrecruitable(Drawable placeholder);

    void Dorvatra(Drawable error);

    void Irreprehensibleness(Drawable result);
}
