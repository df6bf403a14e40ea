/*
 * Keeps at most one Button per ButtonType, so adding a button of a type already present replaces
 * the earlier one, and buttons() returns a snapshot list of the current entries.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService.UserInteraction.Button

class ButtonRegistry : ButtonTracker {
    private val byType = mutableMapOf<Button.ButtonType, Button>()
    override fun add(button: Button) { byType[button.type] = button }
    override fun buttons(): List<Button> = byType.toList().map { it.second }
    override fun remove(buttonType: Button.ButtonType) { byType.remove(buttonType) }
}
