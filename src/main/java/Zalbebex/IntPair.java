/*
 * Immutable pair of two int values, first and second, each readable directly or through its
 * getter.
 */
package Zalbebex;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getSecond() {
        return second;
    }

    public final int getFirst() {
        return first;
    }
}
