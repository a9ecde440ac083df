/*
 * Dialog built on BaseDialog, with its layout taken from getLayoutId. initViews attaches an
 * AddCourseSuccessClickListener bound to this dialog to one view in that layout. onCloseClicked
 * dismisses the dialog.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class DismissDialog extends BaseDialog {

    public DismissDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        View button = findViewById(R.id.a6t);
        // A layout without that view is tolerated; no listener is attached in that case.
        if (button != null) {
            button.setOnClickListener(new AddCourseSuccessClickListener(this));
        }
    }

    /**
     * Package-private, so only classes in app.download.ipc can call it.
     */
    final void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.e3;
    }
}
