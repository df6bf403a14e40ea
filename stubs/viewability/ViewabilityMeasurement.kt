// Stand-in for BidMachine SDK internals (not served): how a viewability rule measures its metrics; only the type is used.
package viewability

class ViewabilityMeasurement
