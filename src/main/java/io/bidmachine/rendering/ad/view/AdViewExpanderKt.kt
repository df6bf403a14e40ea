/*
 * Keeps the AdView being expanded in one file-level weak reference and starts ExpandActivity for
 * it; currentExpandedViewRef exposes that reference and dispose or clearExpandedViewRef drops it.
 */
package io.bidmachine.rendering.ad.view

import io.bidmachine.rendering.internal.ActivityIntents
import java.lang.ref.WeakReference

private var expandedViewRef: WeakReference<AdView?>? = null

internal fun AdView.expand() {
    runCatching {
        expandedViewRef = WeakReference(this)

        val intent = ActivityIntents.create(context, ExpandActivity::class.java)
        context.startActivity(intent)
    }.onFailure {
        // Any failure, including from startActivity, collapses the view.
        collapse()
    }
}

internal fun dispose() {
    clearExpandedViewRef()
}

internal fun clearExpandedViewRef() {
    expandedViewRef?.clear()
    expandedViewRef = null
}

internal fun currentExpandedViewRef(): WeakReference<AdView?>? {
    return expandedViewRef
}
