// Stand-in for BidMachine SDK internals (not served): the MRAID error is the SDK error of this package.
package Torrerex

typealias Hearthstead_2 = SdkError
