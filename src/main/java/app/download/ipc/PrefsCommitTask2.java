package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrefsCommitTask2 extends AroundClosure
{
    public PrefsCommitTask2( Object[] state_args )
    {
        super( state_args );
    }

    @Override
    public Object run( Object[] call_args )
    {
        EzalterSettings.applyInt(
                (EzalterSettings) state[0],
                (SharedPreferences.Editor) state[1],
                (JoinPoint)state[2]
        );
        return null;
    }
}
