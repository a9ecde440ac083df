/*
 * AspectJ around-closure that, when run, passes its stored state array as target, view and join
 * point to AppWallView$1.aroundBody, then returns null.
 */
package app.download.ipc;

import android.view.View;

import com.gbmx.aw.view.AppWallView$1;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowWallTask extends AroundClosure {
    public ShowWallTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] allArgs) {
        // Reads the state captured at construction, not allArgs, so that array must hold those
        // three objects at indexes 0 to 2.
        Object[] args = this.state;
        AppWallView$1.aroundBody((AppWallView$1) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
