/*
 * Contract for reading the pixels of a bitmap within a given Rect, returned as an int array.
 */
package Norroren;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface PixelReader {
    int[] readPixels(Bitmap bitmap, Rect rect);
}
