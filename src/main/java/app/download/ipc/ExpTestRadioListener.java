/*
 * Radio-group listener that sends each selection change through ClickTrackAspect before it reaches
 * the fragment's handler together with a TestConfig. onCheckedChanged builds a join point from the
 * static part prepared at class load. It packs itself, the group, the boxed checked id and that
 * join point into a RadioGroupCheckTask for onRadioGroupChecked. When the closure runs,
 * dispatchCheckedChanged forwards the saved config, group and id to handleCheckedChange.
 */
package app.download.ipc;

import android.widget.RadioGroup;

import com.daltedex.business.func.debug.LocalExpTestFragment$1;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ExpTestRadioListener implements RadioGroup.OnCheckedChangeListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final LocalExpTestFragment$1 fragmentListener;
    /**
     * Captured at construction and passed unchanged to every handleCheckedChange call made by this
     * listener.
     */
    private final TestConfig config;

    static {
        ajc$preClinit();
    }

    public ExpTestRadioListener(LocalExpTestFragment$1 fragmentListener, TestConfig config) {
        this.fragmentListener = fragmentListener;
        this.config = config;
    }

    // Builds the static join point describing onCheckedChanged for the tracking aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", ExpTestRadioListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.daltedex.business.func.debug.LocalExpTestFragment$1$$Lambda$0", "android.widget.RadioGroup:int", "arg0:arg1", "", "void"), 0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, group, Conversions.intObject(checkedId));
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        // The element order is listener, group, boxed checked id, join point, and
        // RadioGroupCheckTask reads the elements in that order.
        Object[] args = new Object[]{this, group, Conversions.intObject(checkedId), joinPoint};
        aspectOf.onRadioGroupChecked(new RadioGroupCheckTask(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Only the group and id come from the event; the handler and config are the ones given to the
     * constructor.
     */
    static final void dispatchCheckedChanged(ExpTestRadioListener listener, RadioGroup group, int checkedId, JoinPoint joinPoint) {
        listener.fragmentListener.handleCheckedChange(listener.config, group, checkedId);
    }
}
