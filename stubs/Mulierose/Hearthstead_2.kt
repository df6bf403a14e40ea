// Stand-in for BidMachine SDK internals (not served): the privacy sheet, shown over the ad's activity as a
// plain dialog (the sheet's own content is BidMachine's).
package Mulierose

import android.app.Activity
import android.app.AlertDialog
import io.bidmachine.rendering.model.PrivacySheetParams

class Hearthstead_2 {
    object Immotile {
        fun Hearthstead(activity: Activity?, privacySheetParams: PrivacySheetParams) {
            if (activity == null || activity.isFinishing) return
            AlertDialog.Builder(activity).setTitle("Privacy").setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
