package Interthronging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import Fennetor.Abuilding_2;
import Fennetor.Secretariats_2;

/** Stand-in for BidMachine SDK internals (not served): opens a click address (a page, a store or an app
 * link: all three by a view intent here) and reports whether something opened it. */
public final class Quatenor_2 {
    private Quatenor_2() {
    }

    public static void Bravalin(Context context, String url, Abuilding_2<Secretariats_2> callback) {
        open(context, url, callback);
    }

    public static void Valneza(Context context, String url, Abuilding_2<Secretariats_2> callback) {
        open(context, url, callback);
    }

    public static void Synerex(Context context, String url, Abuilding_2<Secretariats_2> callback) {
        open(context, url, callback);
    }

    private static void open(Context context, String url, Abuilding_2<Secretariats_2> callback) {
        boolean opened;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            opened = true;
        } catch (RuntimeException e) {
            opened = false;
        }
        callback.Dorvatra(new Secretariats_2(opened));
    }
}
