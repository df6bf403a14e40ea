/* Stand-in for the Moloco SDK's revenue data model, which is not served. */
package com.moloco.sdk.internal.ilrd.model

class IlrdModel(val adUnitId: String, val revenue: Double)
