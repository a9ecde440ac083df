/*
 * AspectJ around-closure that passes its captured PrefsWriter, SharedPreferences.Editor and
 * JoinPoint, in that state order, to PrefsWriter.write.
 */
package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrefsApplyTask extends AroundClosure {
    
    public PrefsApplyTask(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] params) {
        // The run arguments are ignored; only the constructor state array is used, and null is
        // returned.
        PrefsWriter.write((PrefsWriter) this.state[0], (SharedPreferences.Editor) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
