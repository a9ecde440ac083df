/*
 * Builds the home-screen header: today's date, a cycle-phase summary, check boxes to mark a period
 * start or end, an add-period button and a looping Lottie animation. Only constructors that take
 * an AttributeSet call initViews. initViews binds the views, attaches listener objects that call
 * back into the public handlers, and then calls refresh. refresh decides from AppSettings and
 * AppPrefs state which of the start view, the end view or the add-period button is shown, and
 * fills the summary from PeriodCalendar phase info. Checking a box opens a date-range dialog. Its
 * callbacks store the chosen date through PeriodCalendar and flip the two AppSettings flags that
 * isStartState reads on the next refresh. The host drives the animation through the pause, resume,
 * release and ensure methods.
 */
package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.download.ipc.AdConfigProvider;
import app.download.ipc.AppNavigator;
import app.download.ipc.AppPrefs;
import app.download.ipc.AppSettings;
import app.download.ipc.AssetUtils;
import app.download.ipc.DatabaseManager;
import app.download.ipc.DateFormatter;
import app.download.ipc.DateRangePickerDialog;
import app.download.ipc.DateUtil;
import app.download.ipc.FileUtil;
import app.download.ipc.PeriodCalendar;
import app.download.id.ipc.PeriodEndToggleListener;
import app.download.id.ipc.PeriodStartToggleListener;
import app.download.ipc.PromoTracker;
import app.download.ipc.StringCrypto;
import app.download.ipc.TextFormatter;
import app.download.id.ipc.ViewTracker;
import app.download.id.ipc.AddPeriodClickListener;
import app.download.id.ipc.HistoryClickListener;

public class HomeHeadView extends FrameLayout {
    public static final String TAG = "HomeHeadView";
    /**
     * Static, so it is shared by every instance. onEventClick sets it to true and nothing in this
     * class resets it.
     */
    public static boolean launchedMain = false;

    private TextView dateText;
    private ClearListener listener;
    private View addPeriodButton;
    private View historyButton;
    private TextView statusText;
    private ImageView iconImage;
    private CheckBox startCheckBox;
    private CheckBox endCheckBox;
    private TextView cycleLabel;
    private TextView cycleValue;
    private TextView summaryText;
    private Dialog pickerDialog;
    private LottieAnimationView animationView;
    /**
     * Used as the initial selection for the date dialogs. updateSummary moves it back to today's
     * start once the day has changed.
     */
    private Calendar selectedDate = DateUtil.getTodayStart();
    private View startStateView;
    private View endStateView;

    private int pendingState = -1;
    /**
     * Holds the text most recently put under the cycle value by updateSummary.
     */
    private String subtitleText;
    private Context context;
    private ImageView hintIcon;

