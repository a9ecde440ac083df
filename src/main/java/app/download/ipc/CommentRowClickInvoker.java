/*
 * Closure the click aspect runs to continue a click on BaseCommunity2RowHolderClickListener,
 * returning null once that listener's static handleClick is done.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentRowClickInvoker extends AroundClosure {

    public CommentRowClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] _state = this.state;
        // Slots are cast as listener, view and join point; the run arguments are ignored.
        BaseCommunity2RowHolderClickListener.handleClick((BaseCommunity2RowHolderClickListener)
                _state[0], (View) _state[1], (JoinPoint) _state[2]);
        return null;
    }
}
