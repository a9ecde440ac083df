/*
 * Switch listener for LocalExpTestFragment, woven for AspectJ tracking. onCheckedChanged builds a
 * join point from a static part created once at class load. It packs this, the button, the boxed
 * state and the join point into a CheckedChangeAction and hands that to ClickTrackAspect.
 * dispatchChecked holds the original body, which forwards the change to the fragment's
 * onSwitchCheckedChanged.
 */
package app.download.ipc;

import android.widget.CompoundButton;

import com.daltedex.business.func.debug.LocalExpTestFragment;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ExpTestToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Built once in the static initializer, before any instance exists, and shared by all calls.
     */
    private static JoinPoint.StaticPart signature;

    private final LocalExpTestFragment fragment;

    public ExpTestToggleListener(LocalExpTestFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("<Unknown>", ExpTestToggleListener.class);
        signature = joinPointFactory.makeSJP("method-execution"
                , joinPointFactory.makeMethodSig("1"
                        , "onCheckedChanged"
                        , "com.daltedex.business.func.debug.LocalExpTestFragment$$Lambda$0"
                        , "android.widget.CompoundButton:boolean"
                        , "arg0:arg1", "", "void")
                , 0);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        JoinPoint makeJoinPoint = Factory.makeJP(signature
            , (Object) this
            , (Object) this
            , (Object) buttonView
            , Conversions.booleanObject(isChecked));

        // The state array order (listener, button, boxed boolean, join point) must match the order
        // the closure unpacks.
        ClickTrackAspect.aspectOf().onCheckedChanged(
            new CheckedChangeAction(new Object[]{this, buttonView, Conversions.booleanObject(isChecked), makeJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * The original listener body, which receives the unpacked closure state.
     */
    static final void dispatchChecked(ExpTestToggleListener expTestToggleListener
        , CompoundButton buttonView
        , boolean checked
        , JoinPoint joinPoint) {
        expTestToggleListener.fragment.onSwitchCheckedChanged(buttonView, checked);
    }
}
