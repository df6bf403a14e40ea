/*
 * Sets a view's padding from dp values converted to pixels through dpToPx; a null Padding returns
 * early and leaves the current padding unchanged.
 */
package Zalbebex

import utils.dpToPx

import android.view.View

fun View.applyPadding(paddingParams: Padding?) {
    val padding = paddingParams ?: return
    val left = context.dpToPx(padding.left)
    val top = context.dpToPx(padding.top)
    val right = context.dpToPx(padding.right)
    val bottom = context.dpToPx(padding.bottom)
    setPadding(left, top, right, bottom)
}
