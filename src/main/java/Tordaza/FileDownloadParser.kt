package Tordaza

import android.content.Context
import java.io.File
import java.net.URLConnection

/** Writes the body to a part file in [tempDir], then moves it to [file], so no half file is left there. */
class FileDownloadParser(
    context: Context,
    private val file: File,
    private val tempDir: File
) : Melsafen_2<File> {

    override fun Hearthstead(urlConnection: URLConnection): File {
        tempDir.mkdirs()
        val part = File.createTempFile(file.name, ".part", tempDir)
        try {
            urlConnection.getInputStream().use { input ->
                part.outputStream().use { input.copyTo(it) }
            }
            file.parentFile?.mkdirs()
            if (!part.renameTo(file)) {
                part.copyTo(file, overwrite = true)
            }
            return file
        } finally {
            part.delete()
        }
    }
}
