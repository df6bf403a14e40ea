/*
 * Declares one parameterless action, run, that returns no value.
 */
package Valneza;

/**
 * Callback interface.
 */
public interface Callback {

    void run();

}
