/*
 * Implemented by ConfigDispatcher and ProbeDispatcher, where each dispatch consumes the head of a
 * queue.
 */
package Valneza;

/**
 * Queue of pending work that is dispatched one item at a time.
 */
public interface Dispatcher {

    boolean isEmpty();

    void dispatch(String value);

}
