package logformat;

import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import loglevel.LogLevel;

/** Stand-in for BidMachine SDK internals (not served): a logger writing formatted lines to logcat under one tag. */
public class TaggedLogger {
    @NonNull
    public final String tag;

    public TaggedLogger(@NonNull String tag) {
        this.tag = tag;
    }

    public String formatMessage(@Nullable Object origin, String message, LogLevel severity, @Nullable Throwable throwable) {
        String text = origin == null ? message : origin.getClass().getSimpleName() + ": " + message;
        return throwable == null ? text : text + "\n" + Log.getStackTraceString(throwable);
    }

    public void log(@Nullable Object origin, String message, LogLevel severity, @Nullable Throwable throwable) {
        Log.println(severity == LogLevel.Error ? Log.ERROR : Log.DEBUG, tag,
                formatMessage(origin, message, severity, throwable));
    }
}
