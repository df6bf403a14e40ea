/*
 * Extension helpers for Android views, canvases, text layouts and paints. Several wrap framework
 * calls in try/catch and turn failures into null, false or nothing. Others defer work, either by
 * posting to UiHelper or by waiting for a layout pass through a self-removing listener or a
 * suspending coroutine. Tree walks go up (content view, ancestors, activity) or down (child of a
 * class).
 */
package utils

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsets

import androidx.annotation.AnyThread
import androidx.annotation.RequiresApi

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import uiutil.UiHelper

/**
 * restoreToCount runs in finally, so clips and transforms set inside block are undone even if it
 * throws.
 */
internal inline fun Canvas.withSave(block: Canvas.() -> Unit) {
    val count = save()
    try {
        block()
    } finally {
        restoreToCount(count)
    }
}

/**
 * Returns this view or the nearest ancestor with id android.R.id.content;
 * when there is none, returns the topmost ancestor view (null if there is no parent view).
 */
fun View.findContentView(): View? {
    if (isContentView()) return this
    var previousView: View? = null
    var view = parent
    while (view is View) {
        previousView = view
        if (previousView.isContentView()) return previousView
        view = previousView.parent
    }
    return previousView
}

fun View.isTransparent() = alpha == 0f

internal fun View.addPadding(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    setPadding(
        paddingLeft + left,
        paddingTop + top,
        paddingRight + right,
        paddingBottom + bottom
    )
}


/**
 * 获取view当前的bounds（相对于window的bounds）
 */
fun View.getWindowBounds(): Rect {
    // For example, a window location of (10, 20) and a size of 100x50 give Rect(10, 20, 110, 70).
    val locationInWindow = IntArray(2).apply {
        getLocationInWindow(this)
    }
    return Rect(
        locationInWindow[0],
        locationInWindow[1],
        locationInWindow[0] + width,
        locationInWindow[1] + height
    )
}

val View.visible get() = ViewUtils.isVisibleState(visibility)
/**
 * The Activity branch must stay first, since an Activity is also a ContextWrapper; findActivity
 * unwraps other wrappers, and any other context gives null.
 */
internal val View.activity: Activity? get() = this.findContentView()?.context?.let {
    when(it) {
        is Activity -> it
        is ContextWrapper -> it.findActivity()
        else -> null
    }
}

/**
 * Returns the width of the widest line, or 0f when the layout has no lines.
 */
val Layout.maxLineWidth get(): Float {
    var maxWidth = 0f
    for (line in 0 until lineCount) {
        val lineWidth = getLineWidth(line)
        if (lineWidth > maxWidth) {
            maxWidth = lineWidth
        }
    }
    return maxWidth
}

fun Paint.measureTextWidth(text: CharSequence) = measureText(text, 0, text.length)

@AnyThread
fun View?.postVisible() {
    // A null receiver is ignored; the change goes through UiHelper.post instead of being applied
    // inline.
    val view = this ?: return
    UiHelper.post(object : Runnable {
        override fun run() {
            view.visibility = View.VISIBLE
        }
    })
}

@AnyThread
fun View?.postGone() {
    val view = this ?: return
    UiHelper.post(object : Runnable {
        override fun run() {
            view.visibility = View.GONE
        }
    })
}

fun View.isContentView() = id == android.R.id.content

/**
 * 递归向下遍历普通ViewGroup类型的child (后)代
 */
fun <T : View> ViewGroup.findChildOfClass(viewClass: Class<T>): T? {
    // Matches the exact class only, not subclasses, and checks the receiver before its children,
    // depth-first in index order. Only ViewGroup children are searched, so a plain View of the
    // class is never returned. Any exception ends the search with null.
    try {
        if (this.javaClass == viewClass) {
            @Suppress("UNCHECKED_CAST")
            return this as? T
        }
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            if (child is ViewGroup) {
                val result = child.findChildOfClass(viewClass)
                if (result != null) {
                    return result
                }
            }
        }
    } catch (e: Exception) {
    }
    return null
}

@RequiresApi(30)
fun View.setInsetsPadding(typeInsets: Int = WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()) {
    setOnApplyWindowInsetsListener { v, windowInsets ->
        applyInsetsPadding(typeInsets, v, windowInsets)
    }
}

/**
 * Overwrites the current padding rather than adding to it, and returns the insets unchanged.
 */
internal fun applyInsetsPadding(typeInsets: Int, selfView: View, windowInsets: WindowInsets): WindowInsets {
    val insets = windowInsets.getInsets(typeInsets)
    selfView.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    return windowInsets
}

val View.heightDp get() = context.toDimension(height)
val View.widthDp get() = context.toDimension(width)

