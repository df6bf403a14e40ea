/*
 * Gives empty default bodies for the size-change and update callbacks of
 * TextureView.SurfaceTextureListener, so implementers only write the available and destroyed
 * callbacks.
 */
package playback;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public interface SimpleSurfaceTextureListener extends TextureView.SurfaceTextureListener {

    @Override
    default void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
    }

    @Override
    default void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
