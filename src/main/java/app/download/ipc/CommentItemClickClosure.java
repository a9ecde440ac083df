/*
 * Closure whose run passes the stored listener, view and join point to
 * WhiteCommentItemClickListener.dispatchClick; a wrong type in any slot fails with
 * ClassCastException, and null is returned.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state in the order WhiteCommentItemClickListener.onClick packed it.
 */
public class CommentItemClickClosure extends AroundClosure {
	public CommentItemClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] os) {
		Object[] state = this.state;
		WhiteCommentItemClickListener.dispatchClick((WhiteCommentItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
