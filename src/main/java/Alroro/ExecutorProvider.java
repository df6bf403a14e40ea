/*
 * Holds one ExecutorProvider chosen when the class loads; this base version gives out a new cached
 * thread pool on every call.
 */
package Alroro;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorProvider {
    public static final ExecutorProvider INSTANCE;

    // the Android provider is used where android.os.Build is present
    static {
        ExecutorProvider provider;
        try {
            Class.forName("android.os.Build");
            provider = new ExecutorFactory();
        } catch (ClassNotFoundException e) {
            provider = new ExecutorProvider();
        }
        INSTANCE = provider;
    }

    /**
     * Each call creates a separate pool rather than reusing one.
     */
    public Executor getExecutor() {
        return Executors.newCachedThreadPool();
    }
}
