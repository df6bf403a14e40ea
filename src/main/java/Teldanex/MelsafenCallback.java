/*
 * Callback with one method that receives an ErrorMessage.
 */
package Teldanex;

import Zalbebex.ErrorMessage;

public interface MelsafenCallback {
    void accept(ErrorMessage melsafen);
}
