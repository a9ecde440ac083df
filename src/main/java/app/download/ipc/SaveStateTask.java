package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of PreferenceStore2.applyEdit for the preferences aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class SaveStateTask extends AroundClosure {
    public SaveStateTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PreferenceStore2.applyEdit((PreferenceStore2) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
