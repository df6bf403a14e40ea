/*
 * Loads an image from a URL into Compose through Coil, letting Coil use hardware bitmaps only when
 * the hosting view is hardware accelerated. When the view is not accelerated, a side effect
 * records a software-rendering metric tagged with the device's manufacturer, model, OS version and
 * API level, and a process-wide flag limits that report to the first time.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.moloco.sdk.acm.MetricEvent
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.client_metrics_data.ClientMetric
import com.moloco.sdk.service_locator.ServiceLocator
import java.util.concurrent.atomic.AtomicBoolean

@Composable
fun CoilAsyncImage(
    url: String?,
    contentScale: ContentScale,
    modifier: Modifier
) {
    val context = LocalContext.current
    val view = LocalView.current
    val hardwareAccelerationEnabled = view.isHardwareAccelerated

    // SideEffect runs after every successful composition, so this check repeats on each
    // recomposition; the flag in logDeviceInfo stops the metric from being recorded more than
    // once.
    SideEffect {
        if (!hardwareAccelerationEnabled) {
            logDeviceInfo()
        }
    }

    // Hardware bitmaps cannot be drawn on a software canvas, so allowHardware follows the view's
    // acceleration.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(hardwareAccelerationEnabled)
            .build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}

private val deviceInfoLogged = AtomicBoolean(false)

// Reports the device details once when images are rendered without hardware acceleration.
private fun logDeviceInfo() {
    // compareAndSet lets only the first caller, on any thread, flip the flag and record the
    // metric; every later call does nothing.
    if (deviceInfoLogged.compareAndSet(false, true)) {
        val deviceInfo = ServiceLocator.DeviceModule.deviceInfoService().deviceInfo()
        MetricsRecorder.instance()
            .record(
                MetricEvent(ClientMetric.SoftwareRenderingDetected.metricName())
                    .withTag("manufacturer", deviceInfo.manufacturer())
                    .withTag("model", deviceInfo.model())
                    .withTag("os_version", deviceInfo.osVersion())
                    .withTag("api_level", deviceInfo.apiLevel().toString())
            )
    }
}
