/* Stand-in for the Moloco SDK's remote config service, which is not served: passed on only. */
package com.moloco.sdk.internal.services.config

interface ConfigService
