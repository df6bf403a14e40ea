/*
 * Carries a burl string together with an optional Float value.
 */
package com.moloco.sdk.internal.publisher

internal class BUrlData(
    val burl: String,
    val value: Float?,
)
