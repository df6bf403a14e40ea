package utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

/** The view work that [ViewUtils] forwards to. */
object ViewSupport {

    @JvmStatic
    fun bringToFront(view: View?) {
        view?.bringToFront()
    }

    /** Moves the view to the back of its parent's children. */
    @JvmStatic
    fun sendToBack(view: View?) {
        val parent = view?.parent as? ViewGroup ?: return
        if (parent.indexOfChild(view) > 0) {
            parent.removeView(view)
            parent.addView(view, 0)
        }
    }

    @JvmStatic
    fun setBackgroundResource(view: View?, resourceId: Int?) {
        if (view != null && resourceId != null) view.setBackgroundResource(resourceId)
    }

    @JvmStatic
    fun getBoundsOnScreen(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    @JvmStatic
    fun attach(container: ViewGroup, view: View, params: ViewGroup.LayoutParams?) {
        container.addViewSafely(view, -1, params)
    }

    @JvmStatic
    fun tryAttach(container: ViewGroup, view: View, index: Int, params: ViewGroup.LayoutParams?): Boolean =
        container.addViewSafely(view, index, params)

    /** Shown, attached to a window and with its whole parent chain shown. */
    @JvmStatic
    fun isVisible(view: View): Boolean = view.isShown

    @JvmStatic
    fun hideInsets(view: View, insets: Int) {
        view.windowInsetsController?.hide(insets)
    }

    @JvmStatic
    fun isDescendantOf(child: View, parent: ViewGroup): Boolean = child.isDescendantOf(parent)

    @JvmStatic
    fun <T : View> findChildOfType(parent: ViewGroup, viewClass: Class<T>): T? = parent.findChildOfClass(viewClass)

    /** The child after this view in its parent, or null. */
    @JvmStatic
    fun getNextSibling(view: View): View? {
        val parent = view.parent as? ViewGroup ?: return null
        return parent.getChildAt(parent.indexOfChild(view) + 1)
    }

    /** Measures and lays the view out at its current size; null when it has no size yet. */
    @JvmStatic
    fun measureAndLayout(view: View): Unit? {
        if (view.width == 0 && view.height == 0) return null
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        view.layout(view.left, view.top, view.right, view.bottom)
        return Unit
    }

    /** Sets the view GONE; true when it was not GONE before. */
    @JvmStatic
    fun hide(view: View): Boolean {
        val changed = view.visibility != View.GONE
        view.visibility = View.GONE
        return changed
    }

    /** Runs the action on the next layout of the view, once. */
    class LayoutChangeAction(private val action: (View) -> Unit) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            v.removeOnLayoutChangeListener(this)
            action(v)
        }
    }
}
