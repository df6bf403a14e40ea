/*
 * Declares a loader lifecycle: start, enable or disable, load a media item with options, and
 * dispose of an item.
 */
package loader;

import options.LoadOptions;

import org.jetbrains.annotations.NotNull;

public interface ContentLoader {
    void onStart();
    void setEnabled(boolean enabled);
    void load(@NotNull media.MediaItem item, @NotNull LoadOptions options);
    void dispose(@NotNull media.MediaItem item);
}
