/* Stand-in for the Moloco SDK's user event service, which is not served: its button model. */
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

interface UserEventBuilderService {
    sealed class UserInteraction {
        data class Button(val type: ButtonType) : UserInteraction() {
            enum class ButtonType { CLOSE, SKIP, CTA, MUTE, REPLAY }
        }
    }
}
