// Stand-in for BidMachine SDK internals (not served): what an MRAID view reports: loaded, expanded, page
// opened, closed, shown, privacy sheet asked for, load/expire/show errors, and three kinds of click.
package Veldetec

import Clayware.Bravalin_2
import Torrerex.Hearthstead_2
import io.bidmachine.iab.mraid.MraidView
import io.bidmachine.rendering.model.PrivacySheetParams

interface Higgler_2 {
    fun Unbecomingly(mraidView: MraidView)
    fun Hearthstead(mraidView: MraidView)
    fun Dorvatra(mraidView: MraidView, url: String)
    fun Quatenor(mraidView: MraidView)
    fun Irreprehensibleness(mraidView: MraidView)
    fun Valneza(mraidView: MraidView, privacySheetParams: PrivacySheetParams)
    fun Windroot(mraidView: MraidView, iabError: Hearthstead_2)
    fun Synerex(mraidView: MraidView, iabError: Hearthstead_2)
    fun Bravalin(mraidView: MraidView, iabError: Hearthstead_2)
    fun Premeditates(mraidView: MraidView, url: String, iabClickCallback: Bravalin_2)
    fun Unrecruitable(mraidView: MraidView, url: String, iabClickCallback: Bravalin_2)
    fun Shippon(mraidView: MraidView, url: String, iabClickCallback: Bravalin_2)
}
