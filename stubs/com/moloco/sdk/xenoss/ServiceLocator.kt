/* Stand-in for the Moloco SDK's service locator, which is not served: the device module. */
package com.moloco.sdk.service_locator

import android.os.Build
import com.moloco.sdk.internal.services.DeviceInfo
import com.moloco.sdk.internal.services.DeviceInfoService

object ServiceLocator {
    object DeviceModule {
        fun deviceInfoService(): DeviceInfoService = DeviceInfoService {
            DeviceInfo(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT, "")
        }
    }
}
