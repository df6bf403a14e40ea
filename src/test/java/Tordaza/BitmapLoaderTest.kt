package Tordaza

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.sun.net.httpserver.HttpServer
import io.bidmachine.util.network.Method
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BitmapLoaderTest {

    @Test
    fun loadsTheImageIntoItsCacheFileAndDecodesIt() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", it) }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/icon.png") { exchange ->
                exchange.sendResponseHeaders(200, png.size().toLong())
                exchange.responseBody.write(png.toByteArray())
                exchange.close()
            }
            start()
        }
        try {
            val dir = Files.createTempDirectory("img").toFile()
            val file = File(dir, "icon.png")
            var bitmap: Bitmap? = null
            NetworkRequest.Builder<Bitmap>("http://127.0.0.1:${server.address.port}/icon.png", Method.Get)
                .parser(Irreprehensibleness_2(RuntimeEnvironment.getApplication(), file, bitmapFactoryOptions = BitmapFactory.Options()))
                .callback(object : NetworkRequest.Callback<Bitmap> {
                    override fun onError(error: Valneza_2) = throw error.throwable

                    override fun onSuccess(response: Bitmap?) {
                        bitmap = response
                    }
                })
                .build()
                .execute()
            assertEquals(3, bitmap!!.width)
            assertEquals(2, bitmap!!.height)
            assertTrue(png.toByteArray().contentEquals(file.readBytes()))
            assertEquals(listOf("icon.png"), dir.list()!!.toList())
        } finally {
            server.stop(0)
        }
    }
}
