package app.download.ipc;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.view.WindowManager;

public class LoadingDialog extends AppCompatDialog {

    public LoadingDialog(Context context) {
        this(context, AppResources.Styles.Community_Transparent_Background);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initWindow();
    }

    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initWindow();
    }

    private void initWindow() {
        setContentView(AppResources.LayoutIds.c_loading_dialog);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = DimensionUtils.dpToPx(getContext(), 100F);
        params.height = DimensionUtils.dpToPx(getContext(), 100F);
        getWindow().setAttributes(params);
    }
}
