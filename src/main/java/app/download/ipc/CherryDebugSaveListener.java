package app.download.ipc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CherryDebugActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CherryDebugSaveListener implements View.OnClickListener {
    private static JoinPoint.StaticPart callSite = null;

    private final CherryDebugActivity activity;
    private final EditText valueInput;
    private final EditText nameInput;
    private final Button saveButton;

    static {
        initCallSite();
    }

    public CherryDebugSaveListener(CherryDebugActivity activity, Button saveButton, EditText nameInput, EditText valueInput) {
        this.activity = activity;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
    }

    private static void initCallSite() {
        Factory factory = new Factory("<Unknown>", CherryDebugSaveListener.class);
        callSite = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.CherryDebugActivity$$Lambda$3", "android.view.View",
                "arg0", "", "void"), 0);
    }

    static final void dispatchClick(CherryDebugSaveListener instance, View v, JoinPoint callSite) {
        instance.activity.onSaveClick(instance.saveButton, instance.nameInput, instance.valueInput, v);
    }

    @Override
    public void onClick(View arg0) {

        JoinPoint joinPoint = Factory.makeJP(callSite, this, this, arg0);
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, arg0, joinPoint};
        SettingsClickProceed proceedClosure = new SettingsClickProceed(args);

        clickTrackAspect.onClick(proceedClosure.linkClosureAndJoinPoint(69648));

    }
}
