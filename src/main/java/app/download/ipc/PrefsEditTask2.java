/*
 * AspectJ around closure. run ignores its argument and unpacks state as settings object,
 * preferences editor and join point. It calls ExperimentSettings.applyString with them and returns
 * null.
 */
package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrefsEditTask2 extends AroundClosure {
    public PrefsEditTask2(Object[] parameterArray) {
        super(parameterArray);
    }

    @Override
    public Object run(Object[] objArr) {
        ExperimentSettings.applyString((ExperimentSettings) state[0],
            (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
