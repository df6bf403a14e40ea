package Tordaza

import android.content.Context
import java.io.File
import java.net.URLConnection

/**
 * Writes the body to a part file in [metadataDir] (beside [cacheDir] when null), then moves it to
 * [cacheDir], so no half file is left there.
 */
class Dorvatra_2(
    context: Context,
    private val cacheDir: File,
    private val metadataDir: File? = null
) : Melsafen_2<File> {

    override fun Hearthstead(urlConnection: URLConnection): File {
        val partDir = metadataDir ?: cacheDir.absoluteFile.parentFile
        partDir.mkdirs()
        val part = File.createTempFile(cacheDir.name.padEnd(3, '_'), ".part", partDir)
        try {
            urlConnection.getInputStream().use { input ->
                part.outputStream().use { input.copyTo(it) }
            }
            cacheDir.parentFile?.mkdirs()
            if (!part.renameTo(cacheDir)) {
                part.copyTo(cacheDir, overwrite = true)
            }
            return cacheDir
        } finally {
            part.delete()
        }
    }
}
