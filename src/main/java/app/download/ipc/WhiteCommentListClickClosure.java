/*
 * Around-closure for WhiteCommentListClickListener: run ignores the array it is given, casts the
 * three stored slots back to listener, view and join point, dispatches, and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WhiteCommentListClickClosure extends AroundClosure {
	public WhiteCommentListClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] os) {
		Object[] state = this.state;
		WhiteCommentListClickListener.dispatchClick((WhiteCommentListClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
