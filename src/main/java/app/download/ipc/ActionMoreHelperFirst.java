package app.download.ipc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * The popup of PopupMenuHelper for someone else's post: hide and report. A click closes it and runs the
 * entry's action (ActionMoreFirstClickListener brings it to {@link #onConfirmClick}).
 */
class ActionMoreHelperFirst {
    private final Context context;
    private PopupWindow popup;
    private TextView hideView;
    private TextView reportView;

    ActionMoreHelperFirst(Context context) {
        this.context = context;
    }

    void show(View anchor, PopupMenuHelper.ConfirmActions actions) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        hideView = addEntry(content, R.string.q6_hide_post, actions);
        reportView = addEntry(content, R.string.q6_report_post, actions);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }

    private TextView addEntry(LinearLayout content, int textRes, PopupMenuHelper.ConfirmActions actions) {
        TextView entry = new TextView(context);
        entry.setText(textRes);
        int pad = DensityUtils.dp2px(12f);
        entry.setPadding(pad, pad, pad, pad);
        entry.setOnClickListener(new ActionMoreFirstClickListener(this, actions));
        content.addView(entry);
        return entry;
    }

    /** An entry was clicked: hide confirms, report cancels. */
    void onConfirmClick(PopupMenuHelper.ConfirmActions actions, View view) {
        dismiss();
        if (view == hideView) {
            actions.onConfirm();
        } else if (view == reportView) {
            actions.onCancel();
        }
    }

    boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }
}
