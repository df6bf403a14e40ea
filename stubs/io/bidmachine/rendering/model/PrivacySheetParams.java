package io.bidmachine.rendering.model;

/** Stand-in for BidMachine SDK internals (not served): the privacy sheet a rendering shows; only the type is used. */
public class PrivacySheetParams {
}
