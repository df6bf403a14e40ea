package network

import androidx.annotation.WorkerThread
import java.net.URLConnection

/**
 * Both members have defaults, so an implementation overrides only what its request needs.
 */
internal interface RequestConfigurator {
    /**
     * Configures the connection of the request.
     *
     * @param urlConnection the connection to the URL.
     */
    fun configureConnection(urlConnection: URLConnection) {}

    /**
     * Returns the request's data.
     * This method will be called on the background thread.
     *
     * @return request's data
     */
    @WorkerThread
    fun getBody(): ByteArray? {
        return null
    }
}
