/*
 * onClick builds a join point from the shared static part and packs listener, view and join point
 * into a DoubleCalendarSecondClickClosure. It leaves that closure to the aspect's advice, so the
 * fragment is reached only through dispatchClick when the advice proceeds.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.DoubleCalendarFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for DoubleCalendarFrg.onNextClick. The call goes through a closure given to
 * ClickAspect.aroundClick.
 */
public final class DoubleCalendarSecondClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
	private final DoubleCalendarFrg fragment;

	static {
		// Set at class load, before any instance exists, so onClick always finds staticPart built.
		initStaticPart();
	}

	public DoubleCalendarSecondClickListener(DoubleCalendarFrg fragment) {
		this.fragment = fragment;
	}

	private static void initStaticPart() {
		Factory factory;
		staticPart = (factory = new Factory("<Unknown>", DoubleCalendarSecondClickListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
				"com.solberix.tracker.menstrual.cycle.cherry.fragment.DoubleCalendarFrg$$Lambda$2", "android.view.View",
				"arg0", "", "void"), 0);
	}

	static final void dispatchClick(DoubleCalendarSecondClickListener listener, View view, JoinPoint joinPoint) {
		listener.fragment.onNextClick(view);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
		ClickAspect aspect = ClickAspect.aspectOf();
		// The join point is last because linkClosureAndJoinPoint reads it from the final slot of
		// the array.
		Object[] os = {this, view, joinPoint};
		aspect.aroundClick(new DoubleCalendarSecondClickClosure(os).linkClosureAndJoinPoint(69648));
	}
}
