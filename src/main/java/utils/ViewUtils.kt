package utils

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.annotation.RequiresApi

import kotlin.jvm.JvmStatic

public object ViewUtils {
    /**
     * **Moves** the view to the end of the view tree, ensuring it will be
     * rendered last or **on top** of all other siblings.
     *
     * @param [view] The view to move to the front.
     */
    @JvmStatic
    public fun bringToFront(view: View?) {
        // A null view is forwarded unchanged. This wrapper does not check for it.
        ViewSupport.bringToFront(view)
    }

    /**
     * Removes the view from its current parent and adds it to the new parent
     * without explicit layout params, see [tryAttachWithParams].
     *
     * @param [container] The new parent ViewGroup. Must not be null.
     * @param [view]      The view to attach. Must not be null.
     */
    @JvmStatic
    public fun tryAttach(container: ViewGroup, view: View): Boolean = tryAttachWithParams(
        container,
        view,
        null
    )

    /**
     * Sets the background drawable of the view using a drawable
     * resource ID.
     *
     * @param [view]       The view to set the resource ID to.
     * @param [resourceId] The resource ID of the drawable.
     */
    @JvmStatic
    public fun setBackgroundResource(view: View?, resourceId: Int?) {
        // Both the view and the resource ID may be null and are forwarded as they are.
        ViewSupport.setBackgroundResource(view, resourceId)
    }

    /**
     * Calculates and returns the screen bounding box of the View on the
     * display.
     *
     * @param [view] The view to get the bounds from. Must not be null.
     *
     * @return A [Rect] containing the bounds of the view.
     */
    @JvmStatic
    public fun getBoundsOnScreen(view: View): Rect = ViewSupport.getBoundsOnScreen(view)

    /**
     * Moves the view to the very beginning (before the first item) of the
     * view tree, ensuring it will be rendered first or **on the bottom**
     * of all other siblings.
     *
     * @param [view] The view to move to the back.
     */
    @JvmStatic
    public fun sendToBack(view: View?) {
        // A null view is forwarded unchanged. This wrapper does not check for it.
        ViewSupport.sendToBack(view)
    }

    /**
     * Removes the view from its current parent and adds it to the new parent
     * without explicit layout params, see [attachWithParams].
     *
     * @param [container] The new parent ViewGroup. Must not be null.
     * @param [view]      The view to attach. Must not be null.
     */
    @JvmStatic
    public fun attach(container: ViewGroup, view: View) {
        // Unlike tryAttach, this discards any outcome and returns nothing. A null params value is
        // passed on to ViewSupport.attach.
        attachWithParams(container, view, null)
    }

    /**
     * Removes the view from its current parent and adds it to the new parent,
     * using the provided [ViewGroup.LayoutParams].
     *
     * @param [container] The new parent ViewGroup. Must not be null.
     * @param [view]      The view to attach. Must not be null.
     * @param [params]    The layout parameters to use when attaching the view, or null.
     */
    @JvmStatic
    public fun attachWithParams(container: ViewGroup, view: View, params: ViewGroup.LayoutParams? = null) {
        // There is no @JvmOverloads, so Java callers only see the three-argument form and must
        // pass null for params themselves.
        ViewSupport.attach(container, view, params)
    }

    /**
     * Hides the system bars and display cutouts, see [hideInsets].
     *
     * Requires API level 30.
     *
     * @param [view] Any view in the activity view hierarchy. Must not be null.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    public fun hideSystemBars(view: View) {
        // This passes the same mask that hideInsets uses as its default, so calling
        // hideInsets(view) has the same effect.
        hideInsets(
        view,
        WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()
    )
    }

    /**
     * Checks if a view is currently visible.
     *
     * @param [view] The view to check. Must not be null.
     *
     * @return `true` if the view is visible, `false` otherwise.
     */
    @JvmStatic
    public fun isVisible(view: View): Boolean = ViewSupport.isVisible(view)

    /**
     * Hides the given window inset types.
     *
     * Requires API level 30.
     *
     * @param [view]   Any view in the activity view hierarchy. Must not be null.
     * @param [insets] The inset types; defaults to system bars and display cutouts.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    public fun hideInsets(view: View, insets: Int = WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()) {
        // insets is a bitmask of WindowInsets.Type values, so several types are combined with "or"
        // and hidden in one call.
        ViewSupport.hideInsets(
        view,
        insets
    )
    }

    /**
     * Checks if a given `child` view is a descendant of a `parent` view.
     *
     * @param [child]  The potential descendant view. Must not be null.
     * @param [parent] The potential ancestor view group. Must not be null.
     *
     * @return `true` if `child` is found below `parent`, `false` otherwise.
     */
    @JvmStatic
    public fun isDescendantOf(child: View, parent: ViewGroup): Boolean = ViewSupport.isDescendantOf(
        child,
        parent
    )

