/* Stand-in for the BidMachine SDK's SystemComponent (not served by any registry): the control of an
   ad that a user event came from. Only the type is used. */
package io.bidmachine.util;

public enum SystemComponent {
}