fun ViewGroup.replaceAllViews(
    view: View,
    layoutParams: ViewGroup.LayoutParams? = null
) {
    // A failing removeAllViews is ignored, so the new view is still added.
    try {
        removeAllViews()
    } catch (e: Throwable) {
    }
    addViewSafely(view, params = layoutParams)
}

fun ViewGroup.addViewSafely(
    view: View,
    index: Int = -1,
    params: ViewGroup.LayoutParams? = null
): Boolean {
    // Detaching first avoids addView throwing for a child that already has a parent; index -1
    // appends at the end. Any throwable yields false.
    val added: Boolean? = try {
        view.detachFromParent()
        if (params != null) {
            addView(view, index, params)
        } else {
            addView(view, index)
        }
        true
    } catch (e: Throwable) {
        null
    }
    return added == true
}

fun View.detachFromParent() = (parent as? ViewGroup)?.removeView(this)

fun ViewGroup.isDirectParentOf(view: View) = view.parent === this

/**
 * Walks up recursively; returns false when the view is the given group itself or when the chain
 * ends at a parent that is not a ViewGroup.
 */
fun View.isDescendantOf(parent: ViewGroup): Boolean {
    val directParent = this.parent
    if (directParent is ViewGroup) {
        return directParent == parent || directParent.isDescendantOf(parent)
    }
    return false
}

fun View?.setBackgroundColorSafely(colorValue: Int?) {
    this ?: return
    colorValue ?: return
    try {
        setBackgroundColor(colorValue)
    } catch (e: Throwable) {
    }
}

fun View.doWhenLaidOut(action: (view: View) -> Unit) {
    // Runs action now only if a layout has finished and none is pending. Otherwise the listener
    // removes itself first, so action runs once on the next layout change; no layout is requested
    // here.
    if (this.isLaidOut && !this.isLayoutRequested) {
        action(this)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                action(view)
            }
        })
    }
}

/**
 * Resumes at once when the view is already laid out. Otherwise the self-removing listener resumes
 * with the view on the next layout, and cancellation unregisters it, so no listener is left
 * behind.
 */
@Suppress("BlockingMethodInNonBlockingContext")
suspend fun View.awaitLayout(): View = suspendCancellableCoroutine<View> { cont ->
    if (isLaidOut && !isLayoutRequested) {
        cont.resume(this)
    } else {
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                this@awaitLayout.removeOnLayoutChangeListener(this)
                cont.resume(view)
            }
        }
        cont.invokeOnCancellation {
            removeOnLayoutChangeListener(listener)
        }
        addOnLayoutChangeListener(listener)
        // A layout is requested only when none has happened and none is pending, so the listener
        // has a pass to wait for.
        if (!isLaidOut && !isLayoutRequested) {
            requestLayout()
        }
    }
}

fun View.addPreDrawListener(onPreDrawListener: ViewTreeObserver.OnPreDrawListener) {
    this.viewTreeObserver?.addPreDrawListenerIfAlive(onPreDrawListener)
}

fun View.removePreDrawListener(onPreDrawListener: ViewTreeObserver.OnPreDrawListener) {
    this.viewTreeObserver?.removePreDrawListenerIfAlive(onPreDrawListener)
}

/**
 * A ViewTreeObserver that is no longer alive throws on add or remove, so the call is skipped and
 * the listener is not registered.
 */
fun ViewTreeObserver.addPreDrawListenerIfAlive(onPreDrawListener: ViewTreeObserver.OnPreDrawListener) {
    if (isAlive) {
        addOnPreDrawListener(onPreDrawListener)
    }
}

fun ViewTreeObserver.removePreDrawListenerIfAlive(onPreDrawListener: ViewTreeObserver.OnPreDrawListener) {
    if (isAlive) {
        removeOnPreDrawListener(onPreDrawListener)
    }
}

/**
 * Returns one trimmed string per line, in order; blank lines stay as empty strings.
 */
fun Layout.getTrimmedLines(): List<String> {
    val trimmedLines = mutableListOf<String>()
    for (line in 0 until lineCount) {
        getLineText(line)?.trim()?.let {
            trimmedLines.add(it)
        }
    }
    return trimmedLines
}

/**
 * Returns null for an out-of-range line; otherwise the text includes any trailing line break.
 */
fun Layout.getLineText(line: Int): String? {
    if (line >= 0 && line < lineCount) {
        return text.subSequence(getLineStart(line), getLineEnd(line)).toString()
    }
    return null
}

/**
 * Returns null when no Activity is found.
 */
fun View.findWindow(): Window? = activity?.window
