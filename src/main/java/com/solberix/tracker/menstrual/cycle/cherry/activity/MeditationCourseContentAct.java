/*
 * Shows one course's audio list. The course id comes from a serialized extra or, failing that,
 * from a URI query parameter, and the full course is then fetched in the background and handed to
 * the list adapter. The list, the play-all button and the subscribe control open the player or
 * subscribe the course, opening login first when the user is logged out. An EventBus subscription,
 * held from onCreate to onDestroy, subscribes after a pending login and reapplies the lock state
 * when billing changes. A playback singleton runs for the same span.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import vip.frendy.common.view.TracerRecyclerView;

import app.download.ipc.ActionButton;
import app.download.ipc.AppNavigator;
import app.download.ipc.AppPrefs;
import app.download.ipc.AppSettings3;
import app.download.ipc.AudioItem;
import app.download.ipc.AudioListAdapter;
import app.download.ipc.BoolEventReporter;
import app.download.ipc.CalendarCache;
import app.download.ipc.CourseEvent;
import app.download.ipc.CourseSessionDao;
import app.download.ipc.DataItem;
import app.download.ipc.DismissDialog;
import app.download.ipc.EightSingleton;
import app.download.ipc.EventReporter4;
import app.download.ipc.EventType;
import app.download.ipc.ItemB;
import app.download.ipc.Keep;
import app.download.ipc.LoginManager;
import app.download.ipc.MeditationCourseClickListenerA;
import app.download.ipc.MeditationCourseClickListenerB;
import app.download.ipc.MeditationCourseClickListenerC;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.PromoTracker;
import app.download.ipc.RequestCallback2;
import app.download.ipc.ResultCallback5;
import app.download.ipc.ServiceLocator;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;
import app.download.ipc.ToastAnimator;
import app.download.ipc.ViewUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

@Keep("MeditationCourseContentAct")
public class MeditationCourseContentAct extends BaseActivity implements AudioListAdapter.OnAudioClickListener {

    /**
     * Intent extra key under which a caller passes the course item; onCreate reads it before
     * trying the URI.
     */
    public static final String courseExtraKey = StringCrypto.decryptString("");
    /**
     * Query parameter name read when the activity is opened from a URI without the course extra.
     */
    public static final String courseIdParamKey = StringCrypto.decryptString("");

    private AudioListAdapter adapter;

    /**
     * Stays 0 when neither the extra nor the URI supplies an id, and loadCourse then skips the
     * fetch.
     */
    private long courseId;

    /**
     * Null until fetchCourse succeeds, so every click handler checks it before reading the audio
     * list.
     */
    private ItemB course;

    private View topBar;
    private ImageView coverImage;

    private View subscribeTipView;

    /**
     * Set when subscribe is tapped while logged out, so that a later LOGIN_STATE_CHANGED event can
     * run subscribeCourse.
     */
    private boolean waitingForLogin = false;

    @Override
    protected BaseActivity.TitleBarType getTitleBarType() {
        return TitleBarType.NORMAL_BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TracerRecyclerView recyclerView = findViewById(R.id.yd);

        ImageView navImage = findViewById(R.id.nt);

        ActionButton actionButton = findViewById(R.id.e5);

        topBar = findViewById(R.id.t2);
        coverImage = findViewById(R.id.nm);


        // The extra takes priority, and the URI is consulted only when no item was passed.
        DataItem item2 = (DataItem) getIntent().getSerializableExtra(courseExtraKey);
        if (item2 != null) {
            courseId = item2.getId();
        } else {
            final Uri data = getIntent().getData();
            if (data != null) {
                if (data.getQueryParameter(courseIdParamKey) != null) {
                    // A missing parameter leaves courseId at 0, and a non-numeric one makes
                    // Long.parseLong throw NumberFormatException.
                    courseId = Long.parseLong(data.getQueryParameter(courseIdParamKey));
                }
            }
        }

        // The tip needs the coach flag, an extra item and an unsubscribed course. Clearing the
        // flag below means it is shown at most once.
        if (AppPrefs.isCoachFlag() && item2 != null && item2.getIsSubscribed() == 0) {
            subscribeTipView = ((ViewStub) findViewById(R.id.aa2)).inflate();
            // Hides the tip after 3500 ms, even if the user never subscribes.
            subscribeTipView.postDelayed(() -> {
                subscribeTipView.setVisibility(View.GONE);
            }, 3500);
            AppPrefs.setCoachFlag(false);
            String dc = StringCrypto.decryptString("");
            PromoTracker.reportEvent(dc);
        }else {
            // Set explicitly so that the subscribe success path hides the tip only when it was
            // inflated.
            subscribeTipView = null;
        }

        topBar.setOnClickListener(new MeditationCourseClickListenerA(this));

        navImage.setOnClickListener(new MeditationCourseClickListenerB(this));

        actionButton.setOnClickListener(new MeditationCourseClickListenerC(this));

        adapter = new AudioListAdapter(getGlide(), this);
        // Only an extra-launched page has an item to pass here. A URI launch gets its course data
        // only from loadCourse.
        if(item2 != null)
            adapter.addCover(item2);
        // Items are locked while display is disabled. The same expression is reapplied on
        // IN_APP_BILLING_CHANGED.
        adapter.setLocked(!AppSettings3.getInstance().isDisplayEnabled());

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        loadCourse();

        List<String> sessionIds = getSessionIds();
        if (sessionIds != null && sessionIds.size() > 0) {
            // The first session id, when one exists, labels the view count for this course.
            EventReporter4.sendCountWithLabel(courseId, sessionIds.get(0));
        }

        StatusBarConfig.with(this).setColor(R.color.gx).apply();

        int statusBarHeight = ViewUtils.getSystemDimenPx(getResources());

        // Shift the overlaid top views below the status bar.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) navImage.getLayoutParams();
        // Adding to the existing margin keeps the layout's own offset: a 16px margin with a 24px
        // status bar becomes 40px.
        marginLayoutParams.topMargin += statusBarHeight;
        navImage.setLayoutParams(marginLayoutParams);

        marginLayoutParams = (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
        marginLayoutParams.topMargin += statusBarHeight;
        topBar.setLayoutParams(marginLayoutParams);

        // Registered after the views are wired, because events touch adapter and course state. It
        // is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        initPlayback();

    }

    /**
     * When logged in, subscribes only once the course has loaded and is still unsubscribed.
     * Otherwise it flags the wait and opens login.
     */
    public final void onSubscribeClick(View view) {
        if (LoginManager.getInstance().isLoggedIn()) {
            if (course != null && course.getIsSubscribed() == 0) {
                subscribeCourse();
            }
        } else {
            waitingForLogin = true;

            String decryptString = StringCrypto.decryptString("");
            AppNavigator.openLogin(getActivity(), decryptString);
        }
    }

    public final void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Does nothing until the course has loaded with at least one audio item.
     */
    public final void onPlayAllClick(View v) {
        if (course == null || course.getAudioList() == null || course.getAudioList().size() == 0)
            return;

        int index = 0;
        // Playback starts at the first item. The cast requires getAudioList to return an
        // ArrayList.
        AppNavigator.openMeditationMediaPlay(getActivity(), courseId, (ArrayList<AudioItem>) course.getAudioList(), index, getPageSource());

        List<String> sessionIds = getSessionIds();
        if (sessionIds != null && sessionIds.size() > 0) {
            EventReporter4.sendLabeledCount(StringCrypto.decryptString(""), courseId, sessionIds.get(0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requeries sessions on each resume, so sessions recorded while the player was open reach
        // the adapter on return.
        refreshAudioList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // Pairs with the start in initPlayback.
        EightSingleton.INSTANCE.stop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aw;
    }

    /**
     * The API takes a list, so the single courseId is wrapped.
     */
    private void subscribeCourse() {
        List<Long> ids = new ArrayList<>();
        ids.add(courseId);
        ServiceLocator.getInstance().getCourseApi().subscribeCourses(ids, new RequestCallback2() {
            @Override
            public void onSuccess() {
                // Returns if the activity was destroyed while the request was pending, so no views
                // are touched after destruction.
                if (isActivityDestroyed())
                    return;

                // Check if need to show subscribe dialog.
                if (AppPrefs.isOnboardFlag()) {
                    showSubscribeDialog();
                    // The dialog is shown on the first successful subscription only, because the
                    // flag is cleared right after.
                    AppPrefs.setOnboardFlag(false);
                }

                // Subscribe success tip.
                ToastAnimator.showToastRes(MeditationCourseContentAct.this, R.string.aw, false);

                // Reset cover image.
                coverImage.setImageResource(R.drawable.p9);

                // Notify other pages.
                EventBus.getDefault().post(new CourseEvent(courseId, CourseEvent.TYPE_SUBSCRIBED));

                // Force update calendar cache.
                CalendarCache.getInstance().clearAll();

                if (subscribeTipView != null) {
                    subscribeTipView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(RequestFailException e) {
                if (!isActivityDestroyed()) {
                    ToastAnimator.showToastRes(MeditationCourseContentAct.this, R.string.at, false);
                }
            }
        });

        // Reported as soon as the request is issued, whatever its result.
        Map<String, String> map = new HashMap<>();
        map.put(StringCrypto.decryptString(""), String.valueOf(courseId));
        PromoTracker.reportEventWithMap(StringCrypto.decryptString(""), map);
    }

    private void showSubscribeDialog() {
        DismissDialog dialog = new DismissDialog(this);
        dialog.show();
    }

    private void loadCourse() {
        // An id of 0 means none was supplied, so no fetch is made.
        if (courseId == 0)
            return;

        ServiceLocator.getInstance().getCourseApi().fetchCourse(courseId, new ResultCallback5<ItemB>() {
            @Override
            public void onSuccess(ItemB result) {
                if (isActivityDestroyed())
                    return;

                if (adapter == null) {
                    return;
                }

                course = result;
                adapter.setAlbum(course);
                // Refreshed after setAlbum so the played-session data is applied to the newly set
                // course.
                refreshAudioList();

                updateCoverImage(course);
            }

            @Override
            public void onFailure(RequestFailException e) {
                // Errors are reported even after destruction. Only the toast needs a live
                // activity.
                ErrorReporter2.report(e);
                if (!isActivityDestroyed()) {
                    ViewUtils.showNetworkToast(getBaseContext());
                }
            }
        });
    }

    private void refreshAudioList() {
        if (adapter != null)
            adapter.markPlayed(CourseSessionDao.queryCourseSessions(getBaseContext(), courseId));
    }

    /**
     * Chooses the cover by subscription flag. A successful subscribe sets the same subscribed
     * drawable directly.
     */
    private void updateCoverImage(DataItem course) {
        if (course.getIsSubscribed() == 0) {
            coverImage.setImageResource(R.drawable.p7);
        } else {
            coverImage.setImageResource(R.drawable.p9);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType eventType) {
        switch (eventType) {
            case LOGIN_STATE_CHANGED:
                // Subscribes only when a login finished while this page was waiting. A logout, or
                // a login not started here, does nothing.
                if (LoginManager.getInstance().isLoggedIn() && waitingForLogin) {
                    subscribeCourse();
                }
                break;
            case IN_APP_BILLING_CHANGED:
                if (adapter != null)
                    adapter.setLocked(!AppSettings3.getInstance().isDisplayEnabled());
                break;
        }
    }

    @Override
    public void onAudioClick(AudioItem item, int position) {
        if (course == null || item == null || course.getAudioList() == null)
            return;

        // Check if still in list.
        int index = 0;
        // Linear search by id. When the item is absent, index ends equal to the list size: with 3
        // items and no match it reaches 3 and the method returns. The position argument is not
        // used.
        for (AudioItem audioItem : course.getAudioList()) {
            if (audioItem.getId() == item.getId()) {
                break;
            }
            index++;
        }
        if (index >= course.getAudioList().size()) {
            return;
        }

        AppNavigator.openMeditationMediaPlay(this, courseId, (ArrayList<AudioItem>) course.getAudioList(), index, getPageSource());

        List<String> sessionIds = getSessionIds();
        if (sessionIds != null && sessionIds.size() > 0) {
            String eventId = StringCrypto.decryptString("");
            EventReporter4.sendLabeledCount(eventId, courseId, sessionIds.get(0));
        }

        // Locked items get an additional event after the player is opened.
        if (item.isLock()) {
            String eventId = StringCrypto.decryptString("");
            String label = StringCrypto.decryptString("");
            BoolEventReporter.reportEventWithParam(eventId, label);
        }
    }

    private void initPlayback() {
        EightSingleton.INSTANCE.start();
    }

}
