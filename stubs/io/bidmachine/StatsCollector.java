package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): counters of ad activity. */
public class StatsCollector {
}
