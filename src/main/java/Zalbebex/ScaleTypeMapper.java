/*
 * Maps a renderer ScaleType to the matching Android ImageView.ScaleType and returns null for a
 * null input or for None. Dispatch goes through a lookup table built once from enum ordinals.
 * Because of that table, the switch stays correct whatever order the enum constants are declared
 * in.
 */
package Zalbebex;

import android.widget.ImageView;

import io.bidmachine.rendering.model.ScaleType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.Nullable;

public final class ScaleTypeMapper {
    @Nullable
    public static final ImageView.ScaleType toImageViewScaleType(@Nullable ScaleType scaleType) {
        if (scaleType == null) {
            return null;
        }
        switch (ScaleTypeMapper.WhenMappings.$EnumSwitchMapping$0[scaleType.ordinal()]) {
            case 1:
                return null;
            case 2:
                return ImageView.ScaleType.FIT_XY;
            case 3:
                return ImageView.ScaleType.CENTER_CROP;
            case 4:
                return ImageView.ScaleType.CENTER_INSIDE;
            // Reached for any constant whose table slot stayed 0.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[ScaleType.values().length];
            // Each entry is guarded separately, so a constant missing at runtime leaves its slot
            // at 0 instead of failing class initialization.
            try {
                mapping[ScaleType.None.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[ScaleType.ToFill.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[ScaleType.AspectFill.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[ScaleType.AspectFit.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
