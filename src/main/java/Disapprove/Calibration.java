/*
 * Final class with no members, so its instances carry no data.
 */
package Disapprove;

public final class Calibration {
}
