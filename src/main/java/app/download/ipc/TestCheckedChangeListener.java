/*
 * Routes checked-state changes through tracking advice to the static TestAct.onCheckedChanged. It
 * passes along the EditText given at construction plus the button and new state. onCheckedChanged
 * boxes the flag and builds a join point from the static signature. It stores four state slots in
 * a TestCheckedChangeClosure, whose run unboxes the flag and calls dispatchCheckedChanged.
 */
package app.download.ipc;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.solberix.tracker.menstrual.cycle.cherry.activity.TestAct;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class TestCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Created once in the static block, before any checked change can be delivered.
     */
    private static JoinPoint.StaticPart checkedSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", TestCheckedChangeListener.class);
        // Parameter types and names are colon-separated lists with one entry per parameter,
        // matching onCheckedChanged(CompoundButton, boolean).
        checkedSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.solberix.tracker.menstrual.cycle.cherry.activity.TestAct$$Lambda$0", "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
    }

    private final EditText editText;
    public TestCheckedChangeListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // isChecked is boxed because join point arguments and closure state hold Object values.
        JoinPoint joinPoint = Factory.makeJP(checkedSignature, this, this, view, Conversions.booleanObject(isChecked));
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // Four slots here, with the boxed flag at index 2 and the join point at index 3, matching
        // the casts in TestCheckedChangeClosure.run.
        Object[] state = {this, view, Conversions.booleanObject(isChecked), joinPoint};
        AroundClosure closureBase = new TestCheckedChangeClosure(state);
        // This goes to the aspect's checked-change advice rather than its click advice.
        aspect.onCheckedChanged(closureBase.linkClosureAndJoinPoint(69648));
    }

    static final void dispatchCheckedChanged(TestCheckedChangeListener checkedListener, CompoundButton view, boolean isChecked, JoinPoint joinPoint) {
        EditText editText = checkedListener.editText;
        TestAct.onCheckedChanged(editText, view, isChecked);
    }
}
