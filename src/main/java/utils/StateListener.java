/*
 * Receives enabled and visible flag changes and reset notifications.
 */
package utils;

public interface StateListener {
    void onEnabledChanged(boolean enabled);

    void onReset();

    void onVisibleChanged(boolean visible);
}
