/*
 * Plays a course's audio sessions in a ViewPager whose page numbers are offset by 3000, playing
 * INTRO_URL and then the session audio through a DualPlayerController. Sessions come from Intent
 * extras or, failing that, from JSON in the launching Uri. Selecting a page maps it back to a
 * session index and calls playCurrentSession, which honours per-session locks, resumes saved
 * progress and leaves position one past the session it starts. A pool thread polls about every 40
 * ms and posts seek bar updates to the UI thread. The player listener enables seeking, applies
 * pending seeks and advances the page when playback stops, while Handler timers fade the controls,
 * onDestroy saves progress, and EventBus events unlock sessions or load ads.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.adapter.MusicPlayFragmentPagerAdapter;
import com.solberix.tracker.menstrual.cycle.cherry.db.entity.MeditationRecordEntity;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.MusicPlayControlFrg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.download.ipc.StringCrypto;
import app.download.ipc.ToggleStateHandler;
import app.download.ipc.CourseEventReporter;
import app.download.ipc.BoolEventReporter;
import app.download.ipc.EventType;
import org.greenrobot.eventbus.EventBus;
import app.download.ipc.ExecutorHolder;
import app.download.ipc.AudioItem;
import app.support.common.util.PageTag;
import app.download.ipc.LogUtils2;
import app.download.ipc.AppConfig;
import app.download.ipc.AppContext;
import app.download.ipc.DualPlayerController;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.ErrorReporter;
import app.download.ipc.MeditationMediaPlayClickListenerA;
import app.download.ipc.MeditationMediaPlayClickListenerB;
import app.download.ipc.CourseSessionDao;
import app.download.ipc.AppSettings3;
import app.download.ipc.AdFlowerRotateDelegate;
import app.download.ipc.Toggle;
import org.greenrobot.eventbus.Subscribe;

@PageTag(value = "MeditationMediaPlayAct")
public class MeditationMediaPlayAct extends BaseActivity implements ToggleStateHandler {
    public static final int MEDIA_REQUEST_CODE = 666;
    public static final String EXTRA_INDEX = StringCrypto.decryptString("");
    public static final String EXTRA_SESSIONS = StringCrypto.decryptString("");
    public static final String EXTRA_COURSE_ID = StringCrypto.decryptString("");
    public static final String INTRO_URL = StringCrypto.decryptString("");
    /**
     * Static, so it is shared by every instance: when set, the next locked session that is played
     * is unlocked once and the flag is cleared.
     */
    private static boolean unlockAllowed;
    private ArrayList<AudioItem> sessions = new ArrayList<>();
    /**
     * Index of the session for the page; after an unlocked session starts it is one past that
     * session, which is why markCompleted and savePlayProgress subtract one.
     */
    private int position = 0;
    /**
     * Index of the session last handled by playCurrentSession; currentSession, and therefore
     * isEmpty, read it.
     */
    private int selectedIndex = 0;
    private ImageView closeView;
    private AppCompatSeekBar seekBar;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView indexView;
    private TextView titleView;
    private View overlayView;
    private ViewPager pager;
    private List<MusicPlayControlFrg> fragments = new ArrayList<>();
    private MusicPlayFragmentPagerAdapter pagerAdapter;
    private long courseId;
    DualPlayerController player = new DualPlayerController(AppContext.getContext());
    Handler handler = new Handler();
    /**
     * Set true when the fade-out starts and false when the fade-in starts, so true means the
     * controls are hidden or fading away.
     */
    volatile boolean controlsVisible = false;
    /**
     * Starts true. onFinished clears it, onProgress sets it, and onRetry toggles it; while it is
     * true, hideControls does nothing.
     */
    private boolean paused = true;
    /**
     * Milliseconds, three minutes until onFinished replaces it with player.getPosition(). The seek
     * bar maps 0..3000 onto this value.
     */
    long duration = 180 * 1000;
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat timeFormat = new SimpleDateFormat(StringCrypto.decryptString(""));
    /**
     * Milliseconds to seek to once the player reports onFinished; 0 means no seek.
     */
    private long pendingSeek = 0;
    /**
     * Set when a locked session was unlocked for one play, so that the next playCurrentSession
     * locks it again.
     */
    private boolean relockPending = false;
    /**
     * Once true, page selection stops notifying mGGHelper of user touches; nothing in this class
     * sets it back.
     */
    private boolean playlistLocked = false;
    /**
     * Posted on the main Handler with a 5 or 6 s delay; showControls and resumePlayback remove any
     * earlier post before they add a new one.
     */
    Runnable hideControlsTask = () -> {
        hideControls();
        for (MusicPlayControlFrg frg : fragments) {
            frg.fadeOutHint();
        }
    };
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Runs on a pool thread until the page finishes, and hands all view work to the main
            // thread through runOnUiThread. Skipping the update while the bar is pressed keeps the
            // polling from fighting the user's drag.
            while (!isPageFinished() && player != null) {
                try {
                    if (!seekBar.isPressed()) {
                        runOnUiThread(updateProgressUi);
                    }
                    // Gives about 25 updates a second; an interrupt is reported and the loop keeps
                    // going.
                    Thread.sleep(40);
                } catch (InterruptedException keep) {
                    ErrorReporter.report(keep);
                }
            }
        }
    };
    /**
     * Passes player.getDuration() as the current position, the same value savePlayProgress stores.
     */
    private Runnable updateProgressUi = () -> updateProgress(player.getDuration());
    private long startTime;
    private AlphaAnimation fadeOut, fadeIn;
    private SeekBar.OnSeekBarChangeListener seekListener = new MeditationMediaPlayAct$5(this);
    private DualPlayerController.PlaybackListener playerListener = new DualPlayerController.PlaybackListener() {
        @Override
        public void onPrepared() {
        }

        @Override
        public void onFinished() {
            // Uses player.getPosition() as the session length for the seek bar scale and the end
            // label.
            duration = player.getPosition();
            showEndTime(duration);
            paused = false;
            showControls();
            // The bar stays disabled from playCurrentSession until this point.
            seekBar.setEnabled(true);
            for (MusicPlayControlFrg frg : fragments) {
                frg.showPlaying();
            }
            // Applies the resume point that playCurrentSession found, once the player has reported
            // onFinished, then clears it so the seek runs only once.
            if (pendingSeek > 0) {
                if (player != null) {
                    player.seekAll(pendingSeek);
                }
                updateProgress(pendingSeek);
                pendingSeek = 0;
            }
        }

        @Override
        public void onStopped() {
            // Because position already points one past the session, markCompleted records the
            // right one. Moving to the next page fires onPageSelected, which plays the next
            // session.
            markCompleted();
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        }

        @Override
        public void onProgress() {
            // Marks playback as paused, brings back hidden controls and makes each fragment show
            // its error state.
            paused = true;
            if (controlsVisible) {
                showControls();
            }
            for (MusicPlayControlFrg frg : fragments) {
                frg.showError();
            }
        }
    };
    private AdFlowerRotateDelegate mGGHelper;
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Reacts only at the start of a drag.
            if (state == ViewPager.SCROLL_STATE_DRAGGING && mGGHelper != null) {
                LogUtils2.info(StringCrypto.decryptString(""));
                mGGHelper.showFlower();
            }
        }

        @Override
        public void onPageSelected(int i) {
            if (sessions == null || sessions.size() == 0) {
                return;
            }
            // Removes the 3000 page offset set in initViews. With 4 sessions, page 3005 gives 5 %
            // 4 = 1; page 2998 gives -2, which is corrected to 4 - 2 = 2.
            position = (i - 3000) % sessions.size();

            if (position < 0) {
                position = sessions.size() + position;
            }
            pagerAdapter.setCurrentIndex(position);
            playCurrentSession();

            // Touches are no longer reported once the playlist is locked.
            if (mGGHelper != null && !playlistLocked) {
                LogUtils2.info(StringCrypto.decryptString(""));
                mGGHelper.onUserTouch();
            }
        }
    };

    // Lets the seek bar listener update the elapsed time label.
    static void updateStartTime(MeditationMediaPlayAct activity, long time) {
        activity.showStartTime(time);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.az;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarConfig.with(this).statusBarColor(R.color.gx).init();
        player.prepare();
        // Must run before checkLockState and initViews, which read sessions and position.
        loadIntentData();
        checkLockState();
        initViews();
        initAnimations();
        initPlayer();
        CourseEventReporter.onCourseOpened(courseId);
        startTime = System.currentTimeMillis();
        // Starts the polling loop, which ends on its own once the page finishes.
        ExecutorHolder.getDefaultPool().execute(progressTask);

        if (AppContext.getConfig().getMaterial() != null && AppContext.getConfig().getMaterial().getOthers() != null) {
            ((AppConfig.OtherItem) AppContext.getConfig().getMaterial().getOthers().get(9)).getDavinciId();
        }
        // Registers the @Subscribe methods below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
    }

    private void checkLockState() {
        // Locking the playlist here stops onPageSelected from forwarding user touches.
        if (sessions != null && sessions.size() > selectedIndex && sessions.get(selectedIndex).isLock()) {
            lockPlaylist();
        }
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        sessions = (ArrayList<AudioItem>) intent.getSerializableExtra(EXTRA_SESSIONS);
        position = intent.getIntExtra(EXTRA_INDEX, 0);
        selectedIndex = position;
        courseId = intent.getLongExtra(EXTRA_COURSE_ID, 0);
        // The Uri is read only when no session list came as an extra, and it is used only if all
        // three query values are non-empty.
        if (sessions == null && intent.getData() != null) {
            Uri uri = intent.getData();
            String mediaIds = uri.getQueryParameter(StringCrypto.decryptString(""));
            String courseIdS = uri.getQueryParameter(EXTRA_COURSE_ID);
            String json = uri.getQueryParameter(StringCrypto.decryptString(""));
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + mediaIds);
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + courseIdS);
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + json);
            if (!TextUtils.isEmpty(mediaIds) && !TextUtils.isEmpty(json) && !TextUtils.isEmpty(courseIdS))
                try {
                    // A non-numeric id or course id throws here and is reported, which leaves
                    // sessions null before the fallback below.
                    long chosenId = Long.valueOf(mediaIds);
                    courseId = Long.valueOf(courseIdS);
                    sessions = new Gson().fromJson(json, new TypeToken<ArrayList<AudioItem>>() {
                    }.getType());
                    if (sessions != null) {
                        for (AudioItem item : sessions) {
                            // If several items share the id, the last one wins; if none matches,
                            // position keeps the EXTRA_INDEX value.
                            if (item.getId() == chosenId) {
                                position = sessions.indexOf(item);
                                selectedIndex = position;
                            }
                        }
                    }
                } catch (Exception keep) {
                    ErrorReporter.report(keep);
                }
            // Ensures a non-null list on the Uri path; when neither the extra nor a Uri is
            // present, sessions stays null.
            if (sessions == null) {
                sessions = new ArrayList<>();
            }
        }
    }

    private void initViews() {
        closeView = findViewById(R.id.nt);
        overlayView = findViewById(R.id.pr);
        titleView = findViewById(R.id.a6e);
        pager = findViewById(R.id.wu);
        seekBar = findViewById(R.id.a0j);
        startTimeView = findViewById(R.id.a6w);
        endTimeView = findViewById(R.id.a8l);
        indexView = findViewById(R.id.a5v);

        LinearLayout adContainer = findViewById(R.id.sz);
        ConstraintLayout bottomContainer = findViewById(R.id.kb);
        mGGHelper = new AdFlowerRotateDelegate(this, pager, adContainer, bottomContainer);
        mGGHelper.register();
        // The "n of total" label appears only when there is more than one session.
        if (sessions != null && sessions.size() > 1) {
            indexView.setVisibility(View.VISIBLE);
            indexView.setText(StringCrypto.decryptString("") + sessions.size());
        }

        closeView.setOnClickListener(new MeditationMediaPlayClickListenerA(this));

        overlayView.setOnClickListener(new MeditationMediaPlayClickListenerB(this));
        // The adapter gets the session count, or 0 when sessions is null.
        pagerAdapter = new MusicPlayFragmentPagerAdapter(getSupportFragmentManager(), sessions != null ? sessions.size() : 0);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(pageListener);
        // Page numbers start at 3000 so the pager can also be swiped backwards; onPageSelected
        // removes the offset.
        pager.setCurrentItem(position + 3000);
        if (sessions != null && sessions.size() == 1) {
            playCurrentSession();
        }
    }

    private void initAnimations() {
        // Both fades last 700 ms, and fillAfter keeps the final alpha after they end.
        fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(700);
        fadeOut.setFillAfter(true);

        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(700);
        fadeIn.setFillAfter(true);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Disables seeking and flags the controls as hidden as soon as the fade starts,
                // not when it ends.
                seekBar.setEnabled(false);
                controlsVisible = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                seekBar.clearAnimation();
                // INVISIBLE keeps the bar's layout space.
                seekBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Seeking is re-enabled only when the current session is not locked.
                seekBar.setEnabled(!isEmpty());
                seekBar.setVisibility(View.VISIBLE);
                controlsVisible = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void initPlayer() {
        seekBar.setOnSeekBarChangeListener(seekListener);
        player.setListener(playerListener);
    }

    private void playCurrentSession() {
        if (player == null) return;
        // selectedIndex still names the previously played session here, so the re-lock hits the
        // session that was unlocked for a single play.
        if (relockPending) {
            AudioItem session = currentSession();
            if (session != null) {
                session.setLock(true);
                relockPending = false;
            }
        }

        int index = position;
        selectedIndex = position;
        // An out-of-range position wraps back to session 0, for example after the last session
        // ends and position has moved past the end.
        if (sessions != null && index >= 0 && index < sessions.size()) {
            player.resumeAll();
            indexView.setText(((index + 1) + StringCrypto.decryptString("")) + sessions.size());
            AudioItem session = sessions.get(index);
            boolean locked = session.isLock();

            // One-shot unlock: the session plays this time and is locked again on the next call.
            if (locked && unlockAllowed) {
                session.setLock(false);
                unlockAllowed = false;
                relockPending = true;
                locked = false;
            }

            // Each playlist holds INTRO_URL followed by the session's audio.
            List<String> urls = new ArrayList<>();
            urls.add(INTRO_URL);
            urls.add(session.getAudioUrl());
            showTitle();
            if (!locked) {
                player.setPlaylist(urls);

                if (sessions != null) {
                    MeditationRecordEntity cs = CourseSessionDao.querySession(this, courseId, sessions.get(index).getId());

                    long current = System.currentTimeMillis();
                    // Resumes only from an unfinished record played within the last 24 h
                    // (86,400,000 ms).
                    if (cs != null && !cs.completed && current - cs.last_play_time <= 24 * 3600 * 1000) {
                        pendingSeek = cs.play_position;
                    }
                    // Incremented only after an unlocked session's playlist is set; locked
                    // sessions leave position unchanged.
                    position++;
                }
            }
            showControls();
            // Seeking stays off until the player reports onFinished.
            seekBar.setEnabled(false);
            fragments = pagerAdapter.getFragments();
            for (MusicPlayControlFrg frg : fragments) {
                // Locked sessions get the paused view; unlocked ones get initJoinPoints.
                if (locked) {
                    frg.showPaused();
                } else {
                    frg.initJoinPoints();
                }
            }
        } else {
            this.position = 0;
            playCurrentSession();
        }
    }

    private void pausePlayback() {
        if (player != null) {
            player.pauseAll();
        }
    }

    private void resumePlayback() {
        if (player != null) {
            player.startAll();
        }
        handler.removeCallbacks(hideControlsTask);
        // Restarting playback schedules hiding the controls in 5 s.
        handler.postDelayed(hideControlsTask, 5000);
    }

    private void showTitle() {
        // position still equals the index being played here, because the increment happens later
        // in playCurrentSession.
        if (sessions != null && position <= sessions.size()) {
            AudioItem session = sessions.get(position);
            titleView.setText(session.getName());
        }
    }

    private void showStartTime(long duration) {
        // The millisecond count becomes a Date from the epoch and is formatted with timeFormat's
        // pattern in the default time zone.
        Date date = new Date(duration);
        String time = timeFormat.format(date);
        startTimeView.setText(time);
    }

    private void showEndTime(long duration) {
        Date date = new Date(duration);
        String time = timeFormat.format(date);
        endTimeView.setText(time);
    }

    /**
     * If the controls are showing (controlsVisible false), this only restarts the 5 s hide timer.
     * If they are hidden, it fades every control back in and allows 6 s. A locked session gets no
     * timer, so its controls stay up.
     */
    final void showControls() {
        handler.removeCallbacks(hideControlsTask);
        if (!controlsVisible) {
            if (!isEmpty()) {
                handler.postDelayed(hideControlsTask, 5000);
            }
        } else {
            closeView.clearAnimation();
            indexView.clearAnimation();
            titleView.clearAnimation();
            startTimeView.clearAnimation();
            endTimeView.clearAnimation();
            seekBar.clearAnimation();

            closeView.startAnimation(fadeIn);
            indexView.startAnimation(fadeIn);
            titleView.startAnimation(fadeIn);
            startTimeView.startAnimation(fadeIn);
            endTimeView.startAnimation(fadeIn);
            seekBar.startAnimation(fadeIn);
            for (MusicPlayControlFrg frg : fragments) {
                frg.fadeInHint();
            }
            if (!isEmpty()) {
                handler.postDelayed(hideControlsTask, 6000);
            }
        }
    }

    private void hideControls() {
        // The controls stay visible while playback is paused.
        if (paused) return;
        handler.removeCallbacks(hideControlsTask);
        closeView.clearAnimation();
        indexView.clearAnimation();
        titleView.clearAnimation();
        startTimeView.clearAnimation();
        endTimeView.clearAnimation();
        seekBar.clearAnimation();

        closeView.startAnimation(fadeOut);
        indexView.startAnimation(fadeOut);
        titleView.startAnimation(fadeOut);
        startTimeView.startAnimation(fadeOut);
        endTimeView.startAnimation(fadeOut);
        seekBar.startAnimation(fadeOut);
        for (MusicPlayControlFrg frg : fragments) {
            frg.fadeOutHint();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

        // Must run before stopAll, since it reads the player's value as the saved position.
        savePlayProgress();
        player.resumeAll();
        player.stopAll();
        if (mGGHelper != null) {
            mGGHelper.releaseAd();
            mGGHelper.unregister();
        }
        // Whole seconds spent on the page; for example, 125400 ms gives 125.
        long duration = (System.currentTimeMillis() - startTime) / 1000;
        CourseEventReporter.onCourseClosed(courseId, duration);
    }

    private void markCompleted() {
        // The finished session is the one at position - 1; when position was never advanced, this
        // is -1 or an earlier session.
        int index = position - 1;
        if (sessions != null && index < sessions.size() && index >= 0) {
            AudioItem session = sessions.get(index);
            MeditationRecordEntity cs = new MeditationRecordEntity();
            cs.course_id = courseId;
            cs.session_id = session.getId();
            cs.completed = true;
            CourseSessionDao.saveSession(this, cs);
        }
    }

    private void savePlayProgress() {
        int index = position - 1;
        if (sessions != null && index < sessions.size() && index >= 0) {
            AudioItem session = sessions.get(index);
            MeditationRecordEntity cs = new MeditationRecordEntity();
            cs.course_id = courseId;
            cs.session_id = session.getId();
            cs.completed = false;
            // Saved as play_position, which playCurrentSession later restores through pendingSeek.
            cs.play_position = player.getDuration();
            cs.last_play_time = System.currentTimeMillis();
            CourseSessionDao.saveSession(this, cs);
        }
    }

    public final void onCloseClicked(View view) {
        // When the controls are hidden, the first tap only brings them back and a second tap
        // closes the page.
        if (controlsVisible) {
            showControls();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showControls();
    }

    @Override
    protected BaseActivity.BackMode getBackMode() {
        return BaseActivity.BackMode.NORMAL_BACK;
    }

    private void updateProgress(long position) {
        // Maps milliseconds onto the 0..3000 bar: 60000 ms of 180000 ms gives 1000. duration must
        // be non-zero for this long division.
        seekBar.setProgress((int) (3000 * position / duration));
        showStartTime(position);
    }

    @Override
    public void onRetry() {
        // Checks in order: reveal hidden controls; else, for a locked session, lock the playlist
        // and report an event; otherwise toggle play and pause.
        if (controlsVisible) {
            showControls();
        } else if (isEmpty()) {
            lockPlaylist();
            BoolEventReporter.reportEventWithParam(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else {
            paused = !paused;
            if (paused) {
                pausePlayback();
            } else {
                resumePlayback();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGGHelper != null) {
            mGGHelper.showFlower();
            mGGHelper.releaseAd();
        }
    }

    public final void onScreenClicked(View view) {
        if (isEmpty()) return;
        if (controlsVisible) {
            showControls();
        } else {
            hideControls();
        }
    }

    private void lockPlaylist() {
        playlistLocked = true;
    }

    @Override
    public void onClear() {
        // Does nothing while paused; otherwise shows hidden controls or hides visible ones.
        if (paused) return;
        if (controlsVisible) {
            showControls();
        } else {
            hideControls();
        }
    }

    @Override
    public void onRefresh() {
        // Steps back one because position is one past the playing session, so playCurrentSession
        // replays that session.
        position = position - 1;
        playCurrentSession();
    }

    @Override
    public boolean hasMore() {
        return paused;
    }

    @Override
    public boolean isEmpty() {
        //empty when locked
        AudioItem session = currentSession();
        // A null list or an out-of-range selectedIndex counts as not empty.
        return session != null && session.isLock();
    }

    @Override
    public boolean isLoading() {
        // Returns true when the controls are hidden or fading away.
        return controlsVisible;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType type) {
        if (isPageFinished()) return;
        switch (type) {
            case IN_APP_BILLING_CHANGED:
                // Unlocks every session and replays. A locked session never advanced position, so
                // the same session now starts.
                if (AppSettings3.getInstance().isDisplayEnabled()) {
                    if (sessions != null) {
                        for (AudioItem medita : sessions) {
                            medita.setLock(false);
                        }
                    }
                    playCurrentSession();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetchGGEvent(Toggle event) {
        // Loads an ad only when the event is enabled and the helper exists.
        if (event.isEnabled() && mGGHelper != null) {
            LogUtils2.info(StringCrypto.decryptString(""));
            mGGHelper.loadAd(true);
        }
    }

    private AudioItem currentSession() {
        // Returns null for a null list or an out-of-range selectedIndex.
        if (sessions != null && selectedIndex >= 0 && selectedIndex < sessions.size()) {
            return sessions.get(selectedIndex);
        }
        return null;
    }
}
