/*
 * Forwards a RadioGroup selection change for one adapter row to CherryListAdapter.onRadioChecked,
 * routed through the click-tracking aspect. onCheckedChanged builds a JoinPoint from the static
 * part set up at class load, packs this listener, the group, the boxed id and that join point into
 * a RadioGroupCheckedClosure, and hands it to the aspect's onRadioGroupChecked advice.
 * invokeCheckedChange is the static step that does the actual forwarding, with the row position
 * and tab name captured at construction.
 */
package app.download.ipc;

import android.widget.RadioGroup;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CherryABListAct;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class AbGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Built once by the static initializer and shared by every instance; each callback creates its
     * own JoinPoint from it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    private final CherryABListAct.CherryListAdapter adapter;
    private final int position;
    private final String tabName;

    public AbGroupCheckListener(CherryABListAct.CherryListAdapter adapter, int position, String tabName) {
        this.adapter = adapter;
        this.position = position;
        this.tabName = tabName;
    }

    /**
     * The join point argument is unused here. Position and tab name come from the listener, so
     * each row needs its own instance.
     */
    static final void invokeCheckedChange(AbGroupCheckListener listener, RadioGroup group, int checkedId, JoinPoint joinPoint) {
        listener.adapter.onRadioChecked(listener.position, listener.tabName, group, checkedId);
    }

    static {
        initTrace();
    }

    private static void initTrace() {
        Factory factory = new Factory("<Unknown>", AbGroupCheckListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.solberix.tracker.menstrual.cycle.cherry.activity.CherryABListAct$ABListAdapter$$Lambda$0", "android.widget.RadioGroup:int", "arg0:arg1", "", "void"), 0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, group, Conversions.intObject(checkedId));
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] stateArray = new Object[]{this, group, Conversions.intObject(checkedId), jp};
        aspect.onRadioGroupChecked(new RadioGroupCheckedClosure(stateArray).linkClosureAndJoinPoint(69648));
    }
}
