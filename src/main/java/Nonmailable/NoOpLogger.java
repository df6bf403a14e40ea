package Nonmailable;

import androidx.annotation.NonNull;

import Neurinomata.Supplier;

/** Writes nothing; messages are never built. */
public class NoOpLogger implements Logger {
    @Override public void verboseLazy(@NonNull Object signature, @NonNull Supplier<String> message) {}
    @Override public void debugLazy(@NonNull Supplier<String> message) {}
    @Override public void debugLazy(@NonNull Object signature, @NonNull Supplier<String> message) {}
    @Override public void infoLazy(@NonNull Supplier<String> message) {}
    @Override public void warnLazy(@NonNull Supplier<String> message) {}
    @Override public void errorLazy(@NonNull Object signature, @NonNull Supplier<String> message) {}
    @Override public void d(@NonNull String message) {}
    @Override public void d(@NonNull Object signature, @NonNull String message) {}
    @Override public void info(@NonNull String message) {}
    @Override public void warn(@NonNull Object signature, @NonNull String message) {}
    @Override public void e(@NonNull String message) {}
    @Override public void error(@NonNull Object signature, @NonNull String message) {}
    @Override public void error(@NonNull Object signature, @NonNull Throwable throwable) {}
    @Override public void logException(@NonNull Throwable throwable) {}
    @Override public void logException(@NonNull Object signature, @NonNull Throwable throwable) {}
    @Override public void wtf(@NonNull Throwable throwable) {}
}
