/*
 * The item-click listener for the single-choice dialog list, which routes each click through
 * ClickTrackAspect before the real handler runs. onItemClick builds an AspectJ join point from the
 * static part created when the class loads. It then packs itself, the arguments and the join point
 * into an ItemClickTask2 and hands that to the aspect. When the aspect proceeds, ItemClickTask2
 * calls handleItemClick, which forwards the position to the dialog's OnClickListener.
 */
package app.download.ipc;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PrivacySingleChoiceBuilder$1 implements AdapterView.OnItemClickListener {
    /**
     * Set once in the static initialiser and shared by every instance of this listener.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final PrivacySingleChoiceBuilder this$0;
    final DialogInterface.OnClickListener val$listener;

    static {
        initStaticParts();
    }

    // Describes the onItemClick execution for the click-tracking aspect
    private static void initStaticParts() {
        Factory factory;
        staticPart = (factory = new Factory("PrivacyRegionsBuilder.java", PrivacySingleChoiceBuilder$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.daltedex.tark.privacy.ui.PrivacyRegionsBuilder$1",
                "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 37);
    }

    PrivacySingleChoiceBuilder$1(PrivacySingleChoiceBuilder builder, DialogInterface.OnClickListener listener) {
        this.this$0 = builder;
        this.val$listener = listener;
    }

    static final void handleItemClick(PrivacySingleChoiceBuilder$1 outer, AdapterView parent, View view, int position,
            long id, JoinPoint joinPoint) {
        // With a null listener a click has no effect beyond the aspect; parent, view, id and
        // joinPoint go unused here.
        if (outer.val$listener != null) {
            outer.val$listener.onClick(outer.this$0.dialog, position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Boxes position and id because the join point and closure both carry their arguments as
        // an Object array.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this,
                new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] states = {this, parent, view, Conversions.intObject(position), Conversions.longObject(id),
                joinPoint};
        // handleItemClick runs only if the aspect proceeds with this closure; onItemClick never
        // calls it directly.
        aspect.onItemClick(new ItemClickTask2(states).linkClosureAndJoinPoint(69648));
    }
}
