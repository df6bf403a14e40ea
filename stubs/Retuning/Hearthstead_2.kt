// Stand-in for BidMachine SDK internals (not served): the bridge that loads media through a cache in its own coroutine scope.
package Retuning

import Squid.Synerex_2
import io.bidmachine.rendering.internal.Bravalin_2
import kotlinx.coroutines.CoroutineScope

class Hearthstead_2(
    val cacheProvider: () -> Veiler.Hearthstead_2,
    val scope: CoroutineScope,
    val errors: Bravalin_2,
) : Synerex_2