    /**
     * Returns a view of the given class from `parent`.
     *
     * @param [parent]    The parent ViewGroup to search. Must not be null.
     * @param [viewClass] The expected class of the view (e.g., `Button::class.java`).
     * Must not be null.
     *
     * @return The view cast to `T`, or null.
     */
    @JvmStatic
    public fun <T : View> findChildOfType(parent: ViewGroup, viewClass: Class<T>): T? = ViewSupport.findChildOfType(
        parent,
        viewClass
    )

    /**
     * Returns the next sibling view in the parent ViewGroup.
     *
     * @param [view] The view to find the next sibling for. Must not be null.
     *
     * @return The next sibling [View], or null.
     */
    @JvmStatic
    public fun getNextSibling(view: View): View? = ViewSupport.getNextSibling(view)

    /**
     * Forces a view to re-calculate its dimensions and layout its children.
     *
     * @param [view] The view/ViewGroup to measure and layout. Must not be null.
     */
    @JvmStatic
    public fun measureAndLayout(view: View): Unit? = ViewSupport.measureAndLayout(view)

    /**
     * Removes the view from its current parent and adds it to the new parent,
     * using the provided [ViewGroup.LayoutParams].
     *
     * @param [container] The new parent ViewGroup. Must not be null.
     * @param [view]      The view to attach. Must not be null.
     * @param [params]    The layout parameters to use when attaching the view, or null.
     */
    @JvmStatic
    public fun tryAttachWithParams(container: ViewGroup, view: View, params: ViewGroup.LayoutParams? = null): Boolean = ViewSupport.tryAttach(
        container,
        view,
        0,
        params
    )

    /**
     * Utility function to get a human-readable string representation of
     * a [View] visibility state (e.g., [View.VISIBLE],
     * [View.INVISIBLE], [View.GONE]).
     *
     * @param [visibility] The integer value of the visibility state.
     *
     * @return A string representation of the visibility state.
     */
    @JvmStatic
    public fun visibilityToString(visibility: Int): String {
        // Only the three single constants are named. Any other integer, including a combination of
        // flags, yields "unknown".
        val result = when (visibility) {
            View.VISIBLE -> "VISIBLE"
            View.INVISIBLE -> "INVISIBLE"
            View.GONE -> "GONE"
            else -> "unknown"
        }
        return result
    }

    /**
     * Generates a new [ViewGroup.LayoutParams] instance with width
     * and height set to `MATCH_PARENT`.
     *
     * @return A [ViewGroup.LayoutParams] instance.
     */
    @JvmStatic
    public fun matchParentParams(): ViewGroup.LayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    /**
     * Hides a view.
     *
     * @param [view] The view to hide. Must not be null.
     */
    @JvmStatic
    public fun hide(view: View): Boolean = ViewSupport.hide(view)

    /**
     * Returns `true` if the given visibility constant is [View.VISIBLE].
     *
     * @param [visibility] The visibility constant (e.g., `View.VISIBLE`, `View.GONE`).
     *
     * @return `true` if the visibility is [View.VISIBLE], `false` otherwise.
     */
    @JvmStatic
    public fun isVisibleState(visibility: Int): Boolean = when (visibility) {
        // INVISIBLE and GONE both give false. Only the exact VISIBLE constant counts as visible.
        View.VISIBLE -> true
        else -> false
    }

    /**
     * Executes an action immediately if the view is already laid out,
     * or delays it by adding a [View.OnLayoutChangeListener]
     * if layout has not yet occurred.
     *
     * @param [view]   The [View] instance to check or attach the listener to. Must not be null.
     * @param [action] The action to execute once the view is laid out. Receives the View
     */
    @JvmStatic
    public fun runAfterLayout(view: View, action: (View) -> Unit) = if (view.isLaidOut && !view.isLayoutRequested) {
            // View is already laid out. Execute the action immediately.
            action(view)
        } else {
            // View is not laid out yet. Add a listener to wait for layout.
            val listener = ViewSupport.LayoutChangeAction(action)
            // The action is also deferred when the view was laid out before but has a layout
            // pending. In that case it runs on the next layout pass rather than straight away.
            // Each call adds a new listener.
            view.addOnLayoutChangeListener(listener)
        }

    /**
     * Generates a new view ID using [View.generateViewId].
     *
     * @return A generated integer ID.
     */
    @JvmStatic
    public fun generateViewId(): Int = View.generateViewId()
}
