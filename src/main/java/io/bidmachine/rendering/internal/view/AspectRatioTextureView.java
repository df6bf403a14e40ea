/*
 * Texture view that, given a positive width-to-height ratio, shrinks one measured dimension to
 * keep that ratio within the parent's space.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.view.TextureView;

public class AspectRatioTextureView extends TextureView {

    public float aspectRatio;

    public AspectRatioTextureView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (aspectRatio <= 0) {
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float viewAspectRatio = ((float) width) / ((float) height);
        // Positive when the target is wider than the measured box: 1000x1000 at ratio 2 gives 1,
        // so height becomes 500; ratio 0.5 gives -0.5, so width becomes 500.
        float aspectDeformation = aspectRatio / viewAspectRatio - 1;
        if (aspectDeformation > 0) {
            height = (int) (width / aspectRatio);
        } else {
            width = (int) (height * aspectRatio);
        }
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }


    public void setVideoAspectRatio(float aspectRatio) {
        // Zero and unchanged ratios trigger no layout pass.
        if (aspectRatio != 0f && this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }
}
