/*
 * Acts as an AspectJ around closure: it unpacks its captured state and runs PrefsWriter.write,
 * then always returns null.
 */
package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SessionWriteTask extends AroundClosure {

    public SessionWriteTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        // state must hold the writer, the editor and the join point at indices 0, 1 and 2, in that
        // order. Any other types fail these casts with ClassCastException.
        PrefsWriter.write((PrefsWriter) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return  null;
    }
}
