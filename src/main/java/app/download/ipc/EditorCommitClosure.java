package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditorCommitClosure extends AroundClosure {
    public EditorCommitClosure(Object[] freeVars) {
        super(freeVars);
    }

    @Override
    public Object run(Object[] args) {
        Object[] obj = this.state;
        EditorHelper.commit((EditorHelper) obj[0], (SharedPreferences.Editor) obj[1], (JoinPoint) obj[2]);
        return null;
    }
}
