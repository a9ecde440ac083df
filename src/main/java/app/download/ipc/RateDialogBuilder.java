/*
 * Declares the configuration and display operations of the rating dialog, plus the two callbacks
 * it reports through. The color setters take resource ids, except setStarCircleColor, which takes
 * a color value.
 */
package app.download.ipc;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public interface RateDialogBuilder {

    /**
     * These are the values passed to OnChoiceListener.onChoice: RateNowListener sends CHOICE_RATE
     * and RateFeedbackListener sends CHOICE_FEEDBACK.
     */
    public static final int CHOICE_RATE = 0;
    public static final int CHOICE_FEEDBACK = 1;

    void setTitleText(String title);
    void setTitleRes(@StringRes int titleRes);

    void setTitleTextSize(float size);

    void setTitleColorRes(@ColorRes int color);

    void setDescriptionText(String desc);

    void setDescriptionTextSize(float size);

    void setDescriptionColorRes(@ColorRes int color);

    void setFeedbackTag(String tag);

    void setCancelListener(DialogInterface.OnCancelListener listener);

    void setFeedbackAddress(String feedbackAddress);

    void setFeedbackBody(String feedbackBody);

    void setFeedbackSubject(String feedbackSubject);

    void setBackgroundRes(@DrawableRes int res);

    void setStarFingerRes(@DrawableRes int res);

    void setLaterBackgroundRes(@DrawableRes int res);

    void setLaterTextRes(@StringRes int res);

    void setStarImages(@DrawableRes int selected, @DrawableRes int unselected);

    void setStarCircleColor(@ColorInt int color);

    void setStarMode(boolean mode);

    void setStarListener(OnStarSelectListener listener);

    void setChoiceListener(OnChoiceListener listener);

    void reset();

    void dismiss();

    void showWithMessage(Context context, String feedbackTag);

    void showWithCancel(Context context, String feedbackTag, DialogInterface.OnCancelListener cancelListener);

    void show();

    interface OnStarSelectListener {
        /**
         * Receives 1 to 4 from RateStarListener for the first four stars, and 5 from
         * RateNowListener in star mode.
         */
        void onStarSelected(int starCount);
    }

    interface OnChoiceListener {
        void onChoice(int choice);
    }
}
