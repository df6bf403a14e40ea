/*
 * Pairs an enabled flag with an optional SystemComponent; on() and off() return shared instances
 * that carry no component.
 */
package utils

import io.bidmachine.util.SystemComponent

class ComponentStatus(
    val enabled: Boolean,
    val component: SystemComponent? = null,
) {

    companion object {

        fun on(): ComponentStatus = ON

        fun off(): ComponentStatus = OFF

        private val ON = ComponentStatus(true)
        private val OFF = ComponentStatus(false)
    }
}
