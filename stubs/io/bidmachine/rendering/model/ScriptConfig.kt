// Stand-in for BidMachine SDK internals (not served): a script that an ad's web view gets: its name,
// when it runs, its source, whether about:blank may run it and the message handler it talks to.
package io.bidmachine.rendering.model

class ScriptConfig(
    private val name: String,
    val type: Type,
    private val source: String,
    private val allowForAboutBlank: Boolean = false,
    private val handlerName: String? = null,
) {
    enum class Type { DocumentStart, DocumentEnd, InlineTag }

    fun Melsafen(): String = name

    fun Quatenor(): Boolean = allowForAboutBlank

    fun Windroot(): String? = handlerName

    fun Unhallows(): String = source
}
