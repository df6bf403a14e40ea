// Stand-in for BidMachine SDK internals (not served): loads images for a rendering; the result comes back through the callback.
package repository

import android.graphics.Bitmap
import io.bidmachine.rendering.model.MediaSource
import model.LoadError

interface ImageRepository {
    fun loadImage(source: MediaSource, assetsHolder: Any, callback: Callback<Bitmap, LoadError>)

    interface Callback<S, E> {
        fun onSuccess(bitmap: S)

        fun onError(error: E)
    }
}
