package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.drarivel.gbmx_community.ui.base.view.TitleView;
import com.drarivel.gbmx_community.ui.photo.EditPhotoFrg;
import com.drarivel.gbmx_community.ui.photo.PhotoPickerAct;
import com.solberix.tracker.menstrual.cycle.cherry.photo.SelectLibPictureFragment;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityNewFrg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.download.ipc.AppHolder;
import app.download.ipc.EventBus;
import app.download.ipc.EventType;
import app.download.ipc.LoginManager;
import app.download.ipc.Post;
import app.download.ipc.PostFeedAdapter;
import app.download.ipc.PublishRequest;
import app.download.ipc.PublishResult;
import app.download.ipc.RequestCallback2;
import app.download.ipc.ResultCallback4;
import app.download.ipc.ResultCallback5;
import app.download.ipc.ServiceLocator;
import app.download.ipc.UserSession;
import server.CommunityServer;
import zs.sf.id.fm.BaseApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The community screens of part q6 (feeds, photo picker) against the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {

    private CommunityServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.setConfig(new AppHolder.Config2(app));
        server = new CommunityServer();
        BaseApi.setServerUrl(app, server.start("127.0.0.1", 0));
        LoginManager.getInstance().logout(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until {@code done} holds (answers arrive there), at most 10 s. */
    private static void awaitTrue(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("not reached in time", done.call());
    }

    private static <T> T await(final AtomicReference<T> holder) throws Exception {
        awaitTrue(() -> holder.get() != null);
        return holder.get();
    }

    private void login(String phone) throws Exception {
        final AtomicReference<Object> sent = new AtomicReference<>();
        ServiceLocator.getInstance().getCameraModule().sendCode(phone, new RequestCallback2() {
            @Override
            public void onSuccess() {
                sent.set(Boolean.TRUE);
            }

            @Override
            public void onFailure(RequestFailException e) {
                sent.set(e);
            }
        });
        assertEquals(Boolean.TRUE, await(sent));
        final AtomicReference<Object> result = new AtomicReference<>();
        LoginManager.getInstance().loginWithPassword(phone, server.lastCode(phone), new ResultCallback4<UserSession>() {
            @Override
            public void onSuccess(UserSession value) {
                result.set(value);
            }

            @Override
            public void onError(Exception e) {
                result.set(e);
            }
        });
        assertTrue(await(result) instanceof UserSession);
    }

    private long publish(String text) throws Exception {
        final AtomicReference<Object> published = new AtomicReference<>();
        ServiceLocator.getInstance().getPreviewModule().publish(
                new PublishRequest(text, null, PublishRequest.POST_IMAGE_TYPE_PNG), new ResultCallback5<PublishResult>() {
                    @Override
                    public void onSuccess(PublishResult data) {
                        published.set(data);
                    }

                    @Override
                    public void onFailure(RequestFailException e) {
                        published.set(e);
                    }
                });
        Object answer = await(published);
        assertTrue("publish failed: " + answer, answer instanceof PublishResult);
        return ((PublishResult) answer).getPostId();
    }

    /** J7: the newest-posts feed, refreshed when the login screen announces a login, lists a post just published. */
    @Test
    public void newFeedListsPublishedPostAfterLogin() throws Exception {
        // not made visible: the feed's TracerRecyclerView reads the screen size through a hidden service name when
        // attached to a window
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        CommunityNewFrg feed = CommunityNewFrg.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();

        login("5550201");
        final long postId = publish("spotting before my period");
        EventBus.getInstance().post(EventType.LOGIN_STATE_CHANGED);

        RecyclerView list = feed.getView().findViewById(R.id.sv);
        final PostFeedAdapter adapter = (PostFeedAdapter) list.getAdapter();
        assertNotNull(adapter);
        awaitTrue(() -> !adapter.isLoading());
        List items = adapter.getItems3();
        Post first = (Post) items.get(0);
        assertEquals(postId, first.getPostId());
        assertEquals("spotting before my period", first.getText());
    }

    /** The device's pictures as MediaStore lists them (one picture here). */
    public static class MediaProvider extends ContentProvider {
        static String picturePath;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picturePath});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * J8: the photo picker lists the device's pictures; tapping the one shown large opens the watermark
     * editor with it, and "done" ends the picker with the saved picture's path.
     */
    @Test
    public void photoPickerReturnsChosenPictureSaved() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "period-note.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        MediaProvider.picturePath = picture.getAbsolutePath();
        Robolectric.setupContentProvider(MediaProvider.class, "media");

        final PhotoPickerAct picker = Robolectric.buildActivity(PhotoPickerAct.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SelectLibPictureFragment gallery = find(picker.getSupportFragmentManager().getFragments(), SelectLibPictureFragment.class);
        assertNotNull(gallery);
        assertEquals(picture.getAbsolutePath(), gallery.getPhotos().get(0).getPath());

        ViewGroup page = (ViewGroup) gallery.getView();
        page.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final EditPhotoFrg editor = find(picker.getSupportFragmentManager().getFragments(), EditPhotoFrg.class);
        assertNotNull("the editor did not open", editor);

        TitleView title = editor.getView().findViewById(R.id.titleView);
        title.getRightButton().performClick();
        awaitTrue(() -> picker.isFinishing());
        assertEquals(PhotoPickerAct.RESULT_PHOTO, shadowOf(picker).getResultCode());
        Bundle extras = shadowOf(picker).getResultIntent().getExtras();
        String saved = null;
        for (String key : extras.keySet()) {
            saved = extras.getString(key);
        }
        assertNotNull(saved);
        assertTrue(new File(saved).length() > 0);
        assertFalse(saved.equals(picture.getAbsolutePath()));
    }
}
