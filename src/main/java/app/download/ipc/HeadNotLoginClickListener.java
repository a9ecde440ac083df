/*
 * Passes clicks on a header view to DetailHolder.onHeaderClick after routing them through
 * ClickTrackAspect. The static join-point description is built once, when the class loads. Each
 * onClick creates a join point for the call, packs this listener, the view and the join point into
 * a HeadLoginClosure and hands it to the aspect. The closure's run then leads back to
 * onClickInternal.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class HeadNotLoginClickListener implements View.OnClickListener {
	static {
		initJoinPoint();
	}

	private final DetailHolder handler;
	private static JoinPoint.StaticPart joinPoint;

	HeadNotLoginClickListener(DetailHolder handler) {
		this.handler = handler;
	}

	// describes the tracked onClick execution once per class
	private static void initJoinPoint() {
		Factory factory = (new Factory("<Unknown>", HeadNotLoginClickListener.class));
		joinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.MeHeadNotLoginHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
	}

	static final void onClickInternal(HeadNotLoginClickListener target, View view, JoinPoint point) {
		target.handler.onHeaderClick(view);
	}

	@Override
	public void onClick(View view) {
		JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
		ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
		Object[] args = new Object[]{this, view, point};
		aspect.onClick((new HeadLoginClosure(args)).linkClosureAndJoinPoint(69648));
	}
}
