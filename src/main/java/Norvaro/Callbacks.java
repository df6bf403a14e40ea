/*
 * Declares two no-argument callbacks, onShow and onHide, for implementers.
 */
package Norvaro;

public interface Callbacks {

    void onShow();

    void onHide();

}
