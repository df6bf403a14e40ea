package Alroro;

/**
 * Holds only a static instance field, which this class never assigns.
 */
public final class InstanceHolder {
    public static InstanceHolder instance;
}
