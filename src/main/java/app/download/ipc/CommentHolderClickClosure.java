/*
 * When the advice proceeds, run hands the stored listener, view and join point to
 * CommentViewHolderClickListener.dispatchClick. It returns null, since the wrapped onClick is
 * void, and ignores the array passed to it.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state in the order CommentViewHolderClickListener.onClick packed it.
 */
public class CommentHolderClickClosure extends AroundClosure {
	public CommentHolderClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] os) {
		Object[] state = this.state;
		CommentViewHolderClickListener.dispatchClick((CommentViewHolderClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
