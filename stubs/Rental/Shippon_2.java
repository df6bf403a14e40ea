package Rental;

/** Stand-in for the coil copy's error result of an image request; only the type is used. */
public class Shippon_2 extends Unbecomingly_2 {
}
