/*
 * Turns a connection's response into a Bitmap: fileLoader handles the connection first, and its
 * result is decoded with the options given at construction.
 */
package Tordaza

import utils.BitmapCodec

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File
import java.net.URLConnection

internal class Irreprehensibleness_2(
    context: Context,
    file: File,
    metadataDir: File? = null,
    private val bitmapFactoryOptions: BitmapFactory.Options
) : Melsafen_2<Bitmap> {

    private val fileLoader = Dorvatra_2(
        context = context,
        cacheDir = file,
        metadataDir = metadataDir
    )

    override fun Hearthstead(urlConnection: URLConnection): Bitmap {
        // If decodeFile gives null, the !! throws NullPointerException rather than returning a
        // null bitmap.
        return BitmapCodec.decodeFile(
            fileLoader.Hearthstead(urlConnection),
            bitmapFactoryOptions
        )!!
    }
}
