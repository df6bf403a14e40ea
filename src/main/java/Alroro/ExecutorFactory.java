package Alroro;

import java.util.concurrent.Executor;

public final class ExecutorFactory extends ExecutorProvider {

    @Override
    public final Executor getExecutor() {
        // Returns a new MainThreadExecutor on every call; none is kept.
        return new MainThreadExecutor();
    }
}
