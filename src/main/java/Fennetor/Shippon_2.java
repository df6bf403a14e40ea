/*
 * Interface for setting and reading a cancellation flag.
 */
package Fennetor;

public interface Shippon_2 {
    void Irreprehensibleness(boolean canceled);
    boolean isCanceled();
}
