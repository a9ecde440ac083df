package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarivel.gbmx_community.api.bean.DisclaimerBean;
import com.drarivel.gbmx_community.api.bean.VideoInfo;
import com.drarivel.gbmx_community.ui.base.view.TitleView;
import com.drarivel.gbmx_community.ui.photo.EditPhotoFrg;
import com.solberix.tracker.menstrual.cycle.cherry.photo.PhotoPickerActivity;
import com.solberix.tracker.menstrual.cycle.cherry.photo.SelectLibPictureFragment;
import com.solberix.tracker.menstrual.cycle.cherry.activity.CategoryDetailAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.CommunityDetailAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.SecondaryCommentActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentListAct;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityNewFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.community.CategoryDetailFrg;
import com.drarivel.gbmx_community.net.http.RequestFailException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.download.ipc.AppNavigator;
import app.download.ipc.AppPrefs;
import app.download.ipc.BaseViewHolder;
import app.download.ipc.CommentResponse;
import app.download.ipc.EventBus;
import app.download.ipc.EventType;
import app.download.ipc.FeedItem2;
import app.download.ipc.ImageHolder;
import app.download.ipc.ItemListAdapter;
import app.download.ipc.LoginManager;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.Post;
import app.download.ipc.PostFeedAdapter;
import app.download.ipc.ServiceLocator;
import app.download.ipc.TopicDetailHolder;
import server.CommunityServer;

