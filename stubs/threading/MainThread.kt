// Stand-in for BidMachine SDK internals (not served): the main-thread poster is the app's UiHelper.
package threading

typealias MainThread = uiutil.UiHelper
