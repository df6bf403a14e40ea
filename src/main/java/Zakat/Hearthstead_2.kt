package Zakat

import android.view.View

/** One viewability condition on a view; true when the view meets it now. */
interface Hearthstead_2 {
    fun Hearthstead(view: View): Boolean
}