import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.awaitTrue;
import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.login;
import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The community screens of part q6 (feeds, category screen, comment list, photo picker) against the stand-in server
 * on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {

    private CommunityServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerFixture.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The newest-posts feed, refreshed when the login screen announces a login, lists a post just published. */
    @Test
    public void newFeedListsPublishedPostAfterLogin() throws Exception {
        // not made visible: the feed's TracerRecyclerView reads the screen size through a hidden service name when
        // attached to a window
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        CommunityNewFrg feed = CommunityNewFrg.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();

        login(server, "5550201");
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

    /**
     * The category screen, as the likes inbox's empty view opens it (AppNavigator.openCommunity), lists the
     * server's posts once the reader signs in (opened signed out: signed in, its first load asks NetworkUtils4,
     * which looks up a hidden service name; not made visible: see above); a row opens the post's page; a row's
     * menu reports the post, which the server then blocks for the reader.
     */
    @Test
    public void categoryScreenListsPostsAndReportsOne() throws Exception {
        login(server, "5550204");
        final long postId = publish("cramps on day one");
        LoginManager.getInstance().logout(false);

        Activity inbox = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openCommunity(inbox, "");
        CategoryDetailAct screen = Robolectric.buildActivity(CategoryDetailAct.class,
                shadowOf(inbox).getNextStartedActivity()).create().start().resume().get();
        CategoryDetailFrg category = (CategoryDetailFrg) screen.getSupportFragmentManager().findFragmentById(R.id.l8);

        login(server, "5550205");
        RecyclerView list = category.getView().findViewById(R.id.sv);
        final PostFeedAdapter adapter = (PostFeedAdapter) list.getAdapter();
        awaitTrue(() -> !adapter.isLoading());
        Post first = (Post) adapter.getItems3().get(0);
        assertEquals(postId, first.getPostId());
        assertEquals("cramps on day one", first.getText());

        // not in a window: the list is laid out on its own
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        assertEquals(CommunityDetailAct.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(0).findViewById(R.id.ko).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.tx).performClick();
        final String reported = screen.getString(R.string.tk);
        awaitTrue(() -> ShadowToast.getLatestToast() != null && reported.equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.a8f)).getText().toString()));

        final AtomicReference<Object> posts = new AtomicReference<>();
        ServiceLocator.getInstance().getPreviewModule().fetchPosts(null, 1, 10, 0, true, 0, 0, 0,
                new PageLoadCallback<Post>() {
                    @Override
                    public void onFailure(RequestFailException e) {
                        posts.set(e);
                    }

                    @Override
                    public void onSuccess(List<Post> result, int total, int pages) {
                        posts.set(result);
                    }
                });
        assertTrue(((List<Post>) ServerFixture.await(posts)).stream().noneMatch(p -> p.getPostId() == postId));
    }

    /**
     * The category screen, recreated (a rotation; not made visible: see above), keeps one list: the restored one,
     * which it hides on pause.
     */
    @Test
    public void categoryScreenRecreatedKeepsOneList() {
        LoginManager.getInstance().logout(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailAct.class);
        Bundle state = new Bundle();
        Robolectric.buildActivity(CategoryDetailAct.class, intent).create().start().resume().pause()
                .saveInstanceState(state).stop().destroy();
        ActivityController<CategoryDetailAct> controller = Robolectric.buildActivity(CategoryDetailAct.class, intent)
                .create(state).start().restoreInstanceState(state).resume();
        ViewGroup container = controller.get().findViewById(R.id.l8);
        assertEquals(1, container.getChildCount());
        controller.pause();
        assertFalse(controller.get().getSupportFragmentManager().findFragmentById(R.id.l8).getUserVisibleHint());
    }

    /**
     * A post's comment list (WhiteCommentListAct, as a comment push opens it with the post's id; the push's
     * other extras share the hidden extra name and hide the id, see the README) lists the post's comments under
     * the list's tip row; a comment row (through CommentListAdapter2's row click) opens its replies, and its action
     * button opens the comment screen for a reply (the permissions it asks for are granted: their names are hidden).
     */
    @Test
    public void commentListShowsCommentsAndOpensReplies() throws Exception {
        login(server, "5550206");
        final long postId = publish("heavy flow today");
        AtomicReference<Object> sent = new AtomicReference<>();
        ServiceLocator.getInstance().getCameraCallbacks().configureCapture(false, false, -1L, postId, 0L,
                "drink warm water", "", "", ServerFixture.<CommentResponse>into(sent));
        ServerFixture.await(sent);

        WhiteCommentListAct screen = Robolectric.buildActivity(WhiteCommentListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), WhiteCommentListAct.class).putExtra("", postId))
                .setup().get();
        final RecyclerView list = findList(screen.getWindow().getDecorView());
        awaitTrue(() -> list.getAdapter().getItemCount() == 2);
        // the rows fill the list's height: the comment row comes below the tip row
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("drink warm water", ((TextView) row.findViewById(R.id.a4m)).getText().toString());
        row.performClick();
        assertEquals(SecondaryCommentActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        row.findViewById(R.id.fz).performClick();
        assertEquals(WhiteCommentAct.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A comment list reordered (the order button) before a comment's picture has arrived: the row that showed that
     * comment now shows a comment without picture, and the picture arriving late gives it no picture click (the
     * picture's own row, scrolled to, gets its click).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void commentRowReboundBeforeItsPictureArrivesOpensNoPicture() throws Exception {
        login(server, "5550207");
        final long postId = publish("cramps at night");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        for (String[] comment : new String[][]{{"my heat pad", server.addImage(png.toByteArray())}, {"ginger tea", ""}}) {
            AtomicReference<Object> sent = new AtomicReference<>();
            ServiceLocator.getInstance().getCameraCallbacks().configureCapture(false, false, -1L, postId, 0L,
                    comment[0], comment[1], "", ServerFixture.<CommentResponse>into(sent));
            ServerFixture.await(sent);
        }

        WhiteCommentListAct screen = Robolectric.buildActivity(WhiteCommentListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), WhiteCommentListAct.class).putExtra("", postId))
                .setup().get();
        final RecyclerView list = findList(screen.getWindow().getDecorView());
        awaitTrue(() -> list.getAdapter().getItemCount() == 3);
        View row = layOut(list, 1);
        assertEquals("my heat pad", ((TextView) row.findViewById(R.id.a4m)).getText().toString());
        // the header's order button, newest first: the same row shows the other comment
        ((ViewGroup) ((ViewGroup) list.getParent()).getChildAt(0)).getChildAt(1).performClick();
        assertSame(row, layOut(list, 1));
        assertEquals("ginger tea", ((TextView) row.findViewById(R.id.a4m)).getText().toString());

        final View picture = layOut(list, 2).findViewById(R.id.q8);
        awaitTrue(() -> picture.hasOnClickListeners());
        assertFalse("the row of a comment without picture opens a picture",
                layOut(list, 1).findViewById(R.id.q8).hasOnClickListeners());
    }

    /** The list scrolled to {@code position} and laid out on its own; that row. */
    private static View layOut(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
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
     * The post screen, as it opens, starts the photo picker (AppNavigator.openPhotoPickerForResult), which lists
     * the device's pictures; tapping the one shown large opens the watermark editor with it, and "done" ends the
     * picker with the saved picture, which the post screen then shows. The storage and camera permissions the post
     * screen asks for are granted (their names are hidden, so the name asked for is the empty one). The picker is
     * built without the navigator's extras: the count and source it puts go under the hidden name the picker reads
     * its watermark data from.
     */
    @Test
    public void photoPickerReturnsChosenPictureSaved() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "period-note.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        MediaProvider.picturePath = picture.getAbsolutePath();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        login(server, "5550202");

        com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteMultiPostAct post = Robolectric.buildActivity(
                com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteMultiPostAct.class, new Intent()).setup().get();
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        final PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoPickerActivity.class)).setup().get();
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
        assertEquals(PhotoPickerActivity.RESULT_PHOTO, shadowOf(picker).getResultCode());
        shadowOf(post).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView pictures = post.findViewById(R.id.zs);
        assertEquals(2, pictures.getAdapter().getItemCount());
    }

    /** The editor, opened on a picture, is recreated (e.g. the screen turns) without crashing for want of it. */
    @Test
    public void photoEditorRecreatedWithoutCrash() {
        ActivityController<PhotoPickerActivity> controller = Robolectric.buildActivity(PhotoPickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoPickerActivity.class)).setup();
        controller.get().onPhotoSelected(new ImageHolder(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), 0), true);
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        assertNotNull(find(controller.get().getSupportFragmentManager().getFragments(), EditPhotoFrg.class));
    }

    /**
     * Leaving a comment being written asks first; "keep writing" stays, "leave" closes the editor (both
     * buttons through the click aspect).
     */
    @Test
    public void leavingUnsentCommentAsksFirst() {
        com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct editor = Robolectric.buildActivity(
                com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct.class, new Intent()).setup().get();
        ((android.widget.EditText) editor.findViewById(R.id.i6)).setText("cramps since this morning");

        editor.onBackPressed();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(editor.isFinishing());
    }

    /**
     * The picture the photo picker hands back to the post screen is uploaded, and the title bar's publish
     * button (through the click aspect) sends the post with it: the screen closes and the post is in the feed.
     */
    @Test
    public void postScreenPublishesTextWithPicture() throws Exception {
        login(server, "5550203");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "day-two.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        final com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteMultiPostAct editor = Robolectric.buildActivity(
                com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteMultiPostAct.class, new Intent()).setup().get();
        ((android.widget.EditText) editor.findViewById(R.id.y5)).setText("day two, heavy flow");
        // the photo picker's answer, as PhotoPickerActivity gives it for request 102
        Intent picked = new Intent();
        picked.putStringArrayListExtra(app.download.ipc.StringCrypto.decryptString(""),
                new java.util.ArrayList<>(java.util.Collections.singletonList(picture.getAbsolutePath())));
        shadowOf(editor).callOnActivityResult(102,
                com.solberix.tracker.menstrual.cycle.cherry.photo.PhotoPickerActivity.RESULT_PHOTO, picked);

        assertTrue(editor.findViewById(R.id.base_title_right).performClick());
        awaitTrue(() -> editor.isFinishing());
        assertEquals(200, shadowOf(editor).getResultCode());

        final java.util.concurrent.atomic.AtomicReference<Object> feed = new java.util.concurrent.atomic.AtomicReference<>();
        app.download.ipc.ServiceLocator.getInstance().getPreviewModule().fetchFeed(1, 20, 1, 0,
                new app.download.ipc.PageLoadCallback<app.download.ipc.FeedItem2>() {
                    @Override
                    public void onFailure(com.drarivel.gbmx_community.net.http.RequestFailException e) {
                        feed.set(e);
                    }

                    @Override
                    public void onSuccess(List<app.download.ipc.FeedItem2> list, int pages, int total) {
                        feed.set(list);
                    }
                });
        Post post = ((List<app.download.ipc.FeedItem2>) ServerFixture.await(feed)).get(0).post;
        assertEquals("day two, heavy flow", post.getText());
        assertNotNull(post.getPictureUrl());
    }

    /** A feed row's holder bound to a post without risk, then to a risky one, shows the risk notice again. */
    @Test
    public void rowReboundToARiskyPostShowsTheRiskNotice() {
        DisclaimerBean notice = new DisclaimerBean();
        notice.title = "Note";
        notice.detail = "ask a doctor";
        AppPrefs.setConfig(notice);
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.jq, null);
        TopicDetailHolder<Post> holder = new TopicDetailHolder<>(Glide.with(RuntimeEnvironment.getApplication()), row, null, "");
        Post post = new Post();
        holder.bindData(post);
        post.isRisk = true;
        holder.bindData(post);
        assertEquals(View.VISIBLE, row.findViewById(R.id.a51).getVisibility());
    }

    /** A video card of a selection list (ItemListAdapter) shows its author's name. */
    @Test
    public void videoCardOfASelectionListShowsItsAuthor() {
        ItemListAdapter<FeedItem2> adapter = new ItemListAdapter<>(Glide.with(RuntimeEnvironment.getApplication()),
                ItemListAdapter.VIEW_TYPE_CARD, null);
        adapter.setBannerEnabled(false);
        FeedItem2 item = new FeedItem2();
        item.video = new VideoInfo();
        item.video.user_name = "Mia";
        adapter.setItems(java.util.Collections.singletonList(item));
        BaseViewHolder<FeedItem2> card = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()),
                adapter.getItemViewType(0));
        adapter.onBindViewHolder(card, 0);
        assertEquals("Mia", ((TextView) card.itemView.findViewById(R.id.vg)).getText().toString());
    }

    /** A user page's post row (MixedCommentAdapter wraps each post) is attached and detached after its bind. */
    @Test
    public void userPagePostRowAttachesAndDetaches() {
        app.download.ipc.MixedCommentAdapter adapter = new app.download.ipc.MixedCommentAdapter(null,
                Glide.with(RuntimeEnvironment.getApplication()), null, false);
        adapter.setPostList(java.util.Collections.singletonList(new Post()));
        BaseViewHolder row = (BaseViewHolder) adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        row.onAttach();
        row.onDetach();
    }

    /** A comment list (ContentListAdapter) binds a row for a missing comment as an empty row. */
    @Test
    public void commentRowBindsAMissingCommentEmpty() {
        app.download.ipc.ContentListAdapter adapter = new app.download.ipc.ContentListAdapter(
                Glide.with(RuntimeEnvironment.getApplication()));
        adapter.setItems(java.util.Collections.singletonList(null));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.a4f)).getText().toString());
    }

    /** A post's comment row (CommentListAdapter) reports an avatar tap when the avatar is tapped, not on bind. */
    @Test
    public void commentRowReportsAvatarTapOnlyWhenTapped() {
        List<String> calls = new java.util.ArrayList<>();
        app.download.ipc.CommentListAdapter adapter = new app.download.ipc.CommentListAdapter(
                Glide.with(RuntimeEnvironment.getApplication()), "");
        adapter.setActionListener((app.download.ipc.CommentListAdapter.CommentActionListener) java.lang.reflect.Proxy
                .newProxyInstance(getClass().getClassLoader(),
                        new Class[]{app.download.ipc.CommentListAdapter.CommentActionListener.class},
                        (proxy, method, args) -> {
                            calls.add(method.getName());
                            return null;
                        }));
        Post post = new Post();
        post.setCommentList(java.util.Collections.singletonList(new app.download.ipc.Comment()));
        adapter.setPost(post);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()),
                adapter.getItemViewType(2));
        adapter.onBindViewHolder(row, 2);
        assertTrue(calls.isEmpty());
        row.itemView.findViewById(R.id.a9e).performClick();
        assertEquals(java.util.Collections.singletonList("onAvatarClick"), calls);
    }

    /** A topic list's discussion row rebound from a post with people joined to one with none shows no count. */
    @Test
    public void discussionRowReboundToAPostWithoutJoinedShowsNoCount() {
        app.download.ipc.TopicPostListAdapter adapter = new app.download.ipc.TopicPostListAdapter(
                Glide.with(RuntimeEnvironment.getApplication()), null, false);
        BaseViewHolder<Post> row = adapter.createHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 3);
        TextView joined = row.itemView.findViewById(R.id.a63);
        Post joinedPost = new Post();
        joinedPost.joinedNum = 12;
        row.bindData(joinedPost);
        assertFalse(joined.getText().toString().isEmpty());
        row.bindData(new Post());
        assertEquals("", joined.getText().toString());
    }

    /** A follower row shows when the follow was made, and a row rebound to a follower without that time shows none. */
    @Test
    public void followerRowShowsWhenTheFollowWasMade() {
        app.download.ipc.GenericListAdapter<app.download.ipc.ItemD> adapter = new app.download.ipc.GenericListAdapter<>(
                Glide.with(RuntimeEnvironment.getApplication()), app.download.ipc.GenericListAdapter.TYPE_TEXT, null, null);
        app.download.ipc.ItemD follower = new app.download.ipc.ItemD();
        follower.createTime = System.currentTimeMillis() / 1000 - 3 * 60;
        adapter.setItems(java.util.Collections.singletonList(follower));
        BaseViewHolder<app.download.ipc.ItemD> row = adapter.createHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), app.download.ipc.GenericListAdapter.TYPE_TEXT);
        adapter.bindHolder(row, 0);
        TextView time = row.itemView.findViewById(android.support.v4.R.id.time);
        assertEquals(app.download.ipc.DateFormatter.formatRelativeTime(RuntimeEnvironment.getApplication(),
                follower.createTime), time.getText().toString());
        assertFalse(time.getText().toString().isEmpty());
        adapter.setItems(java.util.Collections.singletonList(new app.download.ipc.ItemD()));
        adapter.bindHolder(row, 0);
        assertEquals("", time.getText().toString());
    }
}
