/*
 * Element built from MethodParams, titled by its name, with all other behaviour inherited from
 * BaseElement.
 */
package io.bidmachine.rendering.internal

import callbacks.EventCallback
import entities.MethodParams

internal class MethodElement(
    val methodParams: MethodParams,
    eventCallback: EventCallback
) : BaseElement(eventCallback) {

    override fun title() = methodParams.name()
}
