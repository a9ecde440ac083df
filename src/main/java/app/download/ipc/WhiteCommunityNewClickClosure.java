/*
 * AspectJ around-closure whose run casts its three state slots and calls
 * WhiteCommunityNewClickListener.dispatchClick with them, returning null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WhiteCommunityNewClickClosure extends AroundClosure {

    public WhiteCommunityNewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        WhiteCommunityNewClickListener.dispatchClick((WhiteCommunityNewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
