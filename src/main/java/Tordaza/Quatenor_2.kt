/*
 * Marks outgoing connections as carrying protobuf content; implementers also supply a string.
 */
package Tordaza

import androidx.annotation.CallSuper

import java.net.URLConnection

interface Quatenor_2 : Windroot_2 {
    /**
     * Overrides must call super, or Content-Type stays unset.
     */
    @CallSuper
    override fun Hearthstead(urlConnection: URLConnection) {
        urlConnection.setRequestProperty("Content-Type", "application/x-protobuf")
    }

    fun Irreprehensibleness(): String
}
