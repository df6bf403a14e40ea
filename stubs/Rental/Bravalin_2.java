package Rental;

/** Stand-in for the coil copy's image request (its class is absent here): only its listener contract is used. */
public class Bravalin_2 {
    /** A request's start, cancel, error and success. */
    public interface Irreprehensibleness_2 {
        void Dorvatra(Bravalin_2 request);

        void Irreprehensibleness(Bravalin_2 request);

        void Hearthstead(Bravalin_2 request, Shippon_2 result);

        void Synerex(Bravalin_2 request, Unhallows_2 result);
    }
}
