/*
 * Routes clicks through ClickTrackAspect and then to the static
 * NotificationSettingAct.toggleAllBox, together with the CheckBox given at construction. onClick
 * makes a JoinPoint from the class-load signature, this listener and the View, and hands the
 * aspect a RecordClickClosure holding those three. dispatchClick is the step that passes the
 * stored box and the clicked View to the activity method.
 */
package app.download.ipc;

import android.view.View;
import android.widget.CheckBox;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NotificationSettingClickListener0 implements View.OnClickListener {
    /**
     * Filled by the static block below. It must follow this line, since static initializers run in
     * text order.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    /**
     * The box handed to toggleAllBox on every click. It is fixed for the listener's lifetime.
     */
    private final CheckBox checkBox;

    static {
        initJoinPoint();
    }

    public NotificationSettingClickListener0(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", NotificationSettingClickListener0.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(NotificationSettingClickListener0 self, View view, JoinPoint joinPoint) {
        NotificationSettingAct.toggleAllBox(self.checkBox, view);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new RecordClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
