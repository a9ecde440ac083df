/*
 * Shows a bottom sheet with three action rows for one Post and reports taps to a
 * PostActionListener. The constructor inflates the layout into a BottomSheetDialog, clears the
 * sheet background and sets its peek height. It then gives each row a click listener object that
 * holds this sheet. Each show call stores the post and its position, resets the rows' Boolean tags
 * and icon states, and opens the dialog. Each click handler flips its row's state, notifies the
 * callback with the stored post and position, and dismisses the dialog.
 */
package app.download.ipc;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class CommunityBottomSheet {
    private View contentView;
    private View anchorView;
    private BottomSheetDialog sheetDialog;
    private PostActionListener callback;

    private LinearLayout favoriteRow;
    private LinearLayout followRow;
    private LinearLayout markRow;
    private ImageView favoriteIcon;
    private ImageView followIcon;
    private ImageView markIcon;
    private ImageView followBadge;
    private TextView titleView;
    private Post item;
    private int position;

    public CommunityBottomSheet(View anchor, PostActionListener listener) {
        // 0x21/0x64 is 33/100, so the peek height is 33% of the screen height with integer
        // truncation; a 1920-pixel screen gives 633.
        int maxHeight = DimensionUtils.getScreenHeight(anchor.getContext()) * 0x21 / 0x64;

        callback = listener;
        anchorView = anchor;
        LayoutInflater inflater = LayoutInflater.from(anchorView.getContext());
        contentView = inflater.inflate(R.layout.m5, null, false);

        sheetDialog = new BottomSheetDialog(anchorView.getContext());
        sheetDialog.setContentView(contentView);
        // If the window or sheet view is missing, the exception goes to ErrorReporter2.report,
        // sheetDialog becomes null and bindViews is skipped, so every row field stays null. In
        // that state show returns early and the visibility setters do nothing.
        try {
            View bottomSheet = sheetDialog.getWindow().findViewById(R.id.h5);
            ColorDrawable bgDrawable = new ColorDrawable(Color.TRANSPARENT);
            // Replaces the sheet container's own background with a transparent one.
            bottomSheet.setBackgroundDrawable(bgDrawable);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(maxHeight);
        } catch (NullPointerException e) {
            ErrorReporter2.report(e);
            sheetDialog = null;
            return;
        }
        bindViews();
    }

    /**
     * Runs only when the dialog setup above succeeded. Each listener receives this sheet so its
     * click can reach the package-private handlers below.
     */
    private void bindViews() {
        favoriteRow = (LinearLayout) contentView.findViewById(R.id.tx);
        followRow = (LinearLayout) contentView.findViewById(R.id.tc);
        markRow = (LinearLayout) contentView.findViewById(R.id.tk);
        favoriteIcon = (ImageView) contentView.findViewById(R.id.qj);
        followBadge = (ImageView) contentView.findViewById(R.id.qg);
        followIcon = (ImageView) contentView.findViewById(R.id.qh);
        markIcon = (ImageView) contentView.findViewById(R.id.qi);
        titleView = (TextView) contentView.findViewById(R.id.a73);

        favoriteRow.setOnClickListener(new PopupFirstClickListener(this));
        followRow.setOnClickListener(new PopupSecondClickListener(this));
        markRow.setOnClickListener(new CommunityMarkClickListener(this));
    }

    /**
     * Reads the Boolean tag that show placed on the row. The favourite tag starts false on each
     * show, so a tap selects the icon before the callback fires. A null or non-Boolean tag fails
     * the cast or the unboxing, so show must run before any click.
     */
    final void onFavoriteClick(View view) {
        boolean isSelected = (Boolean) view.getTag();

        favoriteIcon.setSelected(!isSelected);
        favoriteRow.setTag(!isSelected);
        if (callback != null) {
            // The event is sent only while a listener is attached, because this call sits inside
            // the callback check.
            PromoTracker.reportEvent(StringCrypto.decryptString(""));

            callback.onSelected(item, position);
        }
        if (sheetDialog != null) {
            sheetDialog.dismiss();
        }
    }

    /**
     * Uses the same toggle as onFavoriteClick for the follow row, but it notifies onDeselected and
     * sends no event.
     */
    final void onFollowClick(View view) {
        boolean isSelected = (Boolean) view.getTag();

        followIcon.setSelected(!isSelected);
        followRow.setTag(!isSelected);
        if (callback != null) {
            callback.onDeselected(item, position);
        }
        if (sheetDialog != null) {
            sheetDialog.dismiss();
        }
    }

    /**
     * The mark row's tag starts from post.isMark(), so a tap on a marked post unselects the icon
     * before onRemoved runs.
     */
    final void onMarkClick(View view) {
        boolean isSelected = (Boolean) view.getTag();

        markIcon.setSelected(!isSelected);
        markRow.setTag(!isSelected);
        if (callback != null) {
            callback.onRemoved(item, position);
        }
        if (sheetDialog != null) {
            sheetDialog.dismiss();
        }
    }


    /**
     * Returns without showing when construction failed, after release, or for a null post. The
     * post and position stored here are the values that every later click reports.
     */
    public void show(Post post, int pos, View anchorV) {
        if (contentView == null || anchorView == null || sheetDialog == null || post == null) return;
        item = post;
        position = pos;
        favoriteRow.setTag(false);
        followRow.setTag(false);
        markRow.setTag(post.isMark());

        favoriteIcon.setSelected(false);
        followIcon.setSelected(false);
        // The follow badge mirrors post.isFollow(), while the follow icon itself always starts
        // unselected.
        followBadge.setSelected(post.isFollow());
        markIcon.setSelected(post.isMark());
        sheetDialog.show();
    }

    public void setFollowVisible(boolean visible) {
        if (followRow != null) {
            followRow.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setMarkVisible(boolean visible) {
        if (markRow != null) {
            markRow.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only clears the references; an open dialog is not dismissed. After this, clicks skip both
     * the callback and the dismiss, and show returns early.
     */
    public void release() {
        if (sheetDialog != null) {
            sheetDialog = null;
        }
        if (callback != null) {
            callback = null;
        }
    }
}
