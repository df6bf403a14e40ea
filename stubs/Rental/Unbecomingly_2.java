package Rental;

/** Stand-in for the coil copy's image result (error or success); only the type is used. */
public abstract class Unbecomingly_2 {
}
