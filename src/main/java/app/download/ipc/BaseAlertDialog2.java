package app.download.ipc;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <h2>带确定/取消按钮的dialog</h2>
 * {@link #createContentView} for custom view.
 */
public abstract class BaseAlertDialog2 extends AppCompatDialog implements View.OnClickListener{

    private FrameLayout container;

    protected TextView okButton;

    protected TextView cancelButton;

    public BaseAlertDialog2(Context context) {
        this(context, 0);
    }

    public BaseAlertDialog2(Context context, int themeResId) {
        super(context, themeResId);
        initDialog();
    }

    protected BaseAlertDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initDialog();
    }

    private void initDialog() {
        setContentView(AppResources.LayoutIds.c_base_alert_dialog);
        container = (FrameLayout) findViewById(AppResources.ViewIds.fl_container);
        View view = createContentView();
        if (view != null) {
            container.addView(view);
        }

        okButton = (TextView) findViewById(AppResources.ViewIds.tv_dlg_action_ok);
        okButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(AppResources.ViewIds.tv_dlg_action_cancel);
        cancelButton.setOnClickListener(this);

        okButton.setText(getContext().getString(AppResources.StringIds.c_ok).toUpperCase());
        cancelButton.setText(getContext().getString(AppResources.StringIds.c_cancel).toUpperCase());

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (DimensionUtils.screenWidth(getContext()) * getWidthRatio());
        getWindow().setAttributes(params);
    }

    protected abstract View createContentView();


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, joinPoint};
        aspect.aroundClick(new AlertDialogClickAction(state).linkClosureAndJoinPoint(69648));
    }

    static final void dispatchClick(BaseAlertDialog2 dialog, View v,
                                    JoinPoint joinPoint) {
        if (v == dialog.cancelButton)
            dialog.onCancelClicked();
        else if (v == dialog.okButton)
            dialog.onOkClicked();
    }

    protected void onOkClicked() {
        dismiss();
    }

    protected void onCancelClicked() {
        dismiss();
    }

    protected float getWidthRatio() {
        return 0.8f;
    }

    /**
     * 构建onClick的连接点信息
     */
    private static void initClickSignature() {
        Factory factory = new Factory("BaseAlertDialog.java", BaseAlertDialog2.class);
        clickSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.drarivel.gbmx_community.ui.base.dialog.BaseAlertDialog",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                62);
    }

    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initClickSignature();
    }
}
