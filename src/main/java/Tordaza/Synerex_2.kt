/*
 * Turns a connection's response into a Uri: fileLoader handles the connection, and AppFiles.toUri
 * converts its result.
 */
package Tordaza

import android.content.Context
import android.net.Uri

import java.io.File
import java.net.URLConnection

internal class Synerex_2(
    context: Context,
    file: File,
    metadataDir: File? = null,
) : Melsafen_2<Uri> {

    private val fileLoader = Dorvatra_2(
        context = context,
        cacheDir = file,
        metadataDir = metadataDir,
    )

    override fun Hearthstead(urlConnection: URLConnection): Uri {
        // A null from toUri makes the !! throw NullPointerException.
        return utils.AppFiles.toUri(fileLoader.Hearthstead(urlConnection))!!
    }
}
