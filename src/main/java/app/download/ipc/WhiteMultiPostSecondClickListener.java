/*
 * Defers the click to ClickAspect. onClick packs this listener, the view and a join point built
 * from the shared static part into a WhiteMultiPostSecondClickClosure and calls aroundClick.
 * dispatchClick, reached from that closure's run, is the only call into the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteMultiPostAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for WhiteMultiPostAct.onTopicSelectClick. The call goes through a closure given to
 * ClickAspect.aroundClick.
 */
public final class WhiteMultiPostSecondClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
	private final WhiteMultiPostAct activity;

	static {
		// Runs once at class load, so every onClick finds staticPart set.
		initStaticPart();
	}

	public WhiteMultiPostSecondClickListener(WhiteMultiPostAct activity) {
		this.activity = activity;
	}

	private static void initStaticPart() {
		Factory factory;
		staticPart = (factory = new Factory("<Unknown>", WhiteMultiPostSecondClickListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
				"com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteMultiPostAct$$Lambda$3", "android.view.View",
				"arg0", "", "void"), 0);
	}

	static final void dispatchClick(WhiteMultiPostSecondClickListener listener, View view, JoinPoint joinPoint) {
		listener.activity.onTopicSelectClick(view);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
		ClickAspect aspect = ClickAspect.aspectOf();
		// The order listener, view, join point matches the casts in
		// WhiteMultiPostSecondClickClosure.run.
		Object[] os = {this, view, joinPoint};
		aspect.aroundClick(new WhiteMultiPostSecondClickClosure(os).linkClosureAndJoinPoint(69648));
	}
}
