/*
 * Sends a click to WhiteMultiPostAct.onPublishClick by way of ClickAspect. onClick packs the
 * listener, the view and a new join point into a WhiteMultiPostClickClosure and passes it to
 * aroundClick; the closure's run calls dispatchClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteMultiPostAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class WhiteMultiPostClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;
	private final WhiteMultiPostAct activity;

	static {
		// The static part is set when the class loads, ahead of every onClick.
		initStaticPart();
	}

	public WhiteMultiPostClickListener(WhiteMultiPostAct activity) {
		this.activity = activity;
	}

	private static void initStaticPart() {
		Factory factory;
		staticPart = (factory = new Factory("<Unknown>", WhiteMultiPostClickListener.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
				"com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteMultiPostAct$$Lambda$0", "android.view.View",
				"arg0", "", "void"), 0);
	}

	static final void dispatchClick(WhiteMultiPostClickListener listener, View view, JoinPoint joinPoint) {
		listener.activity.onPublishClick(view);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
		ClickAspect aspect = ClickAspect.aspectOf();
		// The join point must stay last, where linkClosureAndJoinPoint looks for it.
		Object[] os = {this, view, joinPoint};
		aspect.aroundClick(new WhiteMultiPostClickClosure(os).linkClosureAndJoinPoint(69648));
	}
}
