/*
 * Immutable holder of a single int id, exposed through getId.
 */
package Zalbebex;

public final class Identified implements Identifiable {
    public final int id;

    public Identified(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
