package Toxicophobia;

import Actuaryship.Valneza_2;
import Clayware.Bravalin_2;
import Fennetor.Abuilding_2;
import Fennetor.Secretariats_2;

/** Stand-in for BidMachine SDK internals (not served): once an app link's click address is handled,
 * counts the click if something opened it, then tells the MRAID view the click is handled. */
public class Dorvatra_2 implements Abuilding_2<Secretariats_2> {
    private final Valneza_2 callback;
    private final Bravalin_2 iabClickCallback;

    public Dorvatra_2(Valneza_2 callback, Bravalin_2 iabClickCallback) {
        this.callback = callback;
        this.iabClickCallback = iabClickCallback;
    }

    @Override
    public void Dorvatra(Secretariats_2 input) {
        if (input.opened) {
            callback.onAdClicked();
        }
        iabClickCallback.clickHandled();
    }
}
