package Eucharistial;

/** Stand-in for BidMachine SDK internals (not served): the callback of a network's view ad, which gives the view's width and height. */
public interface Irreprehensibleness_2 {
    int Valneza();

    int Dorvatra();
}
