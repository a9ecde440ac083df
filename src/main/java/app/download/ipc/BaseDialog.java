package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

/**
 * Base of the app's plain dialogs: shows {@link #getLayoutId()} without a title, then lets the subclass
 * set its window ({@link #setupWindow()}) and bind its views ({@link #initViews()}).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setupWindow();
        initViews();
    }

    public abstract int getLayoutId();

    /** Sets the window (size, gravity, cancel rules); runs after the layout is set. */
    public void setupWindow() {
    }

    /** Binds the views of the layout. */
    public void initViews() {
    }
}
