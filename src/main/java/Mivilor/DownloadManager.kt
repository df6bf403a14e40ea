/*
 * Fetches HTTP headers and downloads files through a replaceable Fetcher, and shares one task
 * among concurrent downloads that have the same url and output path. At construction it starts a
 * background pass of FileCleanup.removeUnused over the temp directory that approves only regular
 * files, and every fetch or download first suspends until that pass ends. HttpFetcher turns
 * callback-based NetworkRequest calls into suspending calls through ResponseCallback. Running
 * tasks sit in a map guarded by one lock: download inserts an entry, and the task's own coroutine
 * removes it when it ends.
 */
package Mivilor

import Tordaza.Dorvatra_2 as FileDownloadParser
import Tordaza.HeadersParser
import Tordaza.Valneza_2 as NetworkError
import Tordaza.NetworkRequest
import utils.DispatcherProvider as AppDispatchers
import Norvetra.Synerex_2 as DefaultLogger
import Norvetra.Dorvatra_2 as Logger
import Taxer.FileCleanup
import android.content.Context
import androidx.annotation.VisibleForTesting
import io.bidmachine.util.network.Method
import java.io.File
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DownloadManager internal constructor(
    context: Context,
    private val tempDir: File,
    private val contentFetcherBuilder: (Context, File, Logger) -> Fetcher = { context, tempDir, logger ->
        HttpFetcher(context, tempDir, logger)
    },
    private val dispatchers: AppDispatchers = AppDispatchers.defaultInstance(),
    private val logger: Logger = DefaultLogger.Hearthstead()
) : Downloader {

    companion object {
        const val TAG = "DownloadManager"
    }

    private val appContext: Context = context.applicationContext

    // The SupervisorJob keeps one failed download from cancelling sibling downloads or the cleanup
    // job in the same scope.
    private val scope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + dispatchers.ioDispatcher)
    }

    // Built on first use, so the builder runs only once a metadata fetch or a download actually
    // starts.
    private val fetcher: Fetcher by lazy {
        contentFetcherBuilder(appContext, tempDir, logger)
    }

    // The raw File.path is used, not a canonical path, so "a/b" and "./a/b" give different keys
    // and separate downloads.
    data class DownloadKey(
        val url: String,
        val outputFilePath: String
    )

    private val lock = Any()
    private val activeDownloads = mutableMapOf<DownloadKey, Downloader.Task>()
    // Property initializers run in order, so this creates the lazy scope during construction and
    // starts the cleanup right away.
    private val cleanupJob = launchCleanup()

    private fun launchCleanup() = scope.async(dispatchers.ioDispatcher) {
        var removeItemCount = 0
        /**
         * The filter returns true for regular files and false for directories, and the count
         * tracks how many files it approved.
         */
        FileCleanup.removeUnused(tempDir) { file ->
            if (file.isFile) {
                removeItemCount++
                true
            } else {
                false
            }
        }
        logger.Dorvatra(TAG) { "Cleanup unused files completed, removed count: $removeItemCount" }
    }

    interface Fetcher {
        suspend fun fetchMetadata(url: String, timeout: Duration?): Result<Downloader.Metadata>
        suspend fun fetchFile(url: String, file: File, timeout: Duration?): Result<Downloader.DownloadResult?>
    }

    internal class HttpFetcher(context: Context, private val tempDownloadDir: File, private val logger: Logger) : Fetcher {
        private val appContext: Context = context.applicationContext

        override suspend fun fetchMetadata(
            url: String,
            timeout: Duration?
        ): Result<Downloader.Metadata> {
            // Suspends until ResponseCallback resumes with the built Result; a null request makes
            // elapsed fall back to zero and a null response gives empty headers.
            return suspendCancellableCoroutine { continuation ->
                val callback = ResponseCallback<Map<String, List<String>>, Result<Downloader.Metadata>>(
                    continuation,
                    successBuilder = { request, response ->
                        Result.success(
                            Downloader.Metadata(
                                elapsed = request?.getElapsed() ?: 0.toDuration(DurationUnit.MILLISECONDS),
                                headers = response ?: emptyMap()
                            )
                        )
                    },
                    errorBuilder = { _, error ->
                        Result.failure(error.throwable)
                    }
                )
                NetworkRequest.Builder<Map<String, List<String>>>(url, Method.Head)
                    .parser(HeadersParser())
                    .callback(callback)
                    .timeout(timeout?.inWholeMilliseconds)
                    .build()
                    .also {
                        // Assigned before execute so the builders can read elapsed time from the
                        // request; if the callback fired before this line, request would still be
                        // null and the fallbacks would apply.
                        callback.request = it
                        it.execute()
                    }
            }
        }

        override suspend fun fetchFile(
            url: String,
            file: File,
            timeout: Duration?
        ): Result<Downloader.DownloadResult?> {
            // Success with a missing elapsed time or a missing file yields Result.success(null),
            // which startDownload later turns into a failure.
            return suspendCancellableCoroutine { c ->
                val callback = ResponseCallback<File, Result<Downloader.DownloadResult?>>(
                    c,
                    successBuilder = { request, response ->
                        logger.Dorvatra(TAG) { "Download success: $url" }
                        request?.getElapsed()
                            ?.let { elapsed ->
                                response?.let { Result.success(Downloader.DownloadResult(elapsed, it)) }
                            } ?: Result.success(null)
                    },
                    errorBuilder = { request, error ->
                        logger.Synerex(TAG) { "Download failed (${error.throwable.message}): $url" }
                        Result.failure(error.throwable)
                    }
                )
                NetworkRequest.Builder<File>(url, Method.Get)
                    .parser(FileDownloadParser(appContext, file, tempDownloadDir))
                    .callback(callback)
                    .timeout(timeout?.inWholeMilliseconds)
                    .build()
                    .also {
                        callback.request = it
                        logger.Dorvatra(TAG) { "Starting download $url" }
                        it.execute()
                    }
            }
        }

    }

    // T is the type the parser produces and R is the value handed back to the suspended caller.
    class ResponseCallback<T, R>(
        private val continuation: CancellableContinuation<R>,
        private val successBuilder: (NetworkRequest<T>?, T?) -> R,
        private val errorBuilder: (NetworkRequest<T>?, NetworkError) -> R
    ) : NetworkRequest.Callback<T> {
        var request: NetworkRequest<T>? = null

        override fun onError(error: NetworkError) {
            // The continuation stops being active once it has been resumed or cancelled, so a late
            // or repeated callback is dropped instead of resuming it a second time.
            if (!continuation.isActive) {
                return
            }
            continuation.resume(errorBuilder(request, error))
        }

        override fun onSuccess(response: T?) {
            if (!continuation.isActive) {
                return
            }
            continuation.resume(successBuilder(request, response))
        }
    }

    override suspend fun fetchMetadata(
        url: String,
        timeout: Duration?
    ): Result<Downloader.Metadata> = withContext(dispatchers.ioDispatcher) {
        // No metadata request starts until the cleanup pass has completed.
        awaitCleanup()
        return@withContext fetcher.fetchMetadata(url, timeout)
    }

    // Reuses an in-flight download for the same url and output file.
    override fun download(
        url: String,
        outputFile: File,
        timeout: Duration?
    ): Downloader.Task {
        // Lookup and insert happen under one lock, so two concurrent callers with the same key
        // receive the same Task.
        synchronized(lock) {
            val key = keyFor(url, outputFile)
            val task = activeDownloads[key] ?: return Downloader.Task(
                url = url,
                await = startDownload(key, url, outputFile, timeout)
            ).also {
                // The coroutine's finally block also takes this lock, so its removal cannot run
                // before this insertion and leave a stale entry behind.
                activeDownloads[key] = it
            }
            logger.Dorvatra(TAG) { "Active download detected: $url" }
            return task
        }
    }

    private fun startDownload(
        key: DownloadKey,
        url: String,
        file: File,
        timeout: Duration?
    ): Deferred<Result<Downloader.DownloadResult>> {
        // ATOMIC start means the coroutine cannot be cancelled before it begins running, so the
        // finally block always runs and the map entry is always cleared.
        return scope.async(start = CoroutineStart.ATOMIC) {
            try {
                awaitCleanup()
                val result = fetcher.fetchFile(url, file, timeout)
                // Example: success(null) becomes a failure with this message and no cause, while
                // failure(e) becomes a failure with e as its cause.
                result.getOrNull()
                    ?.let {
                        Result.success(it)
                    } ?: Result.failure(Exception("Failed to download content from url ($url)", result.exceptionOrNull()))
            } finally {
                // The entry is removed once the task ends, on success, failure or cancellation, so
                // a later call with the same key starts a new download instead of reusing a
                // finished one.
                synchronized(lock) {
                    activeDownloads.remove(key)
                }
            }
        }
    }

    // Returns null once the task has ended, because its entry has been removed by then.
    override fun activeDownload(url: String, outputFile: File): Downloader.Task? {
        synchronized(lock) {
            return activeDownloads[keyFor(url, outputFile)]
        }
    }

    private fun keyFor(url: String, file: File) = DownloadKey(url, file.path)

    @VisibleForTesting()
    suspend fun awaitCleanup() {
        // Returns at once after the first completion; if the cleanup threw, await rethrows that
        // exception to every caller.
        cleanupJob.await()
    }

}
