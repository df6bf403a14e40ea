/*
 * Reads a bid's mtid, falling back to the literal "UNKNOWN_MTID" when null.
 */
package com.moloco.sdk.internal.ortb.model

val Bid.mtidOrUnknown: String
    get() = this.bidInfo().mtid() ?: "UNKNOWN_MTID"
