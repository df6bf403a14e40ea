/*
 * Answers WebView JavaScript dialogs and console output: alert, confirm and prompt are each logged
 * at debug level and confirmed at once through acceptResult, so no dialog reaches the user.
 * Console messages pass through the Triethyl_2 threshold checks before being logged.
 */
package Veldetec

import Veldetec.Triethyl_2.logDebug
import utils.EmptyWebChromeClient

import android.annotation.SuppressLint
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebView

/**
 * Chrome client that logs JavaScript dialogs and console messages and confirms every dialog.
 *
 * See WebChromeClient for details.
 */
class Zoomania_2 : EmptyWebChromeClient() {
    /**
     * Returning true tells the WebView this client handled the dialog, and confirm() resumes the
     * page as though the user pressed OK.
     */
    fun acceptResult(result: JsResult): Boolean {
        result.confirm()
        return true
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
        logDebug("JS alert") { "$message" }
        return acceptResult(result)
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
        logDebug("JS confirm") { "$message" }
        return acceptResult(result)
    }

    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
        logDebug("JS prompt") { "$message" }
        return acceptResult(result)
    }

    @SuppressLint("DefaultLocale")
    override fun onConsoleMessage(message: ConsoleMessage?) : Boolean {
        // Returning false leaves a message without text to the default handling.
        if (message == null || message.message() == null)
            return false

        with(Triethyl_2) {
            if (isLevel3Enabled()) {
                val text = message.message()
                if (!text.contains("Uncaught ReferenceError")) {
                    val url = message.sourceId()
                    logDebug("JS console") {
                        "${message.message()}${if (url.isNullOrEmpty()) "" else " at $url"}:${message.lineNumber()}"
                    }
                }
            }

            if (isLevel6Enabled()) {
                val text = message.message()
                // Only messages containing this marker are raised to error level, with the prefix
                // stripped; for example, "AppodealAlert: ad failed" is logged as " ad failed".
                if (text.contains("AppodealAlert")) {
                    logError("Appodeal") { "${message.message().replace("AppodealAlert:", "")}" }
                }
            }
        }

        return true
    }
}
