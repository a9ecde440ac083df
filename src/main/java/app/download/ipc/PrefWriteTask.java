package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of BaseAssist.applyEditor for the preferences aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class PrefWriteTask extends AroundClosure {
    public PrefWriteTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseAssist.applyEditor((BaseAssist) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
