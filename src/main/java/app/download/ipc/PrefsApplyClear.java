/*
 * AspectJ around-closure that runs PrefsManager.applyClear with the manager, editor and join point
 * stored in its state array.
 */
package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrefsApplyClear extends AroundClosure {

    public PrefsApplyClear(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrefsManager.applyClear((PrefsManager) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
