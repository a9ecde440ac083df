/*
 * Sizes and fills a MsgView badge in one of several styles: a count placed on a ConstraintLayout
 * circle, a text pill that wraps its content, or a plain square. Each method casts the badge's
 * layout params to a fixed type, so the caller must choose the method by the badge's parent:
 * ConstraintLayout for the count, any parent for the two plain text styles, FrameLayout or
 * RelativeLayout for the last two. Every method returns without change on a null badge, and all
 * but setBadgeSize also make the badge visible.
 */
package app.download.ipc;

import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solberix.tracker.menstrual.cycle.cherry.widget.MsgView;

public class BadgeViewHelper {

    // =========================================
    // 徽章数字设置
    // =========================================

    public static void setBadgeNumber(MsgView badge, int number) {
        if (badge == null || badge.getContext() == null) {
            return;
        }

        // The cast needs the badge to sit directly in a ConstraintLayout, or it throws
        // ClassCastException. The circleAngle and circleRadius fields set below belong to
        // ConstraintLayout's circular positioning, which places the badge on a circle around the
        // view it is constrained to.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) badge.getLayoutParams();
        // Despite its name, this 10dp value becomes the empty dot's width and height, not a
        // padding.
        int padding = DisplayUtil.dpToPx(badge.getContext(), 10.0f);

        badge.setVisibility(View.VISIBLE);

        // Zero and negative counts both show the dot with no text.
        if (number <= 0) {
            badge.setText("");
            params.width = padding;
            params.height = padding;
        } else {
            // Counts above 99 show a fixed decoded label instead of digits, so 5 shows "5" and 120
            // shows the label.
            String text = number > 99 ? EncodedStrings.decode("XFsT") : ("" + number);
            badge.setText(text);

            // The 16dp height is also the minimum width, so a single digit is never narrower than
            // it is tall, while the 4dp side padding lets longer text widen the badge.
            int height = DisplayUtil.dpToPx(badge.getContext(), 16.0f);
            badge.setHeight(height);
            badge.setMinWidth(height);

            badge.setPadding(
                DisplayUtil.dpToPx(badge.getContext(), 4.0f),
                0,
                DisplayUtil.dpToPx(badge.getContext(), 4.0f),
                0);

            // One digit sits at 35° on a 16dp circle, and 10 to 98 sit at 38° on an 18dp circle. A
            // count of 99 or more leaves the previous angle and radius in place.
            if (number < 10) {
                params.circleAngle = 35.0f;
                params.circleRadius = DisplayUtil.dpToPx(badge.getContext(), 16.0f);
            } else if (number < 99) {
                params.circleAngle = 38.0f;
                params.circleRadius = DisplayUtil.dpToPx(badge.getContext(), 18.0f);
            }
        }
    }

    public static void setBadgeText(MsgView badge, String text) {
        if (badge == null) {
            return;
        }

        // These are generic ViewGroup.LayoutParams, so this works in any parent, and
        // setLayoutParams at the end applies the changes.
        ViewGroup.LayoutParams params = badge.getLayoutParams();
        DisplayMetrics metrics = badge.getResources().getDisplayMetrics();

        badge.setVisibility(View.VISIBLE);
        // Sizes are dp multiplied by density and then truncated, so at density 1.5 the height is
        // 27px and the side padding is 9px.
        params.height = (int) (18 * metrics.density);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        badge.setPadding(
            (int) (6 * metrics.density), 0,
            (int) (6 * metrics.density), 0);

        badge.setText(text);
        badge.setLayoutParams(params);
    }

    /**
     * It takes the same steps with the same sizes as setBadgeText, so the two give identical
     * results.
     */
    public static void setBadgeTextFlat(MsgView badge, String text) {
        if (badge == null) {
            return;
        }

        ViewGroup.LayoutParams params = badge.getLayoutParams();
        DisplayMetrics metrics = badge.getResources().getDisplayMetrics();

        badge.setVisibility(View.VISIBLE);
        params.height = (int) (18 * metrics.density);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        badge.setPadding(
            (int) (6 * metrics.density), 0,
            (int) (6 * metrics.density), 0);

        badge.setText(text);
        badge.setLayoutParams(params);
    }

    public static void setBadgeTextInFrame(MsgView badge, String text) {
        if (badge == null) {
            return;
        }

        // The badge needs a FrameLayout parent, or the cast throws. The sizing matches
        // setBadgeText.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) badge.getLayoutParams();
        DisplayMetrics metrics = badge.getResources().getDisplayMetrics();

        badge.setVisibility(View.VISIBLE);
        params.height = (int) (18 * metrics.density);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        badge.setPadding(
            (int) (6 * metrics.density), 0,
            (int) (6 * metrics.density), 0);

        badge.setText(text);
        badge.setLayoutParams(params);
    }

    public static void setBadgeSize(MsgView badge, int size) {
        if (badge == null) {
            return;
        }

        // The badge needs a RelativeLayout parent. size is used as raw pixels for both sides with
        // no density scaling, and visibility is left as it is.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badge.getLayoutParams();
        params.width = size;
        params.height = size;
        badge.setLayoutParams(params);
    }
}
