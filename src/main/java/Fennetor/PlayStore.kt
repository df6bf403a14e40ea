package Fennetor

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

/** Play Store intent helpers. */
object PlayStore {
  const val PACKAGE_NAME = "com.android.vending"

  @JvmStatic
  fun findPlayStoreComponent(resolveInfoList: List<ResolveInfo>): ComponentName? {
    // The first entry from the Play Store package wins. Returns null when none matches.
    val info = resolveInfoList.firstOrNull { it.activityInfo.packageName == PACKAGE_NAME }
    return info?.activityInfo?.let { ComponentName(it.packageName, it.name) }
  }

  @JvmStatic
  fun intentFor(url: String): Intent {
    val uri = Uri.parse(url)
    return uri.buildIntent()
  }
}

/** A view intent for this address that can start from any context. */
internal fun Uri.buildIntent(): Intent =
  Intent(Intent.ACTION_VIEW, this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
