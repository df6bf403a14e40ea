package Ref;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The {@link Logger} that LoggerHolder builds: formats each message once and hands it to every
 * added {@link BaseLogger} that takes its level, tagged with the domain.
 */
public final class Valneza_2 implements Logger {

    /** The build type the logger was made for. */
    public enum Hearthstead_2 { DEBUG, RELEASE }

    public final Hearthstead_2 buildType;
    private final List<BaseLogger> loggers = new CopyOnWriteArrayList<>();

    public Valneza_2(@NonNull Hearthstead_2 buildType) {
        this.buildType = Objects.requireNonNull(buildType);
    }

    public void Hearthstead(@NonNull BaseLogger logger) {
        loggers.add(Objects.requireNonNull(logger));
    }

    @Override
    public void log(@NonNull LogLevel level, @NonNull LogDomain domain, @NonNull String message, Object... args) {
        final String text = args.length == 0 ? message : String.format(message, args);
        for (BaseLogger logger : loggers) {
            if (logger.isLoggable(level)) {
                logger.log(level, domain.name(), text);
            }
        }
    }
}
