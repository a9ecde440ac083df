/*
 * Declares a contract for objects that hold and broadcast a numeric state. Callers can set, add or
 * remove a flag, dispatch a flag with or without a payload, and read the current state and the
 * mode. The StateFlag annotation limits flag arguments to the values 1 through 9, and lint checks
 * this at call sites.
 */
package app.download.ipc;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import android.support.annotation.NonNull;

public interface StateHolder {

    int MODE_ONE   = 1;
    int MODE_TWO   = 2;
    int MODE_THREE = 3;
    int MODE_FOUR  = 4;
    int MODE_FIVE  = 5;
    int MODE_SIX   = 6;
    int MODE_SEVEN = 7;
    int MODE_EIGHT = 8;
    int MODE_NINE  = 9;

    @Retention (RetentionPolicy.RUNTIME)
    @IntDef ( {MODE_ONE, MODE_TWO, MODE_THREE, MODE_FOUR, MODE_FIVE, MODE_SIX, MODE_SEVEN, MODE_EIGHT, MODE_NINE})
    @interface StateFlag {
    }

    StateKeys defaultKeys = StateKeys.instance;

    int getCurrentState();

    int getMode();

    /**
     * Repeats the values 1 to 9 as FLAG_ constants. The private constructor stops outside code
     * from creating instances, and defaultKeys exposes the shared one.
     */
    final class StateKeys {

        static final StateKeys instance = new StateKeys();

        public static final int FLAG_ONE = 1;

        public static final int FLAG_TWO = 2;

        public static final int FLAG_THREE = 3;

        public static final int FLAG_FOUR = 4;

        public static final int FLAG_FIVE = 5;

        public static final int FLAG_SIX = 6;

        public static final int FLAG_SEVEN = 7;

        public static final int FLAG_EIGHT = 8;

        public static final int FLAG_NINE = 9;

        private StateKeys() {
        }
    }

    void setState(@StateFlag int flag);

    void addState(@StateFlag int flag);

    void removeState(@StateFlag int flag);

    void dispatchState(@StateFlag int flag);

    void dispatchStateWithData(@StateFlag int flag, @NonNull Object data);

}
