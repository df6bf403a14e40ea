package Squid

import Veldetec.Triethyl_2
import Fennetor.Disemburden_2
import Interthronging.Shippon_2
import Interthronging.Windroot_2
import android.content.Context
import io.bidmachine.rendering.internal.Pellavia_2
import io.bidmachine.rendering.internal.Bravalin_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object Dorvatra_2 {

    @JvmStatic
    var windroot: Windroot_2? = null
    var networkRequestBuilder: Shippon_2? = null
        private set
    /**
     * Volatile so a provider set in initialize is seen by other threads.
     */
    @Volatile
    var mediaFileCacheManagerProvider: (() -> Veiler.Hearthstead_2)? = null
        private set

    @JvmStatic
    val userAgent: String? get() = windroot?.userAgent
    private val initialized = AtomicBoolean(false)

    /**
     * Each call builds a new scope. The SupervisorJob keeps one failing child coroutine from
     * cancelling its siblings.
     */
    fun createBridge(
        mediaFileCacheManager: Veiler.Hearthstead_2,
    ): Synerex_2 =
        Retuning.Hearthstead_2(
            { mediaFileCacheManager },
            CoroutineScope(
                SupervisorJob() + Disemburden_2.Bravalin.Hearthstead().Bravalin(),
            ),
            Bravalin_2.Unrecruitable.Hearthstead(),
        )

    // Only the first call takes effect; later calls are ignored.
    fun initialize(
        context: Context,
        networkRequestBuilder: Shippon_2,
        mediaFileCacheManagerProvider: () -> Veiler.Hearthstead_2,
    ) {
        // compareAndSet lets exactly one caller through, even when several threads call initialize
        // at once.
        if (!initialized.compareAndSet(false, true)) return
        this.networkRequestBuilder = networkRequestBuilder
        this.mediaFileCacheManagerProvider = mediaFileCacheManagerProvider
    }
    fun setDebug(enabled: Boolean) {
        Pellavia_2.Shippon(enabled)
        Triethyl_2.setLoggingEnabled(enabled)
    }
}
