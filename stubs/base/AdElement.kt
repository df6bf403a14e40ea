// Stand-in for BidMachine SDK internals (not served): the base of a rendering element: what it was made
// with, and the calls a phase makes on it (load, attach, start, pause, resume, stop, finish, fullscreen, destroy).
package base

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import event.EventCallback
import io.bidmachine.util.SystemComponent
import model.AdElementParams
import options.ElementOptions
import repository.MediaRepository

abstract class AdElement(
    private val context: Context,
    private val assetsHolder: Any,
    private val repository: MediaRepository,
    private val adElementParams: AdElementParams,
    private val adFormListener: AdFormListener,
    private val eventCallback: EventCallback,
    private val options: ElementOptions?,
) {
    fun getContext(): Context = context

    fun getAssetsHolder(): Any = assetsHolder

    fun getRepository(): MediaRepository = repository

    fun self(): AdElementParams = adElementParams

    fun getAdFormListener(): AdFormListener = adFormListener

    fun getEventCallback(): EventCallback = eventCallback

    /** The container the element's view stands in, if any. */
    fun getRootView(): View? = getView()?.parent as? View

    fun logError(message: String) {
        Log.e(javaClass.simpleName, message)
    }

    abstract fun getView(): View?

    abstract fun loadSource()

    abstract fun attachView(rootContainer: ViewGroup)

    abstract fun start()

    abstract fun stop()

    abstract fun resume()

    abstract fun finish()

    abstract fun enterFullscreen(viewId: Int?)

    abstract fun exitFullscreen(viewId: Int?)

    abstract fun destroy()

    open fun onShown() = Unit

    open fun pause() = Unit

    /** A click on a system component goes to the event callback. */
    open fun onClick(component: SystemComponent) {
        eventCallback.onSystemComponent(component)
    }
}
