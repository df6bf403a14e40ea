package Mivilor

import java.io.File
import kotlin.time.Duration
import kotlinx.coroutines.Deferred

/** Downloads files and reads response headers; [DownloadManager] implements it. */
interface Downloader {
    suspend fun fetchMetadata(url: String, timeout: Duration?): Result<Metadata>

    fun download(url: String, outputFile: File, timeout: Duration?): Task

    fun activeDownload(url: String, outputFile: File): Task?

    class Task(val url: String, val await: Deferred<Result<DownloadResult>>)

    class Metadata(val elapsed: Duration, val headers: Map<String, List<String>>)

    class DownloadResult(val elapsed: Duration, val file: File)
}
