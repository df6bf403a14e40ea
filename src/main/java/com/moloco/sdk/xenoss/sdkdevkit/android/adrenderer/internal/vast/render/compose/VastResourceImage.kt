/*
 * Shows a VAST image resource at a fixed size. The value from Bravalin() is passed to
 * CoilAsyncImage with ContentScale.Fit. The caller's modifier is extended with a size read
 * from the resource.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.CoilAsyncImage
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Premeditates_2

/**
 * Composable function to display an image resource with specific size.
 *
 * @param imageResource The image resource to be displayed.
 * @param modifier The modifier to be applied to the image.
 */
@Composable
fun VastResourceImage(
    imageResource: Premeditates_2.Irreprehensibleness_2,
    modifier: Modifier = Modifier,
) {
    // Unbecomingly() sets the width and Valneza() sets the height, both read as dp. For
    // example, values of 300 and 250 give a 300.dp by 250.dp box.
    CoilAsyncImage(
        imageResource.Bravalin(),
        ContentScale.Fit,
        modifier.size(
            width = imageResource.Unbecomingly().dp,
            height = imageResource.Valneza().dp,
        ),
    )
}
