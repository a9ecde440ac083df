/*
 * Unlike the listener-based closures, run hands state[0], cast to WhiteCommentListAct itself, to
 * the activity's static dispatchClick together with the view and join point, then returns null.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentListAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WhiteCommentListStaticClosure extends AroundClosure {
	public WhiteCommentListStaticClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] os) {
		Object[] state = this.state;
		WhiteCommentListAct.dispatchClick((WhiteCommentListAct) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
