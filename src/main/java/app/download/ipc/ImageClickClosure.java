/*
 * Around-closure run by the advice for CommentImageClickListener clicks; it casts its three stored
 * slots back, calls that listener's dispatchClick, and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageClickClosure extends AroundClosure {
	public ImageClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] os) {
		Object[] state = this.state;
		CommentImageClickListener.dispatchClick((CommentImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
