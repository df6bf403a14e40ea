/*
 * Callback pair announcing entry into and exit from some state.
 */
package Disapprove;

public interface StateListener {

    void onEnter();

    void onExit();
}
