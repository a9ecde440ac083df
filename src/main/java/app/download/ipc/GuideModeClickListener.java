package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideModeFrg;

public final class GuideModeClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature;

    private final GuideModeFrg fragment;

    static {
        initSignature();
    }

    private static void initSignature() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("<Unknown>", GuideModeClickListener.class);
        clickSignature = joinPointFactory.makeJoinPoint("method-execution", joinPointFactory.makeMethodSignature("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideModeFrg$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    public GuideModeClickListener(GuideModeFrg fragment) {

        this.fragment = fragment;
    }

    static final void dispatchClick(GuideModeClickListener listener, View view, JoinPoint joinPoint) {
        GuideModeFrg fragment = listener.fragment;
        fragment.onSelectFirstMode(view);
    }


    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.createJoinPoint(clickSignature, this, this, view);

        Object[] objArray = new Object[]{this, view, joinPoint};
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        GuideModeClickClosure closureCarrier = new GuideModeClickClosure(objArray);
        clickTrackAspect.onClick(closureCarrier.linkClosureAndJoinPoint(0x11010));
    }
}
