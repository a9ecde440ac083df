/*
 * Holds a PopupFirstClickListener, the tapped view and a join point in its state array, and run
 * passes them to that listener's invokeOnClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityFavoriteClosure extends AroundClosure{
    public CommunityFavoriteClosure(Object[] obj) {
        super(obj);
    }

    @Override
    public Object run(Object[] args) {
        // The arguments given to run are ignored, and null is returned.
        PopupFirstClickListener.invokeOnClick((PopupFirstClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
