package uiutil

import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import utils.addViewSafely

/**
 * [ViewParentSnapshot] is a lightweight snapshot of a [View]'s parent
 * [ViewGroup] and its [ViewGroup.LayoutParams] at the moment of [save].
 * The parent is held via [WeakReference] so the snapshot itself never leaks.
 */
class ViewParentSnapshot
{
    //region fields
    private var parentRef: WeakReference<ViewGroup>? = null
    private var childIndex: Int = -1
    private var layoutParams: ViewGroup.LayoutParams? = null
    //endregion

    //region api
    /**
     * Re-inserts [view] into the stored parent using the stored index and
     * the stored [layoutParams], then clears the snapshot. Nothing is inserted
     * when the parent has already been garbage collected.
     */
    fun restore(view: View)
    {
        // A collected parent skips insertion, but the snapshot is still cleared below.
        parentRef?.get()?.let { parentGroup ->
            parentGroup.addViewSafely(
                view,
                childIndex,
                layoutParams
            )
        }
        // Clearing every time means a second restore without a new save inserts nothing.
        clear()
    }

    /**
     * Captures the parent and layout params of [view] once it is a child of a
     * [ViewGroup]. Silently no-ops when the view has no [ViewGroup] parent.
     */
    fun save(view: View)
    {
        // A detached view, or one whose parent is not a ViewGroup, casts to null here.
        val parentGroup = view.parent as? ViewGroup

        if (parentGroup == null)
        {
            return
        }

        // Held weakly so a stored snapshot does not keep the parent hierarchy alive.
        parentRef = WeakReference(parentGroup)
        layoutParams = view.layoutParams
        // The index is kept so restore can re-insert the view at its original position.
        childIndex = parentGroup.indexOfChild(view)
    }

    /** Releases all stored references and resets the index sentinel. */
    fun clear()
    {
        // The old reference is cleared before being dropped, so nothing can still reach the parent
        // through it.
        parentRef?.clear()
        parentRef = null
        layoutParams = null
        childIndex = -1
    }
    //endregion
}
