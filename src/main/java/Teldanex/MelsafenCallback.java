/*
 * Callback with one method that receives a Melsafen_2 instance.
 */
package Teldanex;

import Zalbebex.Melsafen_2;

public interface MelsafenCallback {
    void accept(Melsafen_2 melsafen);
}
