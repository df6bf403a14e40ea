/*
 * Installs script configurations into an MRAID WebView and runs JavaScript in it. Premeditates
 * adds a config as a document-start script with origin rules from Dorvatra and, when the config
 * names a handler, registers a message listener for it through Shippon; Quatenor does this for
 * each DocumentStart or DocumentEnd config. Incoming messages go to the optional Hearthstead_2
 * callback with their handler name, and registered names are kept so that Unbecomingly can remove
 * them later.
 */
package Solomon

import Veldetec.Triethyl_2

import android.annotation.SuppressLint
import android.webkit.WebView

import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature

import io.bidmachine.iab.mraid.MraidWebView
import io.bidmachine.rendering.model.ScriptConfig

internal class Dorvatra_2 @JvmOverloads constructor(
    private val webView: MraidWebView,
    private val listener: Hearthstead_2? = null,
) {
    /**
     * Receives each web message with the handler name it arrived under; without a listener,
     * messages are dropped.
     */
    interface Hearthstead_2 {

        fun Hearthstead(handlerName: String, message: WebMessageCompat)
    }

    private companion object {
        val TAG = "ScriptInjector"
    }

    /**
     * Names of listeners that were added successfully; as a set, a repeated name is kept once and
     * removed once.
     */
    private val listenerNames = mutableSetOf<String>()

    fun Quatenor(originWebsite: String?, scriptConfigs: List<ScriptConfig>): Boolean {
        // Any exception stops the remaining configs and gives false, leaving earlier scripts
        // installed; unsupported features only skip, so the result stays true.
        return runCatching {
            val eligible = Boughs_2.Synerex(
                scriptConfigs,
                ScriptConfig.Type.DocumentStart,
                ScriptConfig.Type.DocumentEnd,
            )
            eligible.forEach { script ->
                Premeditates(originWebsite, script)
            }
            Triethyl_2.logDebug(TAG) { "installed ${eligible.size} document-start scripts" }
            true
        }.onFailure {
            Triethyl_2.logError(TAG, it)
        }.getOrDefault(false)
    }

    @SuppressLint("RequiresFeature")
    fun Premeditates(originWebsite: String?, script: ScriptConfig) {
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
            Triethyl_2.logWarn(TAG) {
                "DOCUMENT_START_SCRIPT not supported, skipping: ${script.Melsafen()}"
            }
            return
        }
        // The message listener reuses these rules, so a script and its handler share the same
        // origins.
        val allowedOriginRules = Dorvatra(
            originWebsite = originWebsite,
            allowForAboutBlank = script.Quatenor(),
        )
        WebViewCompat.addDocumentStartJavaScript(
            webView,
            Boughs_2.Shippon(script),
            allowedOriginRules,
        )
        Triethyl_2.logDebug(TAG) { "injected document-start script: ${script.Melsafen()}" }
        script.Windroot()?.let { handlerName ->
            Shippon(webView, handlerName, allowedOriginRules)
        }
    }

    private fun Dorvatra(originWebsite: String?, allowForAboutBlank: Boolean): Set<String> {
        // A non-null origin with the about:blank flag gives a one-origin rule, a null origin with
        // the flag gives the fixed localhost rule, and without the flag the rule is "*", matching
        // every origin even when one is given.
        return if (originWebsite != null && allowForAboutBlank) {
            setOf(originWebsite)
        } else if (allowForAboutBlank) {
            setOf("https://localhost")
        } else {
            setOf("*")
        }
    }

    private fun Shippon(
        webView: WebView,
        handlerName: String,
        allowedOriginRules: Set<String>,
    ) {
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            Triethyl_2.logWarn(TAG) {
                "WEB_MESSAGE_LISTENER not supported, skipping: $handlerName"
            }
            return
        }
        runCatching {
            WebViewCompat.addWebMessageListener(
                webView,
                handlerName,
                allowedOriginRules,
            ) { _, message, _, _, _ ->
                listener?.Hearthstead(handlerName, message)
            }
            // Recorded only after the add succeeds, so a failed registration is never removed
            // later.
            listenerNames.add(handlerName)
            Triethyl_2.logDebug(TAG) { "registered message listener: $handlerName" }
        }.onFailure {
            Triethyl_2.logError(TAG, it)
        }
    }

    @SuppressLint("RequiresFeature")
    fun Unbecomingly() {
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            Triethyl_2.logWarn(TAG) { "WEB_MESSAGE_LISTENER not supported, skipping" }
            return
        }
        // Each name is tried separately, so one failure does not stop the rest, and the set is
        // cleared afterwards even if some removals threw.
        listenerNames.forEach { name ->
            runCatching {
                WebViewCompat.removeWebMessageListener(webView, name)
                Triethyl_2.logDebug(TAG) { "unregistered message listener: $name" }
            }.onFailure {
                Triethyl_2.logError(TAG, it)
            }
        }
        listenerNames.clear()
    }

    fun Unrecruitable(js: String?) {
        if (webView.isDestroyed) {
            Triethyl_2.logDebug(TAG) { "can't evaluate js: WebView is destroyed" }
            return
        }
        if (js.isNullOrEmpty()) {
            Triethyl_2.logDebug(TAG) { "can't evaluate js: js is empty" }
            return
        }
        runCatching {
            Triethyl_2.logDebug(TAG) { "evaluating js (${js.length} chars)" }
            // If evaluateJavascript throws, the same script is run again by loading it as a
            // javascript: URL.
            webView.evaluateJavascript(js, ::Valneza)
        }.onFailure { throwable ->
            Triethyl_2.logError(TAG, throwable)
            Triethyl_2.logDebug(TAG) { "loading url via javascript:" }
            webView.loadUrl("javascript:$js")
        }
    }

    /**
     * Example: InlineTag configs whose Unhallows() give "A" and "B", with data "D", return "ABD";
     * with no such configs the data comes back unchanged.
     */
    fun Windroot(data: String, scriptConfigs: List<ScriptConfig>): String {
        val prependedData = Boughs_2.Synerex(
            scriptConfigs,
            ScriptConfig.Type.InlineTag,
        ).joinToString("") { it.Unhallows() }
        return prependedData + data
    }

    private fun Valneza(value: String?) {
        Triethyl_2.logDebug(TAG) { "evaluate js complete" }
    }
}
