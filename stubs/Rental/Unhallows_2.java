package Rental;

/** Stand-in for the coil copy's success result of an image request; only the type is used. */
public class Unhallows_2 extends Unbecomingly_2 {
}
