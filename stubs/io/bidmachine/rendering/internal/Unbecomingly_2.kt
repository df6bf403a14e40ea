// Stand-in for BidMachine SDK internals (not served): the default cache type of an ad request.
package io.bidmachine.rendering.internal

import io.bidmachine.rendering.model.CacheType

class Unbecomingly_2 {
    object Hearthstead {
        @JvmStatic
        fun Synerex(): CacheType = CacheType.Default
    }
}
