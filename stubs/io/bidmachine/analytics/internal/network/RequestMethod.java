package io.bidmachine.analytics.internal.network;

/** Stand-in for BidMachine SDK internals (not served): an HTTP method. */
public enum RequestMethod { Get, Post }
