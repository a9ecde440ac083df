package app.download.ipc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * The popup of PopupMenuHelper for one's own post: a single entry, delete. A click closes it and runs the
 * action (ActionMoreSecondClickListener brings it to {@link #onActionClick}).
 */
class ActionMoreHelperSecond {
    private final Context context;
    private PopupWindow popup;

    ActionMoreHelperSecond(Context context) {
        this.context = context;
    }

    void show(View anchor, PopupMenuHelper.ClickAction action) {
        TextView entry = new TextView(context);
        entry.setText(R.string.q6_delete_post);
        entry.setBackgroundColor(Color.WHITE);
        int pad = DensityUtils.dp2px(12f);
        entry.setPadding(pad, pad, pad, pad);
        entry.setOnClickListener(new ActionMoreSecondClickListener(this, action));
        popup = new PopupWindow(entry, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }

    void onActionClick(PopupMenuHelper.ClickAction action, View view) {
        dismiss();
        action.onSelected();
    }

    void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }
}
