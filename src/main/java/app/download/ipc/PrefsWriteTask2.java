package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs a preferences write with its captured state.
 */
public class PrefsWriteTask2 extends AroundClosure {
    public PrefsWriteTask2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PrefsWriter.write((PrefsWriter) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
