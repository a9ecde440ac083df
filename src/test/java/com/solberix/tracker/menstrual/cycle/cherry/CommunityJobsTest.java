package com.solberix.tracker.menstrual.cycle.cherry;


import com.drarivel.gbmx_community.api.impl.UserApIImpl;
import com.drarivel.gbmx_community.entity.DetailUserInfo;
import com.drarivel.gbmx_community.net.http.RequestFailException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.download.ipc.Comment;
import app.download.ipc.CommentBean;
import app.download.ipc.CommentResponse;
import app.download.ipc.DataItem;
import app.download.ipc.FeedItem2;
import app.download.ipc.LikeNotification;
import app.download.ipc.LoginManager;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.Post;
import app.download.ipc.ServiceLocator;
import app.download.ipc.ShopLinkResponse;
import app.download.ipc.UserInfo;
import app.download.ipc.UserInfoLoader;
import app.download.ipc.UserSession;
import server.CommunityServer;
import zs.sf.id.fm.ResultCallback;

import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.await;
import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.done;
import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.login;
import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
    public void loginByCodeGivesSignedInUser() throws Exception {
        UserSession session = login(server, "5550101");

        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertTrue(session.getUserId() > 0);
        assertNotNull(session.getDetailUserInfo());
        assertEquals(session.getUserId(), session.getDetailUserInfo().getUserId());
        assertEquals("user0101", LoginManager.getInstance().getUser().getDetailUserInfo().getName());

        // the user server's own client reads the signed-in user's detail
        final AtomicReference<Object> detail = new AtomicReference<>();
        new UserApIImpl().getUserDetailInfo(session.getUserId(), false, new ResultCallback<DetailUserInfo>() {
            @Override
            public void onSuccess(DetailUserInfo value) {
                detail.set(value);
            }

            @Override
            public void onFailure(RequestFailException error) {
                detail.set(error);
            }
        });
        Object answer = await(detail);
        assertTrue("detail failed: " + answer, answer instanceof DetailUserInfo);
        assertEquals("user0101", ((DetailUserInfo) answer).getName());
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
        assertTrue(items.get(0).isPost());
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

    @Test
    public void commentSentShowsUnderItsPost() throws Exception {
        login(server, "5550103");
        long postId = publish("cramps today");

        AtomicReference<Object> sent = new AtomicReference<>();
        ServiceLocator.getInstance().getCameraCallbacks().configureCapture(false, false, -1L, postId, 0L,
                "a warm bottle helps", "", "", ServerFixture.<CommentResponse>into(sent));
        Object answer = await(sent);
        assertTrue("comment failed: " + answer, answer instanceof CommentResponse);

        AtomicReference<Object> listed = new AtomicReference<>();
        ServiceLocator.getInstance().getCommentService().loadComments(postId, 0, 1, 20,
                CommunityJobsTest.<Comment>pageInto(listed));
        @SuppressWarnings("unchecked")
        List<Comment> comments = (List<Comment>) await(listed);
        assertEquals(1, comments.size());
        assertEquals("a warm bottle helps", comments.get(0).getText());
        assertEquals(((CommentResponse) answer).commentId, comments.get(0).getCommentId());

        AtomicReference<Object> detail = new AtomicReference<>();
        ServiceLocator.getInstance().getPreviewModule().loadPost(postId, ServerFixture.<Post>into(detail));
        Post post = (Post) await(detail);
        assertEquals(1, post.getCommentCount());
        assertEquals("a warm bottle helps", post.getNewestComments().get(0).getText());
    }

    @Test
    public void likesAndFollowsAreKeptPerUser() throws Exception {
        long authorId = login(server, "5550104").getUserId();
        long postId = publish("my pill reminder works");
        login(server, "5550105");

        AtomicReference<Object> liked = new AtomicReference<>();
        ServiceLocator.getInstance().getPostModule().likePost(postId, done(liked));
        assertEquals(Boolean.TRUE, await(liked));
        AtomicReference<Object> followed = new AtomicReference<>();
        ServiceLocator.getInstance().getFollowModule().follow(authorId, done(followed));
        assertEquals(Boolean.TRUE, await(followed));

        AtomicReference<Object> detail = new AtomicReference<>();
        ServiceLocator.getInstance().getPreviewModule().loadPost(postId, ServerFixture.<Post>into(detail));
        Post post = (Post) await(detail);
        assertTrue(post.isLike());
        assertEquals(1, post.getLikeCount());
        assertTrue(post.isFollow());

        AtomicReference<Object> info = new AtomicReference<>();
        ServiceLocator.getInstance().getCameraModule().fetchUserInfo(authorId, true,
                ServerFixture.<UserInfo>into(info));
        UserInfo user = (UserInfo) await(info);
        assertEquals(1, user.getFollowerCount());
        assertEquals(1, user.getLikeCount());
    }

    @Test
    public void wrongCodeReachesCallerAsRequestFailException() throws Exception {
        AtomicReference<Object> sent = new AtomicReference<>();
        ServiceLocator.getInstance().getCameraModule().sendCode("5550106", done(sent));
        await(sent);
        Object answer = ServerFixture.loginWithCode("5550106", "not-the-code");
        assertTrue(answer instanceof RequestFailException);
        assertEquals(CommunityServer.ERR_BAD_CODE, ((RequestFailException) answer).getErrorCode());
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }

    @Test
    public void unreachableServerAndSignedOutCallsFail() throws Exception {
        AtomicReference<Object> notSignedIn = new AtomicReference<>();
        ServiceLocator.getInstance().getPostModule().likePost(1L, done(notSignedIn));
        Object answer = await(notSignedIn);
        assertTrue(answer instanceof RequestFailException);
        assertEquals(CommunityServer.ERR_NOT_LOGGED_IN, ((RequestFailException) answer).getErrorCode());

        server.stop();
        AtomicReference<Object> down = new AtomicReference<>();
        ServiceLocator.getInstance().getPreviewModule().fetchFeed(1, 20, 1, 0, CommunityJobsTest.<FeedItem2>pageInto(down));
        assertTrue(await(down) instanceof RequestFailException);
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
