package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CategoryDetailAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CategoryDetailClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart callSite = null;

    private final CategoryDetailAct activity;

    static {
        initCallSite();
    }

    public CategoryDetailClickListener(CategoryDetailAct activity) {
        this.activity = activity;
    }

    private static void initCallSite() {
        Factory factory = new Factory("<Unknown>", CategoryDetailClickListener.class);
        callSite = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.CategoryDetailAct$$Lambda$0", "android.view.View",
                "arg0", "", "void"), 0);
    }

    static final void dispatchClick(CategoryDetailClickListener instance, View v, JoinPoint callSite) {
        instance.activity.onBackClick(v);
    }

    @Override
    public void onClick(View arg0) {

        JoinPoint joinPoint = Factory.makeJP(callSite, this, this, arg0);
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, arg0, joinPoint};
        CategoryDetailClickClosure proceedClosure = new CategoryDetailClickClosure(args);

        clickTrackAspect.onClick(proceedClosure.linkClosureAndJoinPoint(69648));

    }
}
