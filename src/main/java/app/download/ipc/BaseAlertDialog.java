/*
 * Base for two-button alert dialogs. Each constructor inflates a fixed frame, lets the subclass
 * supply a body view, wires both buttons to this class as click listener and sizes the window to a
 * fraction of the screen width. Clicks pass through the ClickTrackAspect advice, and dispatchClick
 * routes them to onPrimaryClick or onSecondaryClick, which dismiss unless overridden. Subclasses
 * provide createContentView and may override getWidthRatio and the click hooks.
 */
package app.download.ipc;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseAlertDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Holds the subclass body view; the frame stays empty if createContentView returns null.
     */
    private FrameLayout contentContainer;

    protected TextView primaryButton;
    protected TextView secondaryButton;

    public BaseAlertDialog(Context context) {
        this(context, 0);
    }

    public BaseAlertDialog(Context context, int theme) {
        super(context, theme);
        // initViews runs inside the constructor, so createContentView and getWidthRatio are called
        // before any subclass field initializers or constructor body have run.
        initViews();
    }

    protected BaseAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.by);
        contentContainer = (FrameLayout) findViewById(R.id.kk);
        View contentView = createContentView();
        if (contentView != null) {
            contentContainer.addView(contentView);
        }
        primaryButton = (TextView) findViewById(R.id.a53);
        primaryButton.setOnClickListener(this);
        secondaryButton = (TextView) findViewById(R.id.a52);
        secondaryButton.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: a screen 1080 pixels wide with the default ratio 0.8 gives a width of 864; the
        // int cast drops any fraction.
        params.width = (int) (DisplayUtil.getScreenWidth(getContext()) * getWidthRatio());
        window.setAttributes(params);
    }

    protected abstract View createContentView();

    protected float getWidthRatio() {
        return 0.8f;
    }

    // Static join-point description of onClick, used for the click advice
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initClickSignature();
    }

    private static void initClickSignature() {
        Factory factory = new Factory(
            "BaseAlertDialog.java",
            BaseAlertDialog.class
        );
        clickSignature = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "1",
                "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.BaseAlertDialog",
                "android.view.View",
                "v",
                "",
                "void"
            ), 60
        );
    }

    /**
     * Routes a click: the secondary button is checked first, and a view that is neither button is
     * ignored.
     */
    static final void dispatchClick(BaseAlertDialog dialog, View v, JoinPoint joinPoint) {
        if (v == dialog.secondaryButton) {
            dialog.onSecondaryClick();
        } else if (v == dialog.primaryButton) {
            dialog.onPrimaryClick();
        }
    }

    @Override
    public void onClick(View v) {
        // Builds a join point for this call and hands it to the tracking advice, together with an
        // array holding this dialog, the view and the join point.
        JoinPoint joinPoint = Factory
            .makeJP(clickSignature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, joinPoint};
        aspect.onClick(new DatePickerClickTask(state)
            .linkClosureAndJoinPoint(69648));
    }

    protected void onPrimaryClick() {
        dismiss();
    }

    protected void onSecondaryClick() {
        dismiss();
    }

}
