// Stand-in for BidMachine SDK internals (not served): picks an ad's scripts by when they run, and
// gives a script's source.
package Solomon

import io.bidmachine.rendering.model.ScriptConfig

internal object Boughs_2 {
    fun Synerex(scripts: List<ScriptConfig>, vararg types: ScriptConfig.Type): List<ScriptConfig> =
        scripts.filter { it.type in types }

    fun Shippon(script: ScriptConfig): String = script.Unhallows()
}
