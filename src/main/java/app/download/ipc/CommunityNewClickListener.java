/*
 * Routes a click to CommunityNewFrg.handleClick through ClickAspect. onClick makes a join point
 * for the click, packs the listener, view and join point, and passes a CommunityNewClickClosure to
 * aroundClick; dispatchClick is the step that reaches the fragment.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityNewFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CommunityNewClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
	private final CommunityNewFrg fragment;

	static {
		initStaticPart();
	}

	public CommunityNewClickListener(CommunityNewFrg fragment) {
		this.fragment = fragment;
	}

	private static void initStaticPart() {
		Factory factory;
		staticPart = (factory = new Factory("<Unknown>", CommunityNewClickListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityNewFrg$$Lambda$5",
				"android.view.View", "arg0", "", "void"), 0);
	}

	static final void dispatchClick(CommunityNewClickListener listener, View view, JoinPoint joinPoint) {
		listener.fragment.handleClick(view);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
		ClickAspect aspect = ClickAspect.aspectOf();
		Object[] os = {this, view, joinPoint};
		aspect.aroundClick(new CommunityNewClickClosure(os).linkClosureAndJoinPoint(69648));
	}
}
