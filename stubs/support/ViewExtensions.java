package support;

import android.view.View;

import androidx.annotation.Nullable;

/** Stand-in for BidMachine SDK internals (not served): sets a view's background colour; null leaves it as it is. */
public final class ViewExtensions {
    public static void applyBackground(View view, @Nullable Integer color) {
        if (color != null) {
            view.setBackgroundColor(color);
        }
    }
}
