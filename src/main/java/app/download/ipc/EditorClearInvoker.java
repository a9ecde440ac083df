package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * State holds helper, editor and join point, in that order. They are forwarded to
 * PrefsHelper.putIntApply.
 */
public class EditorClearInvoker extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrefsHelper.putIntApply((PrefsHelper) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }

    public EditorClearInvoker(Object[] state) {
        super(state);
    }
}
