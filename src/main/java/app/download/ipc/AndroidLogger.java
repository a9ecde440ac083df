package app.download.ipc;

import android.util.Log;
import android.support.annotation.NonNull;

public final class AndroidLogger implements Logger5 {

    private final LogConfig config;

    public AndroidLogger(@NonNull LogConfig config ) {

        Preconditions2.checkParameterNotNull(config, StringCrypto.decryptString( ""));

        this.config = config;
    }

    @Override
    public void verbose(@NonNull String tag, @NonNull String msg) {

        Preconditions2.checkParameterNotNull(tag, StringCrypto.decryptString( ""));

        Preconditions2.checkParameterNotNull(msg, StringCrypto.decryptString( ""));

        if (config.isEnabled() && config.isLoggable(Logging.LogLevel.V)) {

            Log.v(tag, msg);
        }
    }

    @Override
    public void debug(@NonNull String tag, @NonNull String msg) {

        Preconditions2.checkParameterNotNull(tag, StringCrypto.decryptString( ""));

        Preconditions2.checkParameterNotNull(msg, StringCrypto.decryptString( ""));

        if (config.isEnabled() && config.isLoggable(Logging.LogLevel.D)) {

            Log.d(tag, msg);
        }
    }

    @Override
    public void info(@NonNull String tag, @NonNull String msg) {

        Preconditions2.checkParameterNotNull(tag, StringCrypto.decryptString( ""));

        Preconditions2.checkParameterNotNull(msg, StringCrypto.decryptString( ""));

        if (config.isEnabled() && config.isLoggable(Logging.LogLevel.I)) {

            Log.i(tag, msg);
        }
    }

    @Override
    public void warn(@NonNull String tag, @NonNull String msg) {

        Preconditions2.checkParameterNotNull(tag, StringCrypto.decryptString( ""));

        Preconditions2.checkParameterNotNull(msg, StringCrypto.decryptString( ""));

        if (config.isEnabled() && config.isLoggable(Logging.LogLevel.W)) {

            Log.w(tag, msg);
        }
    }

    @Override
    public void error(@NonNull String tag, @NonNull String msg) {

        Preconditions2.checkParameterNotNull(tag, StringCrypto.decryptString( ""));

        Preconditions2.checkParameterNotNull(msg, StringCrypto.decryptString( ""));

        if (config.isEnabled() && config.isLoggable(Logging.LogLevel.E)) {

            Log.e(tag, msg);
        }
    }

    @Override
    public void wtf(@NonNull String tag, @NonNull String msg) {

        Preconditions2.checkParameterNotNull(tag, StringCrypto.decryptString( ""));

        Preconditions2.checkParameterNotNull(msg, StringCrypto.decryptString( ""));

        if (config.isEnabled() && config.isLoggable(Logging.LogLevel.A)) {

            Log.wtf(tag, msg);
        }
    }

    public interface LogConfig {

        boolean isEnabled();

        boolean isLoggable(@NonNull Logging. LogLevel level);
    }
}
