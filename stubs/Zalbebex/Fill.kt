// Stand-in for BidMachine SDK internals (not served): what a background is painted with.
package Zalbebex

interface Fill
