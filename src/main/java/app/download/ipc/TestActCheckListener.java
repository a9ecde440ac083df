/*
 * Sends checked-state changes to TestAct's static handleCheckedChange through ClickTrackAspect,
 * together with the EditText given at construction. The static part, built once at class load,
 * describes a two-parameter method with a CompoundButton and a boolean. Each change makes a new
 * join point with the button and the boxed flag. It then stores listener, button, boxed flag and
 * join point in a TestActCheckTask for the aspect's onCheckedChanged. The handler is reached when
 * that closure's run calls dispatchChecked.
 */
package app.download.ipc;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.solberix.tracker.menstrual.cycle.cherry.activity.TestAct;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class TestActCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final EditText input;

    static {
        // Runs before any checked change can arrive, so makeJP never sees a null static part.
        ajc$preClinit();
    }

    public TestActCheckListener(EditText input) {
        this.input = input;
    }

    // Join point metadata describing the advised lambda method
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", TestActCheckListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckedChanged",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.TestAct$$Lambda$1",
                "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
    }

    /**
     * Hands the stored EditText, the button and the new checked state to TestAct; the join point
     * is not read.
     */
    static final void dispatchChecked(TestActCheckListener testActCheckListener, CompoundButton arg12, boolean arg2, JoinPoint arg0) {
        TestAct.handleCheckedChange(testActCheckListener.input, arg12, arg2);
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        // The flag is boxed here and again below because the join point arguments and the state
        // array hold Objects.
        JoinPoint joinPoint$iv = Factory.makeJP(ajc$tjp_0, this, this, arg0, Conversions.booleanObject(arg1));
        ClickTrackAspect aspectOf$iv = ClickTrackAspect.aspectOf();
        // The aspect runs the original handler through the closure
        aspectOf$iv.onCheckedChanged(new TestActCheckTask(new Object[]{this, arg0, Conversions.booleanObject(arg1), joinPoint$iv}).linkClosureAndJoinPoint(69648));
    }
}
