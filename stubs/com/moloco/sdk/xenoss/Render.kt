/*
 * Stand-in for the Moloco SDK's VAST render parts (adrenderer.internal.vast.render and below,
 * internal.mraid), which are not served: the parts of a VAST ad that AdPartFactory builds and
 * AdController names. Rendering itself is not rebuilt.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

interface BaseAd

class LinearState(val decInput: String?)

class CompanionState(val width: Int, val height: Int)

class DecState(val ctaText: String?)

class VastAd(val linearState: LinearState, val companionSize: CompanionState?, val decState: DecState?)
