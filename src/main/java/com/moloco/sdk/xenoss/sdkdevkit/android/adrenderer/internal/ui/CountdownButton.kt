/*
 * Renders one button variant chosen by a ButtonPart value and cross-fades between variants
 * whenever that value changes. A Box sized by the given size aligns its content to the top end. A
 * Hidden part draws no button but may start a rewarded countdown through Show, whose onDone calls
 * onTimerFinish. Image, Text and Custom parts each map their own fields onto ImageButton, a
 * Material TextButton or CustomButton. All three share the same onClick, and the first two also
 * take the enabled flag.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.moloco.sdk.internal.ortb.model.RewardedCountdownSource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.Show
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.defaultFontSize
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.defaultSize

@Composable
public fun CountdownButton(
    countdownButtonPart: ButtonPart,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    containerColor: Color = MaterialTheme.colors.primary,
    size: DpSize = defaultSize(),
    fontSize: TextUnit = defaultFontSize(),
    rewardedCountdownSource: RewardedCountdownSource?,
    onTimerFinish: () -> Unit,
) {
    // The caller's modifier is not applied to this Box; it goes only to the Crossfade below, while
    // this Box applies fillMaxSize and the given size.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .size(size),
        contentAlignment = Alignment.TopEnd,
    ) {
        // The countdown timer is drawn outside the crossfade so it keeps running while the part changes.
        if (countdownButtonPart is ButtonPart.Hidden) {
            // The countdown needs both a non-null source and a Hidden part that reports itself
            // visible. With a null source, no Show call is made here, so onTimerFinish cannot be
            // triggered from this composable.
            if (rewardedCountdownSource != null && countdownButtonPart.isVisible()) {
                // The label and duration come from the Hidden part itself, and completion is
                // passed straight through to onTimerFinish.
                Show(
                    rewardedCountdownSource = rewardedCountdownSource,
                    label = countdownButtonPart.label(),
                    duration = countdownButtonPart.duration(),
                    onDone = onTimerFinish
                )
            }
        }
        // Crossfade keys on countdownButtonPart, so a new part value fades the previous content
        // out while the new one fades in. During the fade, the lambda's part may be the outgoing
        // value, which is why the when below matches on part and not on countdownButtonPart.
        Crossfade(targetState = countdownButtonPart, modifier = modifier) { part ->
            val textStyle = MaterialTheme.typography.h6
            // Hidden draws nothing inside the fade, so only the timer above can be visible for it.
            when (part) {
                is ButtonPart.Hidden -> {}

                is ButtonPart.Image -> ImageButton(
                    painter = part.painter(),
                    onClick = onClick,
                    enabled = enabled,
                    contentDescription = part.contentDescription(),
                    containerColor = containerColor,
                    size = size,
                    backgroundColor = part.backgroundColor(),
                    shape = part.shape(),
                    iconColor = part.iconColor()
                )

                is ButtonPart.Text -> TextButton(
                    onClick = onClick,
                    enabled = enabled,
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = containerColor,
                        disabledContentColor = containerColor
                    )
                ) {
                    // The TextButton above uses containerColor as its content color in both
                    // enabled and disabled states, over a transparent background. The label is
                    // held to one centered line at the given fontSize.
                    Text(
                        text = part.text(),
                        fontSize = fontSize,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = textStyle
                    )
                }

                is ButtonPart.Custom -> {
                    // Custom buttons are laid out at a fixed 120 by 20 dp instead of the size
                    // parameter, and they are not passed the enabled flag.
                    CustomButton(
                        label = part.label(),
                        painter = part.painter(),
                        iconColor = part.iconColor(),
                        contentColor = part.contentColor(),
                        shape = part.shape(),
                        backgroundColor = part.backgroundColor(),
                        size = DpSize(width = 120.dp, height = 20.dp),
                        borderColor = part.borderColor(),
                        borderWidth = part.borderWidth(),
                        padding = part.padding(),
                        // Falls back to the button's font size when the part leaves it unspecified.
                        fontSize = if (part.fontSize() != TextUnit.Unspecified) {
                            // For example, a part returning 14.sp is used as is. A part returning
                            // Unspecified gets the fontSize argument, which is defaultFontSize()
                            // unless the caller supplied one.
                            part.fontSize()
                        } else {
                            fontSize
                        },
                        onClick = onClick
                    )
                }
            }
        }
    }
}
