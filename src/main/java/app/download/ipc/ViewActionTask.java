/*
 * AspectJ around-closure that forwards an intercepted click to CloseClickListener.closeOnClick,
 * using the values captured when the closure was built.
 */
package app.download.ipc;

import android.view.View;

import app.ads.CloseClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewActionTask extends AroundClosure {
    public ViewActionTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // The run argument is ignored. The captured state must hold the listener, the View and the
        // JoinPoint in that order, or the casts throw ClassCastException.
        Object[] objArr2 = this.state;
        CloseClickListener.closeOnClick((CloseClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        // Always returns null, as the closure has no result to pass back.
        return null;
    }
}
