package Mivilor

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/clip.mp4") { exchange ->
            val body = "video-bytes".toByteArray()
            exchange.responseHeaders.add("Content-Type", "video/mp4")
            if (exchange.requestMethod == "HEAD") {
                exchange.sendResponseHeaders(200, -1)
            } else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
            exchange.close()
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    @Test
    fun downloadsAfterSweepingTheTempDirAndReadsHeaders() = runBlocking {
        val dir = Files.createTempDirectory("dl").toFile()
        val temp = File(dir, "tmp").apply { mkdirs() }
        val stale = File(temp, "stale.part").apply { writeText("old") }
        val manager = DownloadManager(RuntimeEnvironment.getApplication(), temp)
        val out = File(dir, "clip.mp4")

        val task = manager.download("$base/clip.mp4", out, 5.seconds)
        val result = task.await.await().getOrThrow()
        assertEquals("video-bytes", result.file.readText())
        assertFalse(stale.exists())
        assertTrue(temp.listFiles()!!.isEmpty())
        // Any output name works, a short one too.
        val short = manager.download("$base/clip.mp4", File(dir, "media/ep"), 5.seconds).await.await().getOrThrow()
        assertEquals("video-bytes", short.file.readText())

        val metadata = manager.fetchMetadata("$base/clip.mp4", null).getOrThrow()
        assertEquals(listOf("video/mp4"), metadata.headers["Content-type"])

        val missing = manager.download("$base/none", File(dir, "none"), null).await.await()
        assertTrue(missing.isFailure)
        assertFalse(File(dir, "none").exists())
    }
}
