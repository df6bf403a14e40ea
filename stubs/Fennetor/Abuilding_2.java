package Fennetor;

/** Stand-in for BidMachine SDK internals (not served): a callback with one value. */
public interface Abuilding_2<T> {
    void Dorvatra(T input);
}
