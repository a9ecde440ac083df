/*
 * AspectJ around-closure that, when run, forwards its captured state to PrefsWriter.persistState
 * and returns null.
 */
package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersistStateTask extends AroundClosure {

    public PersistStateTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots must hold writer, editor and join point in that order, or the casts
        // fail.
        PrefsWriter.persistState((PrefsWriter) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
