package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): the device's connection details. */
public class DeviceConnectionParams {
}
