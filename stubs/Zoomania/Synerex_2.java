package Zoomania;

import android.graphics.drawable.Drawable;

/** Stand-in for coil's transition target as the coil copy here names it: a target whose current drawable can be read. */
public interface Synerex_2 {
    Drawable Premeditates();
}
