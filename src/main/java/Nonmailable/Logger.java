package Nonmailable;

import androidx.annotation.NonNull;

import Neurinomata.Supplier;

/** The logger behind Braratro.Log; the signature is the object or tag a message is about. */
public interface Logger {
    void verboseLazy(@NonNull Object signature, @NonNull Supplier<String> message);

    void debugLazy(@NonNull Supplier<String> message);

    void debugLazy(@NonNull Object signature, @NonNull Supplier<String> message);

    void infoLazy(@NonNull Supplier<String> message);

    void warnLazy(@NonNull Supplier<String> message);

    void errorLazy(@NonNull Object signature, @NonNull Supplier<String> message);

    void d(@NonNull String message);

    void d(@NonNull Object signature, @NonNull String message);

    void info(@NonNull String message);

    void warn(@NonNull Object signature, @NonNull String message);

    void e(@NonNull String message);

    void error(@NonNull Object signature, @NonNull String message);

    void error(@NonNull Object signature, @NonNull Throwable throwable);

    void logException(@NonNull Throwable throwable);

    void logException(@NonNull Object signature, @NonNull Throwable throwable);

    void wtf(@NonNull Throwable throwable);
}
