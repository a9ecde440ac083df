package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * State holds helper, editor and join point, in that order. They are forwarded to
 * PrefsHelper.removeApply.
 */
public class EditorApplyInvoker extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrefsHelper.removeApply((PrefsHelper) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }

    public EditorApplyInvoker(Object[] state) {
        super(state);
    }
}
