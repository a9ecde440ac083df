/*
 * Routes a dialog button click through a click-tracking aspect before the context, dialog and
 * button index reach DebugTestActivity.handleDialogClick. onClick builds a join point from the
 * static part prepared at class load. It packs the listener, dialog, boxed index and join point
 * into a DialogClickClosure3 and passes that to ClickTrackAspect.onDialogClick. The closure's run
 * calls back into dispatchClick, which does the actual handling.
 */
package app.download.ipc;

import android.content.Context;
import android.content.DialogInterface;

import app.ads.DebugTestActivity;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class BaseTestClickListener implements DialogInterface.OnClickListener {
    /**
     * Filled by ajc$preClinit from the static initializer, so it is set before any onClick can
     * build a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final Context context;

    static {
        ajc$preClinit();
    }

    public BaseTestClickListener(Context context) {
        this.context = context;
    }

    // Builds the static join point describing onClick for the tracking aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", BaseTestClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.daltedex.business.func.debug.BBaseTestActivity$$Lambda$6", "android.content.DialogInterface:int", "arg0:arg1", "", "void"), 0);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, Conversions.intObject(which));
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        // The element order is fixed: DialogClickClosure3.run reads index 0 as the listener, 1 as
        // the dialog, 2 as the boxed index and 3 as the join point.
        Object[] args = new Object[]{this, dialog, Conversions.intObject(which), joinPoint};
        aspectOf.onDialogClick(new DialogClickClosure3(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Called from DialogClickClosure3.run, so the click is handled only when the aspect runs the
     * closure.
     */
    static final void dispatchClick(BaseTestClickListener listener, DialogInterface dialog, int which, JoinPoint joinPoint) {
        DebugTestActivity.handleDialogClick(listener.context, dialog, which);
    }
}
