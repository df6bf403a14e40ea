package io.bidmachine.rendering.internal.controller

import task.Task

import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.ErrorHandler

internal class AdElementTask(private val adElement: AdElement) : Task() {

    override fun perform() {
        // Failures are reported instead of being propagated to the caller.
        try {
            adElement.process()
        } catch (e: Throwable) {
            ErrorHandler.handle(e)
        }
    }
}
