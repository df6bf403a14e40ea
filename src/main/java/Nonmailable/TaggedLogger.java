package Nonmailable;

import android.util.Log;

import androidx.annotation.NonNull;

import Neurinomata.Supplier;

/** Writes to logcat under one tag; a signature is named in front of its message. */
public class TaggedLogger implements Logger {
    @NonNull
    public final String tag;

    public TaggedLogger(@NonNull String tag) {
        this.tag = tag;
    }

    @NonNull
    public String formatMessage(@NonNull Object signature, @NonNull String message) {
        String name = signature instanceof String ? (String) signature : signature.getClass().getSimpleName();
        return "[" + name + "] " + message;
    }

    @Override public void verboseLazy(@NonNull Object signature, @NonNull Supplier<String> message) {
        Log.v(tag, formatMessage(signature, message.get()));
    }

    @Override public void debugLazy(@NonNull Supplier<String> message) {
        Log.d(tag, message.get());
    }

    @Override public void debugLazy(@NonNull Object signature, @NonNull Supplier<String> message) {
        Log.d(tag, formatMessage(signature, message.get()));
    }

    @Override public void infoLazy(@NonNull Supplier<String> message) {
        Log.i(tag, message.get());
    }

    @Override public void warnLazy(@NonNull Supplier<String> message) {
        Log.w(tag, message.get());
    }

    @Override public void errorLazy(@NonNull Object signature, @NonNull Supplier<String> message) {
        Log.e(tag, formatMessage(signature, message.get()));
    }

    @Override public void d(@NonNull String message) {
        Log.d(tag, message);
    }

    @Override public void d(@NonNull Object signature, @NonNull String message) {
        Log.d(tag, formatMessage(signature, message));
    }

    @Override public void info(@NonNull String message) {
        Log.i(tag, message);
    }

    @Override public void warn(@NonNull Object signature, @NonNull String message) {
        Log.w(tag, formatMessage(signature, message));
    }

    @Override public void e(@NonNull String message) {
        Log.e(tag, message);
    }

    @Override public void error(@NonNull Object signature, @NonNull String message) {
        Log.e(tag, formatMessage(signature, message));
    }

    @Override public void error(@NonNull Object signature, @NonNull Throwable throwable) {
        Log.e(tag, formatMessage(signature, String.valueOf(throwable.getMessage())), throwable);
    }

    @Override public void logException(@NonNull Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    @Override public void logException(@NonNull Object signature, @NonNull Throwable throwable) {
        error(signature, throwable);
    }

    @Override public void wtf(@NonNull Throwable throwable) {
        Log.wtf(tag, throwable);
    }
}
