package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * State holds helper, editor and join point, in that order. They are forwarded to
 * PrefsHelper.putLongApply.
 */
public class EditorSaveInvoker extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrefsHelper.putLongApply((PrefsHelper) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }

    public EditorSaveInvoker(Object[] state) {
        super(state);
    }
}
