/*
 * AspectJ around-closure whose run ignores its arguments and passes the captured PrefsManager,
 * SharedPreferences editor and join point to PrefsManager.applyString, returning null.
 */
package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrefsWriteTask extends AroundClosure {

    public PrefsWriteTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrefsManager.applyString((PrefsManager) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
