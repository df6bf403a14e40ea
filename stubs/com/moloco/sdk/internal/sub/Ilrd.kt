/*
 * Stand-in for the Moloco SDK's impression-level revenue data model (com.moloco.sdk.IlrdRequest,
 * internal.ilrd.model), which is not served.
 */
package com.moloco.sdk

class IlrdRequest {
    class LevelPlayImpression(val json: String)
    class MaxImpression(val json: String)
}
