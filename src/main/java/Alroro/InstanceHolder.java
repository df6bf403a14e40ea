/*
 * Lazily creates one shared instance with double-checked locking; the class itself holds no state.
 */
package Alroro;

public final class InstanceHolder {
    public static InstanceHolder instance;

    public static InstanceHolder getInstance() {
        if (instance == null) {
            synchronized (InstanceHolder.class) {
                if (instance == null) {
                    instance = new InstanceHolder();
                }
            }
        }
        return instance;
    }
}
