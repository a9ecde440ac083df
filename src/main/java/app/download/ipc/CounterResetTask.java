/*
 * Forwards an AspectJ around-advice call to PreferenceStore.resetCounter, taking the store, editor
 * and join point from the captured state array.
 */
package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CounterResetTask extends AroundClosure {
    public CounterResetTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PreferenceStore.resetCounter((PreferenceStore) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
