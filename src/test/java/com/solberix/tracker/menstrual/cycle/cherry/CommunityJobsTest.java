package com.solberix.tracker.menstrual.cycle.cherry;


import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.activity.EditNameAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.LoginActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.TopicsSelectedActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.TopicsFrg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.download.ipc.CommentBean;
import app.download.ipc.CommentResponse;
import app.download.ipc.ContentApi;
import app.download.ipc.DataItem;
import app.download.ipc.FeedItem2;
import app.download.ipc.GroupListAdapter;
import app.download.ipc.LikeNotification;
import app.download.ipc.LoginManager;
import app.download.ipc.MediaListResponse;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.Post;
import app.download.ipc.ServiceLocator;
import app.download.ipc.ShopLinkResponse;
import app.download.ipc.UserInfoLoader;
import app.download.ipc.UserSession;
import server.CommunityServer;

import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.await;
import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.awaitTrue;
import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.done;
import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.login;
import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The community, account and course jobs against the stand-in server (stubs/server), started on 127.0.0.1
 * with a free port and named to the app through its server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private CommunityServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerFixture.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <V> PageLoadCallback<V> pageInto(final AtomicReference<Object> holder) {
        return new PageLoadCallback<V>() {
            @Override
            public void onFailure(RequestFailException e) {
                holder.set(e);
            }

            @Override
            public void onSuccess(List<V> list, int pages, int total) {
                holder.set(list);
            }
        };
    }

    @Test
    public void publishedPostShowsInFeedAndUserStats() throws Exception {
        UserSession me = login(server, "5550102");
        long postId = publish("first day of my cycle");

        AtomicReference<Object> feed = new AtomicReference<>();
        ServiceLocator.getInstance().getPreviewModule().fetchFeed(1, 20, 1, 0, CommunityJobsTest.<FeedItem2>pageInto(feed));
        @SuppressWarnings("unchecked")
        List<FeedItem2> items = (List<FeedItem2>) await(feed);
        assertEquals(1, items.size());
        // an entry's kind (feeds_type) is a hidden value, which the server stand-in does not send (see the README)
        assertEquals(postId, items.get(0).post.getPostId());
        assertEquals("first day of my cycle", items.get(0).post.getText());
        assertEquals(me.getUserId(), items.get(0).post.getUserId());

        final AtomicReference<Integer> postCount = new AtomicReference<>();
        new UserInfoLoader().loadUserStats(me.getUserId(), new UserInfoLoader.UserStatsListener() {
            public void onAnswerCount(int count) { }
            public void onFollowingCount(int count) { }
            public void onFollowerCount(int count) { }
            public void onPostCount(int count) {
                postCount.set(count);
            }
            public void onLikeCount(int count) { }
            public void onKolState(int kolState) { }
        });
        assertEquals(Integer.valueOf(1), await(postCount));
    }

    /**
     * The comment screen, handed the post as AppNavigator.openWhiteComment builds its draft (the draft key it
     * adds goes under the same hidden extra name and would take the draft's place), sends nothing while empty and
     * says so. (A sent comment is not followed here: the screen's success step runs a nested Looper.loop() on the
     * main thread, which this host's test thread cannot leave.)
     */
    @Test
    public void commentScreenSendsNothingWhileEmpty() throws Exception {
        login(server, "5550103");
        long postId = publish("cramps today");
        WhiteCommentAct.CommentDraft draft = new WhiteCommentAct.CommentDraft();
        draft.setPostId(postId);
        draft.setTargetUserId(-1L);
        draft.setCommentId(0L);
        Application app = RuntimeEnvironment.getApplication();
        WhiteCommentAct editor = Robolectric.buildActivity(WhiteCommentAct.class,
                new Intent(app, WhiteCommentAct.class).putExtra(WhiteCommentAct.EXTRA_COMMENT_DRAFT, draft)).setup().get();
        ((EditText) editor.findViewById(R.id.i6)).setText("   ");

        editor.findViewById(R.id.base_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.getString(R.string.aq), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        AtomicReference<Object> listed = new AtomicReference<>();
        ServiceLocator.getInstance().getPreviewModule().loadPost(postId, ServerFixture.<Post>into(listed));
        assertEquals(0, ((Post) await(listed)).getCommentCount());
    }

    /**
     * In the topics list a like, signed out, opens the login screen and sends nothing; signed in, it is sent, the
     * row shows it, and the list loaded again keeps it for that user only.
     */
    @Test
    public void topicsListLikeIsSentAndKeptPerUser() throws Exception {
        publishAs("5550104", "my pill reminder works");
        LoginManager.getInstance().logout(false);
        final TopicsFrg topics = showTopics();
        awaitTrue(() -> topics.getPosts().size() == 1);

        likeButton(topics).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, topics.getPosts().get(0).getLikeCount());

        login(server, "5550105");
        likeButton(topics).performClick();
        awaitTrue(() -> topics.getPosts().get(0).isLike());
        assertEquals("1", likeButton(topics).getText().toString());
        assertTrue(likeButton(topics).isSelected());

        reload(topics);
        assertTrue(topics.getPosts().get(0).isLike());
        assertEquals(1, topics.getPosts().get(0).getLikeCount());
        login(server, "5550104");
        reload(topics);
        assertFalse(topics.getPosts().get(0).isLike());
        assertEquals(1, topics.getPosts().get(0).getLikeCount());
    }

    /** With the server out of reach, the topics list says it could not load. */
    @Test
    public void topicsListSaysSoWhenTheServerIsOutOfReach() throws Exception {
        server.stop();
        final TopicsFrg topics = showTopics();
        final String failed = RuntimeEnvironment.getApplication().getString(R.string.p8_load_failed);
        awaitTrue(() -> AppLauncher.visibleTexts(topics.getView()).contains(failed));
        assertTrue(topics.getPosts().isEmpty());
    }

    private static TopicsFrg showTopics() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TopicsFrg topics = TopicsFrg.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, topics).commitNow();
        return topics;
    }

    /** The like count of the list's first row, as the list's adapter makes the row. */
    private static TextView likeButton(TopicsFrg topics) {
        ListView list = AppLauncher.find(topics.getView(), ListView.class);
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        return (TextView) row.getChildAt(2);
    }

    private static void reload(final TopicsFrg topics) throws Exception {
        final Post before = topics.getPosts().get(0);
        topics.reload();
        awaitTrue(() -> !topics.getPosts().isEmpty() && topics.getPosts().get(0) != before);
    }

    /**
     * Signed out, the Me tab's profile bar opens the login screen at its phone step, whose terms text links the
     * privacy policy and the terms. A number the step's check refuses is not sent (here every number: the check's
     * pattern is hidden). The four-digit code the server sent, typed on the code step, signs in; the user step shows
     * the user. Signed in, the bar opens my profile, whose name row edits the name: saved, the Me tab shows it.
     */
    @Test
    public void meTabProfileBarOpensLoginAndTheSentCodeSignsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeOldStyleFrg me = MeOldStyleFrg.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        me.getView().findViewById(R.id.a_n).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();

        TextView terms = screen.findViewById(R.id.a8x);
        assertEquals(2, ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class).length);
        ((EditText) screen.findViewById(R.id.iq)).setText("5550106");
        screen.findViewById(R.id.e7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.lastCode("5550106"));
        assertNull(screen.findViewById(R.id.fu));

        AtomicReference<Object> sent = new AtomicReference<>();
        ServiceLocator.getInstance().getCameraModule().sendCode("5550106", done(sent));
        assertEquals(Boolean.TRUE, await(sent));
        ServerFixture.typeCode(screen, "5550106", server.lastCode("5550106"));
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertEquals("user0106", LoginManager.getInstance().getUser().getDetailUserInfo().getName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<String> shown = AppLauncher.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("user0106"));

        me.getView().findViewById(R.id.a_n).performClick();
        Intent profileIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(MyProfileAct.class.getName(), profileIntent.getComponent().getClassName());
        MyProfileAct profile = Robolectric.buildActivity(MyProfileAct.class, profileIntent).setup().get();
        profile.findViewById(R.id.ie).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(EditNameAct.class.getName(), edit.getComponent().getClassName());
        final EditNameAct editor = Robolectric.buildActivity(EditNameAct.class, edit).setup().get();
        EditText name = AppLauncher.find(editor.getWindow().getDecorView(), EditText.class);
        assertEquals("user0106", name.getText().toString());
        name.setText("Mia");
        editor.findViewById(R.id.base_title_right).performClick();
        awaitTrue(editor::isFinishing);
        assertEquals("Mia", ((TextView) me.getView().findViewById(R.id.a6a)).getText().toString());
    }

    @Test
    public void inboxListsLikesAndCommentsOthersGave() throws Exception {
        long postId = publishAs("5550109", "first period after the pill");
        login(server, "5550110");
        AtomicReference<Object> liked = new AtomicReference<>();
        ServiceLocator.getInstance().getPostModule().likePost(postId, done(liked));
        await(liked);
        AtomicReference<Object> sent = new AtomicReference<>();
        ServiceLocator.getInstance().getCameraCallbacks().configureCapture(false, false, -1L, postId, 0L,
                "welcome back", "", "", ServerFixture.<CommentResponse>into(sent));
        await(sent);

        login(server, "5550109");
        AtomicReference<Object> likes = new AtomicReference<>();
        ServiceLocator.getInstance().getNotificationService().loadReceivedLikes(1, 10,
                CommunityJobsTest.<LikeNotification>pageInto(likes));
        @SuppressWarnings("unchecked")
        List<LikeNotification> likeList = (List<LikeNotification>) await(likes);
        assertEquals(1, likeList.size());
        assertEquals("user0110", likeList.get(0).name);
        assertEquals(postId, likeList.get(0).postId);

        AtomicReference<Object> comments = new AtomicReference<>();
        ServiceLocator.getInstance().getNotificationApi().getCommentList(1, 10,
                CommunityJobsTest.<CommentBean>pageInto(comments));
        @SuppressWarnings("unchecked")
        List<CommentBean> commentList = (List<CommentBean>) await(comments);
        assertEquals(1, commentList.size());
        assertEquals("welcome back", commentList.get(0).getText());
    }

    /** The topics screen, loaded again after one of two joined topics was left, sees no change of its own. */
    @Test
    public void topicsScreenReloadedAfterLeavingATopicHasNoChanges() throws Exception {
        ServerFixture.admin(server, "/admin/topic/add", "{\"name\":\"Cramps\"}");
        ServerFixture.admin(server, "/admin/topic/add", "{\"name\":\"Sleep\"}");
        login(server, "5550112");
        AtomicReference<Object> listed = new AtomicReference<>();
        ServiceLocator.getInstance().getContentService().fetchInterests(0, ContentApi.INTERESTS, null, null, 0,
                ServerFixture.<MediaListResponse>into(listed));
        List<com.drarivel.gbmx_community.api.bean.TopicsInterestBean> all = ((MediaListResponse) await(listed)).interests;
        AtomicReference<Object> joined = new AtomicReference<>();
        ServiceLocator.getInstance().getContentService().updateInterests(
                java.util.Arrays.asList(all.get(0).id, all.get(1).id), done(joined));
        assertEquals(Boolean.TRUE, await(joined));

        TopicsSelectedActivity screen = Robolectric.buildActivity(TopicsSelectedActivity.class).setup().get();
        final GroupListAdapter adapter = TopicsSelectedActivity.getAdapter(screen);
        awaitTrue(() -> adapter.getSelectedIds().size() == 2);
        AtomicReference<Object> left = new AtomicReference<>();
        ServiceLocator.getInstance().getContentService().updateInterests(
                java.util.Collections.singletonList(all.get(0).id), done(left));
        assertEquals(Boolean.TRUE, await(left));
        TopicsSelectedActivity.reloadInterests(screen);
        awaitTrue(() -> adapter.getSelectedIds().size() == 1);
        assertFalse(adapter.hasChanges());
    }

    private long publishAs(String phone, String text) throws Exception {
        login(server, phone);
        return publish(text);
    }

    @Test
    public void subscribedCourseShowsInMyCourses() throws Exception {
        long courseId = server.addCourse("Sleep better", "Evening breathing", 3);
        login(server, "5550111");

        AtomicReference<Object> all = new AtomicReference<>();
        ServiceLocator.getInstance().getCourseApi().fetchCourses(3, 20, CommunityJobsTest.<DataItem>pageInto(all));
        @SuppressWarnings("unchecked")
        List<DataItem> courses = (List<DataItem>) await(all);
        assertEquals(1, courses.size());
        assertEquals(0, courses.get(0).getIsSubscribed());

        List<Long> ids = new java.util.ArrayList<>();
        ids.add(courseId);
        AtomicReference<Object> subscribed = new AtomicReference<>();
        ServiceLocator.getInstance().getCourseApi().subscribeCourses(ids, done(subscribed));
        assertEquals(Boolean.TRUE, await(subscribed));

        AtomicReference<Object> mine = new AtomicReference<>();
        ServiceLocator.getInstance().getCourseApi().fetchCourses(-1L, 20, CommunityJobsTest.<DataItem>pageInto(mine));
        @SuppressWarnings("unchecked")
        List<DataItem> myCourses = (List<DataItem>) await(mine);
        assertEquals(1, myCourses.size());
        assertEquals("Sleep better", myCourses.get(0).getName());
        assertEquals(1, myCourses.get(0).getIsSubscribed());
    }

    @Test
    public void shopLinkComesFromTheServerOrFails() throws Exception {
        AtomicReference<Object> none = new AtomicReference<>();
        ServiceLocator.getInstance().getShopService().loadShopLink(ServerFixture.<ShopLinkResponse>into(none));
        assertTrue(await(none) instanceof RequestFailException);

        server.setConfig("shop_link", "https://shop.example/cycle");
        AtomicReference<Object> link = new AtomicReference<>();
        ServiceLocator.getInstance().getShopService().loadShopLink(ServerFixture.<ShopLinkResponse>into(link));
        assertEquals("https://shop.example/cycle", ((ShopLinkResponse) await(link)).shopLink);
    }
}
