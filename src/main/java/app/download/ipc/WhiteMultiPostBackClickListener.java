/*
 * onClick does not call the activity. It wraps the listener, the view and a fresh join point in a
 * WhiteMultiPostBackClickClosure for ClickAspect.aroundClick, and that closure's run calls
 * dispatchClick. The activity method runs only if the advice proceeds.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteMultiPostAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for WhiteMultiPostAct.onAnonymousClick. The call goes through a closure given to
 * ClickAspect.aroundClick.
 */
public final class WhiteMultiPostBackClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
	private final WhiteMultiPostAct activity;

	static {
		// Built once per class load and shared by every instance; only the join point is new for
		// each click.
		initStaticPart();
	}

	public WhiteMultiPostBackClickListener(WhiteMultiPostAct activity) {
		this.activity = activity;
	}

	private static void initStaticPart() {
		Factory factory;
		staticPart = (factory = new Factory("<Unknown>", WhiteMultiPostBackClickListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
				"com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteMultiPostAct$$Lambda$4", "android.view.View",
				"arg0", "", "void"), 0);
	}

	static final void dispatchClick(WhiteMultiPostBackClickListener listener, View view, JoinPoint joinPoint) {
		listener.activity.onAnonymousClick(view);
	}

	@Override
	public void onClick(View view) {
		// This listener is both this and target of the join point, and the view is its one
		// argument.
		JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
		ClickAspect aspect = ClickAspect.aspectOf();
		Object[] os = {this, view, joinPoint};
		aspect.aroundClick(new WhiteMultiPostBackClickClosure(os).linkClosureAndJoinPoint(69648));
	}
}
