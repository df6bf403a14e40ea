// Stand-in for BidMachine SDK internals (not served): the viewability tracker's contract and what it reports to.
package Alvirio

import Fennetor.Melsafen_2
import Torsavio.Hearthstead_2 as ActionEvent
import android.view.View

interface Hearthstead_2 {
    fun Hearthstead(view: View)

    fun Irreprehensibleness(): Boolean

    fun stop()

    fun destroy()
}

interface Dorvatra_2 {
    fun Hearthstead(event: ActionEvent)

    fun Irreprehensibleness(event: ActionEvent, error: Melsafen_2)
}
