package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

import io.bidmachine.rendering.internal.AdElement;

/** Stand-in for BidMachine SDK internals (not served): the frame that holds a phase's elements, each placed by its gravity. */
public class ElementsContainer extends FrameLayout {
    public ElementsContainer(Context context) {
        super(context);
    }

    /** Layout values of one element. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public void applyPosition(Context context, AdElement.Spacing spacing, List<AdElement> elements) {
            gravity = spacing.gravity();
        }
    }
}
