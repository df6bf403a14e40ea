package Welmevel;

/**
 * What a pending task belongs to: its id, and whether it may run now.
 */
public interface TaskHandle {
    Integer getId();

    boolean isReady();
}
