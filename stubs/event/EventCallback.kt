// Stand-in for BidMachine SDK internals (not served): an element's event callback, one type with callbacks'.
package event

typealias EventCallback = callbacks.EventCallback
