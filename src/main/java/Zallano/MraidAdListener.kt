/*
 * Relays MraidView events to the Valneza_2 callback given at construction. Load and show events
 * map to onAdLoaded and onAdShown, and three error events reach the callback, two of them after
 * conversion through Toxicophobia.Valneza_2.Hearthstead. Three URL events send the link through
 * three different Quatenor_2 calls. In two of those, clickHandled is called when the Abuilding_2
 * handler receives a result. Privacy-sheet requests skip the callback entirely.
 */
package Zallano

import Actuaryship.Valneza_2

import Veldetec.Higgler_2

import Torrerex.Hearthstead_2

import Clayware.Bravalin_2

import Fennetor.Abuilding_2
import Fennetor.Secretariats_2

import Interthronging.Quatenor_2

import Toxicophobia.Dorvatra_2

import io.bidmachine.iab.mraid.MraidView
import io.bidmachine.rendering.model.PrivacySheetParams

internal class MraidAdListener(private val callback: Valneza_2) : Higgler_2 {

    override fun Unbecomingly(mraidView: MraidView) {
        callback.onAdLoaded(mraidView)
    }

    /**
     * Hearthstead, Dorvatra and Quatenor are deliberately empty, so those MraidView events are not
     * forwarded.
     */
    override fun Hearthstead(mraidView: MraidView) {
    }

    override fun Dorvatra(mraidView: MraidView, url: String) {
    }

    override fun Quatenor(mraidView: MraidView) {
    }

    override fun Irreprehensibleness(mraidView: MraidView) {
        callback.onAdShown()
    }

    override fun Valneza(
        mraidView: MraidView,
        privacySheetParams: PrivacySheetParams,
    ) {
        // The sheet is opened with an object built from the view's peekContext() and the view
        // itself, and no callback method runs on this path.
        Mulierose.Hearthstead_2.Immotile.Hearthstead(
            Braratro.Bravalin_2.Unhallows(mraidView.peekContext(), mraidView), privacySheetParams
        )
    }

    override fun Windroot(mraidView: MraidView, iabError: Hearthstead_2) {
        // Windroot and Bravalin both convert iabError but feed different callback methods, while
        // Synerex drops the error and calls Hearthstead with no argument.
        callback.Dorvatra(Toxicophobia.Valneza_2.Hearthstead(iabError))
    }

    override fun Synerex(mraidView: MraidView, iabError: Hearthstead_2) {
        callback.Hearthstead()
    }

    override fun Bravalin(mraidView: MraidView, iabError: Hearthstead_2) {
        callback.Irreprehensibleness(Toxicophobia.Valneza_2.Hearthstead(iabError))
    }

    override fun Premeditates(mraidView: MraidView, url: String, iabClickCallback: Bravalin_2) {
        // onAdClicked is reported before the link is handed to Quatenor_2, so it does not depend
        // on how handling turns out.
        callback.onAdClicked()

        Quatenor_2.Bravalin(
            mraidView.context,
            url,
            object : Abuilding_2<Secretariats_2> {
                // The input is not read: any Secretariats_2 delivered here marks the click
                // handled.
                override fun Dorvatra(input: Secretariats_2) {
                    iabClickCallback.clickHandled()
                }
            },
        )
    }

    /**
     * Unlike the other two click paths, this one calls no onAdClicked here; callback and
     * iabClickCallback are both handed to Dorvatra_2 instead.
     */
    override fun Unrecruitable(mraidView: MraidView, url: String, iabClickCallback: Bravalin_2) {
        Quatenor_2.Valneza(
            mraidView.context,
            url,
            Dorvatra_2(
                callback,
                iabClickCallback,
            ),
        )
    }

    override fun Shippon(mraidView: MraidView, url: String, iabClickCallback: Bravalin_2) {
        callback.onAdClicked()

        Quatenor_2.Synerex(
            mraidView.context,
            url,
            object : Abuilding_2<Secretariats_2> {
                // This is the same completion rule as in Premeditates, but the URL goes through
                // Quatenor_2.Synerex.
                override fun Dorvatra(input: Secretariats_2) {
                    iabClickCallback.clickHandled()
                }
            },
        )
    }
}
