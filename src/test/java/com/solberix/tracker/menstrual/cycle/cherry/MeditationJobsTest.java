package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationCourseContentAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationMediaPlayAct;
import com.solberix.tracker.menstrual.cycle.cherry.db.entity.MeditationRecordEntity;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.MusicPlayControlFrg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.download.ipc.AppContext;
import app.download.ipc.AppHolder;
import app.download.ipc.AudioItem;
import app.download.ipc.DataItem;
import app.download.ipc.Episode;
import app.download.ipc.PlaybackReporter;
import app.download.ipc.AppDatabase;
import server.CommunityServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course's audio played on the meditation player screen, and its progress kept. */
@RunWith(RobolectricTestRunner.class)
public class MeditationJobsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.attach(app);
        // the app's config holder, as the Application sets it (LogUtils2 reads it)
        AppHolder.setConfig(new AppHolder.Config2(app));
        resetOrm();
    }

    /** Each test runs in a fresh app: the database made for an earlier test's app is dropped. */
    private static void resetOrm() {
        try {
            java.lang.reflect.Field f = AppDatabase.class.getDeclaredField("liteOrm");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** One second of silence as a 8 kHz mono 16-bit WAV file in the app's files dir. */
    private File writeWav() throws IOException {
        File file = new File(app.getFilesDir(), "session.wav");
        int samples = 8000;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(8000));
            out.writeInt(Integer.reverseBytes(16000));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            out.write(new byte[samples * 2]);
        }
        return file;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The player screen plays the session's audio; its own button pauses and resumes it; leaving keeps the place. */
    @Test
    public void mediaPlayScreenPlaysAndKeepsTheSessionRecord() throws IOException {
        String url = Uri.fromFile(writeWav()).toString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ArrayList<AudioItem> sessions = new Gson().fromJson(
                "[{\"id\":7,\"name\":\"Breathe\",\"audio_url\":\"" + url + "\",\"duration\":60}]",
                new TypeToken<ArrayList<AudioItem>>() {
                }.getType());
        Intent intent = new Intent(app, MeditationMediaPlayAct.class)
                .putExtra(MeditationMediaPlayAct.EXTRA_SESSIONS, sessions);

        ActivityController<MeditationMediaPlayAct> controller =
                Robolectric.buildActivity(MeditationMediaPlayAct.class, intent).setup();
        MeditationMediaPlayAct act = controller.get();
        idle(500);

        List<MusicPlayControlFrg> pages = new ArrayList<>();
        for (android.support.v4.app.Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicPlayControlFrg) {
                pages.add((MusicPlayControlFrg) f);
            }
        }
        assertEquals(1, pages.size());
        View page = pages.get(0).getView();
        // the audio is ready and playing: the page shows the pause control
        assertEquals(View.VISIBLE, page.findViewById(R.id.q5).getVisibility());
        assertFalse(act.hasMore());

        // the page's own button pauses, then plays again
        page.findViewById(R.id.a_r).performClick();
        idle(100);
        assertTrue(act.hasMore());
        assertEquals(View.VISIBLE, page.findViewById(R.id.qb).getVisibility());
        page.findViewById(R.id.a_r).performClick();
        idle(2000);
        assertFalse(act.hasMore());
        assertEquals(View.VISIBLE, page.findViewById(R.id.q5).getVisibility());

        controller.pause().stop().destroy();
        idle(100);
        List<MeditationRecordEntity> records = AppDatabase.getOrm(app).query(MeditationRecordEntity.class);
        assertEquals(1, records.size());
        assertEquals(7L, records.get(0).session_id);
        assertFalse(records.get(0).completed);
        assertTrue(records.get(0).play_position > 0);
    }

    /**
     * The first course screen opened for a course not yet subscribed shows the subscribe tip; the tip is shown
     * once only. The screen is handed the course as the course lists hand it (AppNavigator.openMeditationCourseContent
     * also puts the source under the same hidden extra name, which would take the course's place). It is not made
     * visible: its TracerRecyclerView reads the screen size through a hidden service name when attached to a window.
     */
    @Test
    public void courseScreenShowsTheSubscribeTipOnce() throws IOException {
        CommunityServer server = ServerFixture.start(app);
        long id = server.addCourse("Sleep better", "Evening breathing", 3);
        DataItem course = new Gson().fromJson("{\"id\":" + id + ",\"name\":\"Sleep better\",\"is_subscribed\":0}",
                DataItem.class);
        Intent intent = new Intent(app, MeditationCourseContentAct.class)
                .putExtra(MeditationCourseContentAct.courseExtraKey, course);

        MeditationCourseContentAct first = Robolectric.buildActivity(MeditationCourseContentAct.class, intent)
                .create().start().resume().get();
        idle(100);
        String tip = first.getString(R.string.course_subscribe_tip);
        assertTrue(AppLauncher.visibleTexts(first.getWindow().getDecorView()).contains(tip));

        MeditationCourseContentAct second = Robolectric.buildActivity(MeditationCourseContentAct.class, intent)
                .create().start().resume().get();
        idle(100);
        assertFalse(AppLauncher.visibleTexts(second.getWindow().getDecorView()).contains(tip));
        assertTrue(second.findViewById(R.id.aa2) instanceof android.view.ViewStub);
        server.stop();
    }

    /** A played session's playback event carries the buffering it had (the event's data is logged as it is tracked). */
    @Test
    public void playbackEventCarriesItsBuffering() {
        Episode episode = new Episode();
        episode.setMedia_id(7);
        episode.onBeginToPlay();
        episode.onPlayStarted();
        episode.setBufferingTimes(3);
        ShadowLog.clear();
        PlaybackReporter.COMPANION.reportPlayback(episode, "stop");
        String event = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppContext")) {
            if (item.msg.startsWith("event")) {
                event = item.msg;
            }
        }
        assertTrue(event, event.contains("=3"));
    }

    /** A locked session (not paid for) is not played: the page shows the locked picture and nothing is kept. */
    @Test
    public void lockedSessionIsNotPlayed() throws IOException {
        String url = Uri.fromFile(writeWav()).toString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ArrayList<AudioItem> sessions = new Gson().fromJson(
                "[{\"id\":8,\"name\":\"Sleep\",\"audio_url\":\"" + url + "\",\"is_lock\":true}]",
                new TypeToken<ArrayList<AudioItem>>() {
                }.getType());
        ActivityController<MeditationMediaPlayAct> controller = Robolectric.buildActivity(MeditationMediaPlayAct.class,
                new Intent(app, MeditationMediaPlayAct.class).putExtra(MeditationMediaPlayAct.EXTRA_SESSIONS, sessions)).setup();
        MeditationMediaPlayAct act = controller.get();
        idle(500);

        assertTrue(act.isEmpty());
        MusicPlayControlFrg page = (MusicPlayControlFrg) act.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.qm).getVisibility());
        assertTrue(act.hasMore());

        controller.pause().stop().destroy();
        idle(100);
        assertTrue(AppDatabase.getOrm(app).query(MeditationRecordEntity.class).isEmpty());
    }
}