    /**
     * Does not call initViews, so every view field stays null and calling refresh would fail on
     * them.
     */
    public HomeHeadView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public HomeHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public HomeHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        // Repeats an assignment the delegated constructor already made.
        this.context = context;
    }

    private void initViews() {
        inflate(context, R.layout.l4, this);
        dateText = findViewById(R.id.a4s);
        addPeriodButton = findViewById(R.id.e4);
        startStateView = findViewById(R.id.tq);
        endStateView = findViewById(R.id.tp);

        cycleLabel = findViewById(R.id.a75);
        animationView = findViewById(R.id.et);

        startCheckBox = findViewById(R.id.fa);
        endCheckBox = findViewById(R.id.f9);

        historyButton = findViewById(R.id.ev);
        ViewTracker.trackViewShown();

        hintIcon = findViewById(R.id.o8);

        summaryText = findViewById(R.id.a6z);
        cycleValue = findViewById(R.id.a79);
        iconImage = findViewById(R.id.q1);
        statusText = findViewById(R.id.a6n);

        startCheckBox.setOnCheckedChangeListener(new PeriodStartToggleListener(this));
        endCheckBox.setOnCheckedChangeListener(new PeriodEndToggleListener(this));
        addPeriodButton.setOnClickListener(new AddPeriodClickListener(this));
        // Looks up the same view id as historyButton.
        findViewById(R.id.ev).setOnClickListener(new HistoryClickListener(this));

        // Must run after the views are bound, because refresh touches most of them.
        refresh();
        // playAnimation returns without playing when the name is empty, when the asset is missing
        // or when it is not valid JSON.
        playAnimation(animationView, StringCrypto.decryptString(""));
    }

    /**
     * Only checking the box opens a dialog. Unchecking, including the programmatic uncheck in
     * setPeriodStart, only sends the first report.
     */
    public final void onPeriodStartToggled(CompoundButton view, boolean isChecked) {
        PromoTracker.reportSourceParam(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

        if (isChecked) {
            if (getContext() == null || getResources() == null) {
                return;
            }

            // With stored records, the dialog's date argument is the day after
            // AppSettings.getNextDate(). Otherwise it is computed below. Confirming calls
            // onEndDateSelected, and the dialog's other callback is setPeriodStart.
            if (DatabaseManager.getInstance().queryAllItems() != null && DatabaseManager.getInstance().queryAllItems().size() > 0) {
                pickerDialog = DateRangePickerDialog.showDateRange(
                        getContext(),
                        getStringSafe(R.string.tt),
                        this::onEndDateSelected,
                        this::setPeriodStart,
                        DateUtil.getTomorrowFrom(AppSettings.getNextDate()),
                        selectedDate);
            } else {
                Calendar earliestDate = Calendar.getInstance();
                // The 2L makes the multiply a long operation. If a cycle were 28 days in millis,
                // this would land 56 days before today's start.
                earliestDate.setTimeInMillis(DateUtil.getTodayStart().getTimeInMillis() - (AppSettings.getCycleDaysMillis() * 2L));
                pickerDialog = DateRangePickerDialog.showDateRange(
                        getContext(),
                        getStringSafe(R.string.tt),
                        this::onEndDateSelected,
                        this::setPeriodStart,
                        earliestDate,
                        selectedDate);
            }

            PromoTracker.reportSourceParam(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            reportPeriodEvent();
        }
    }

    public final void onPeriodEndToggled(CompoundButton view, boolean isChecked) {
        PromoTracker.reportSourceParam(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

        if (isChecked) {
            if (getContext() == null || getResources() == null) {
                return;
            }

            // The end toggle pairs onStartDateSelected with setPeriodEnd and uses the last
            // recorded period as the dialog's date argument.
            pickerDialog = DateRangePickerDialog.showDateRange(
                    getContext(),
                    getStringSafe(R.string.ts),
                    this::onStartDateSelected,
                    this::setPeriodEnd,
                    PeriodCalendar.getLastPeriodCalendar(),
                    selectedDate);

            PromoTracker.reportSourceParam(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            reportPeriodEvent();
        }
    }

    public final void onClearClick(View view) {
        AppNavigator.openFullScreenGuide(getContext(), StringCrypto.decryptString(""));

        // The listener is optional. Without one, only the guide and the report run.
        if (listener != null) {
            listener.onClear();
        }

        PromoTracker.reportEvent(StringCrypto.decryptString(""));
    }

    public final void onEventClick(View view) {
        // With the reminder flag on, this opens the guide. Otherwise it switches tabs only when
        // the view was created with a MainActivity context.
        if (AppSettings.getReminderOn()) {
            AppNavigator.openFullScreenGuide(getContext(), StringCrypto.decryptString(""));
        } else if (context != null && context instanceof MainActivity) {
            launchedMain = true;
            ((MainActivity) context).selectTab(StringCrypto.decryptString(""));
        }

        ViewTracker.trackClick();
    }

    private void reportPeriodEvent() {
        // Runs after a picker opens. reportPeriodUpdate, used after a date is chosen, calls the
        // four-argument overload instead.
        AdConfigProvider.AdLoadCallback.loadAd(2, true);
    }

    private void reportPeriodUpdate() {
        AdConfigProvider.AdLoadCallback.loadAd(2, true, null, true);
    }

    public void setListener(ClearListener listener) {
        this.listener = listener;
    }

    /**
     * These flags make isStartState false, so the next refresh shows the end view. Choosing today
     * records the start of today in AppPrefs. Any other day switches to the end view at once.
     */
    public void onEndDateSelected(Calendar endCalendar) {
        AppSettings.setOnboardingDone(true);
        AppSettings.setNotifSound(false);

        if (DateUtil.isTodayCalendar(endCalendar)) {
            AppPrefs.setLastActiveStartOfDay();
        } else {
            setPeriodEnd();
        }

        PeriodCalendar.updatePeriodStart(endCalendar.getTimeInMillis());

        PromoTracker.reportSourceParam(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        reportPeriodUpdate();
    }

    /**
     * The opposite flags make isStartState true, so later refreshes show the start view.
     */
    public void onStartDateSelected(Calendar startCalendar) {
        AppSettings.setOnboardingDone(false);
        AppSettings.setNotifSound(true);

        if (DateUtil.isTodayCalendar(startCalendar)) {
            AppPrefs.setLastActiveStartOfDay();
        } else {
            setPeriodStart();
        }

        PeriodCalendar.recordPeriodRange(startCalendar);

        PromoTracker.reportSourceParam(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        reportPeriodUpdate();
    }

    /**
     * Called by refresh and as a dialog callback. The box is unchecked only when no dialog is
     * showing, so it stays checked while a picker is open.
     */
    public void setPeriodStart() {
        endStateView.setVisibility(GONE);
        addPeriodButton.setVisibility(GONE);
        startStateView.setVisibility(VISIBLE);

        if (pickerDialog == null || !pickerDialog.isShowing()) {
            startCheckBox.setChecked(false);
        }
    }

    public void setPeriodEnd() {
        startStateView.setVisibility(GONE);
        addPeriodButton.setVisibility(GONE);
        endStateView.setVisibility(VISIBLE);

        if (pickerDialog == null || !pickerDialog.isShowing()) {
            endCheckBox.setChecked(false);
        }
    }

    public void refresh() {
        if (getContext() == null || getResources() == null) {
            return;
        }

        updateDateText();

        // With the reminder flag on, the header shows the add-period button and the status icon
        // instead of the cycle summary, and the summary text becomes a fixed string.
        if (AppSettings.getReminderOn()) {
            startStateView.setVisibility(GONE);
            endStateView.setVisibility(GONE);
            addPeriodButton.setVisibility(VISIBLE);

            iconImage.setVisibility(VISIBLE);
            statusText.setVisibility(VISIBLE);
            cycleLabel.setVisibility(GONE);
            cycleValue.setVisibility(GONE);

            summaryText.setText(R.string.r1);

            PromoTracker.reportEvent(StringCrypto.decryptString(""));
        } else {
            // A last-active time at or before now counts as started. In that case isStartState
            // picks between the two state views. Otherwise all three controls are hidden.
            if (isCycleStarted()) {
                if (isStartState()) {
                    setPeriodStart();
                } else {
                    setPeriodEnd();
                }
            } else {
                startStateView.setVisibility(GONE);
                endStateView.setVisibility(GONE);
                addPeriodButton.setVisibility(GONE);
            }

            iconImage.setVisibility(GONE);
            statusText.setVisibility(GONE);
            updateSummary();

            // Hides the start view when PeriodCalendar reports a period today, even if
            // setPeriodStart just showed it.
            if (PeriodCalendar.isPeriodToday()) {
                startStateView.setVisibility(GONE);
            }
        }
    }

    private void updateDateText() {
        if (dateText != null) {
            Calendar today = Calendar.getInstance();
            dateText.setText(DateFormatter.formatDayMonth(today));
        }
    }

    private void updateSummary() {
        if (context == null || getResources() == null) {
            return;
        }

        cycleValue.setVisibility(VISIBLE);
        cycleLabel.setVisibility(VISIBLE);

        // Keeps the phase lookup on the current day when the header outlives midnight.
        if (!DateUtil.isTodayCalendar(selectedDate)) {
            selectedDate = DateUtil.getTodayStart();
        }

        PeriodCalendar.PhaseInfo phaseInfo = PeriodCalendar.getPhaseInfo(selectedDate.getTimeInMillis());

        // A day index below 1 is only reported, and the previous summary texts are left unchanged.
        // This also guarantees the dayIndex - 1 indexing in case 4 is never negative.
        if (phaseInfo.dayIndex < 1) {
            Map<String, String> params = new HashMap<>();
            params.put(StringCrypto.decryptString(""), phaseInfo.phaseType + "");
            params.put(StringCrypto.decryptString(""), phaseInfo.dayIndex + "");

            PromoTracker.reportEventWithParams(StringCrypto.decryptString(""), params);
            return;
        }

        // Handles phase types 0 to 5. Any other value leaves the texts unchanged. Where a day
        // count is shown, string pn is used for a count of 1 and po otherwise. Case 0 counts with
        // dayIndex, while cases 2, 4 and 5 count with altDayIndex.
        switch (phaseInfo.phaseType) {
            case 0: {
                String dayText;

                if (phaseInfo.dayIndex == 1) {
                    dayText = TextFormatter.getStringSafe(R.string.pn, String.valueOf(phaseInfo.dayIndex));
                } else {
                    dayText = TextFormatter.getStringSafe(R.string.po, String.valueOf(phaseInfo.dayIndex));
                }

                String summary = getStringSafe(R.string.q2) + " " + dayText;
                summaryText.setText(summary);

                subtitleText = getStringSafe(R.string.r4);
                cycleValue.setText(subtitleText);

                break;
            }

            case 1: {
                String text = getStringSafe(R.string.l0) + " " + phaseInfo.dayIndex + " " + getStringSafe(R.string.a);

                summaryText.setText(text);
                subtitleText = getStringSafe(R.string.r4);
                cycleValue.setText(subtitleText);

                break;
            }

            case 2: {
                String dayText;

                if (phaseInfo.altDayIndex == 1) {
                    dayText = TextFormatter.getStringSafe(R.string.pn, String.valueOf(phaseInfo.altDayIndex));
                } else {
                    dayText = TextFormatter.getStringSafe(R.string.po, String.valueOf(phaseInfo.altDayIndex));
                }

                String summary = getStringSafe(R.string.wr) + " " + dayText;
                summaryText.setText(summary);

                subtitleText = getStringSafe(R.string.r4);
                cycleValue.setText(subtitleText);

                break;
            }

            case 3: {
                String summary = AppPrefs.getDisplayMode() == 0 ? getStringSafe(R.string.x9) : getStringSafe(R.string.uc);

                summaryText.setText(summary);
                cycleValue.setText(StringCrypto.decryptString(""));

                subtitleText = StringCrypto.decryptString("");

                break;
            }

            case 4: {
                String[] fruitArray = getResources().getStringArray(R.array.d);
                int index = phaseInfo.dayIndex - 1;

                // Clamps by rewriting phaseInfo.dayIndex. With a 10-entry array and dayIndex 14,
                // the index becomes 10 and the last entry is used.
                if (index >= fruitArray.length) {
                    phaseInfo.dayIndex = fruitArray.length;
                }

                String fruitName = fruitArray[phaseInfo.dayIndex - 1];

                String dayText;
                if (phaseInfo.altDayIndex == 1) {
                    dayText = TextFormatter.getStringSafe(R.string.pn, String.valueOf(phaseInfo.altDayIndex));
                } else {
                    dayText = TextFormatter.getStringSafe(R.string.po, String.valueOf(phaseInfo.altDayIndex));
                }

                // Uses the clamped dayIndex, so index 6 or higher selects string wr and 1 to 5
                // selects string ws.
                String prefix = phaseInfo.dayIndex > 5 ? getStringSafe(R.string.wr) : getStringSafe(R.string.ws);
                String summary = prefix + " " + dayText;

                summaryText.setText(summary);
                cycleValue.setText(fruitName);

                subtitleText = fruitArray[phaseInfo.dayIndex - 1];

                break;
            }

            case 5: {
                String dayText;

                if (phaseInfo.altDayIndex == 1) {
                    dayText = TextFormatter.getStringSafe(R.string.pn, String.valueOf(phaseInfo.altDayIndex));
                } else {
                    dayText = TextFormatter.getStringSafe(R.string.po, String.valueOf(phaseInfo.altDayIndex));
                }

                String summary = getStringSafe(R.string.ws) + " " + dayText;
                summaryText.setText(summary);

                subtitleText = getStringSafe(R.string.r4);
                cycleValue.setText(subtitleText);

                break;
            }
        }
    }

    private boolean isStartState() {
        // True when onboarding is not marked done or the notification-sound flag is on.
        // onStartDateSelected sets both of these states, and onEndDateSelected clears both.
        return !AppSettings.getOnboardingDone() || AppSettings.getNotifSound();
    }

    private boolean isCycleStarted() {
        return AppPrefs.getLastActiveTime() <= Calendar.getInstance().getTimeInMillis();
    }

    private void playAnimation(LottieAnimationView animView, String assetName) {
        if (animView == null || TextUtils.isEmpty(assetName) || !FileUtil.assetExists(context, assetName)) {
            return;
        }

        if (!AssetUtils.isValidJsonAsset(getContext(), assetName)) {
            return;
        }

        try {
            // Clearing listeners first keeps repeated calls from ensureAnimation from stacking up
            // start listeners.
            animView.removeAllAnimatorListeners();

            animView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (hintIcon != null) {
                        // The hint icon is hidden as soon as the animation starts. Nothing here
                        // shows it again.
                        hintIcon.setVisibility(INVISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            animView.setAnimation(assetName);
            animView.setRepeatCount(ValueAnimator.INFINITE);
            animView.setRepeatMode(ValueAnimator.RESTART);
            animView.playAnimation();
        } catch (Exception e) {
        }
    }

    /**
     * Returns an empty string instead of throwing, so missing resources show blank text.
     */
    private String getStringSafe(@StringRes int resId) {
        if (getResources() == null) {
            return "";
        }

        try {
            return getResources().getString(resId);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * After releaseAnimation has cleared the field, this re-finds the view and restarts the
     * animation from the asset.
     */
    public void resumeAnimation() {
        if (animationView != null && !animationView.isAnimating()) {
            animationView.resumeAnimation();
        } else if (animationView == null) {
            ensureAnimation();
        }
    }

    public void pauseAnimation() {
        if (animationView != null) {
            animationView.pauseAnimation();
        }
    }

    /**
     * Nulling the field is what lets resumeAnimation and ensureAnimation detect a released state
     * and rebind the view.
     */
    public void releaseAnimation() {
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView = null;
        }
    }

    public void ensureAnimation() {
        if (animationView == null) {
            animationView = findViewById(R.id.et);
            playAnimation(animationView, StringCrypto.decryptString(""));
        } else {
            animationView.playAnimation();
        }
    }

    /**
     * getLineCount is 0 before the text is laid out, so this only has an effect after layout.
     * Every space is replaced, so a title with several spaces ends up with one word per line.
     */
    public void wrapTwoLineTitles() {
        TextView section = findViewById(R.id.a7r);
        TextView title = findViewById(R.id.a57);

        if (section != null && section.getLineCount() == 2) {
            section.setText(section.getText().toString().replace(" ", "\n"));
        }

        if (title != null && title.getLineCount() == 2) {
            title.setText(title.getText().toString().replace(" ", "\n"));
        }
    }

    public View getAddPeriodButton() {
        return addPeriodButton;
    }

    /**
     * Receives the clear-button click through onClearClick, after the guide screen is opened.
     */
    public interface ClearListener {
        void onClear();
    }

}
