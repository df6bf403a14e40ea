/*
 * Casts any object to an AutofillManager.AutofillCallback, throwing ClassCastException when the
 * object is not one.
 */
package Renvidex;

import android.view.autofill.AutofillManager;

public final class Renvidex_2 {
    public static AutofillManager.AutofillCallback Hearthstead(Object obj) {
        return (AutofillManager.AutofillCallback) obj;
    }

}
