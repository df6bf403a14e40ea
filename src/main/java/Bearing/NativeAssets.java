/*
 * Declares nullable native ad cover, icon and image sources, as URIs or, for cover and icon only,
 * drawables.
 */
package Bearing;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import org.jetbrains.annotations.Nullable;

public interface NativeAssets {
   @Nullable
   Uri getCoverUri();

   @Nullable
   Drawable getCoverDrawable();

   @Nullable
   Uri getIconUri();

   @Nullable
   Uri getImageUri();

   @Nullable
   Drawable getIconDrawable();
}
