package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Application;
import android.os.Looper;

import com.drarivel.gbmx_community.net.http.RequestFailException;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.download.ipc.AppHolder;
import app.download.ipc.LoginManager;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests against the stand-in server (stubs/server) share: the server started on 127.0.0.1 with a free
 * port and named to the app through its server setting, waiting for answers, and the login and publish jobs.
 */
final class ServerFixture {

    private ServerFixture() {
    }

    static CommunityServer start(Application app) throws IOException {
        AppHolder.setConfig(new AppHolder.Config2(app));
        CommunityServer server = new CommunityServer();
        BaseApi.setServerUrl(app, server.start("127.0.0.1", 0));
        LoginManager.getInstance().logout(false);
        return server;
    }

    /** Runs the main looper until {@code done} holds (answers arrive there), at most 10 s. */
    static void awaitTrue(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("not reached in time", done.call());
    }

    static <T> T await(final AtomicReference<T> holder) throws Exception {
        awaitTrue(() -> holder.get() != null);
        return holder.get();
    }

    static <T> ResultCallback5<T> into(final AtomicReference<Object> holder) {
        return new ResultCallback5<T>() {
            @Override
            public void onSuccess(T data) {
                holder.set(data);
            }

            @Override
            public void onFailure(RequestFailException exception) {
                holder.set(exception);
            }
        };
    }

    static RequestCallback2 done(final AtomicReference<Object> holder) {
        return new RequestCallback2() {
            @Override
            public void onSuccess() {
                holder.set(Boolean.TRUE);
            }

            @Override
            public void onFailure(RequestFailException exception) {
                holder.set(exception);
            }
        };
    }

    /** The login job: a code is sent to the phone, and logging in with it gives a signed-in user. */
    static UserSession login(CommunityServer server, String phone) throws Exception {
        AtomicReference<Object> sent = new AtomicReference<>();
        ServiceLocator.getInstance().getCameraModule().sendCode(phone, done(sent));
        assertEquals(Boolean.TRUE, await(sent));
        String code = server.lastCode(phone);
        assertNotNull(code);

        Object answer = loginWithCode(phone, code);
        assertTrue("login failed: " + answer, answer instanceof UserSession);
        return (UserSession) answer;
    }

    /** Logs in with the given code: the signed-in user, or the error the login ended with. */
    static Object loginWithCode(String phone, String code) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        LoginManager.getInstance().loginWithPassword(phone, code, new ResultCallback4<UserSession>() {
            @Override
            public void onSuccess(UserSession value) {
                result.set(value);
            }

            @Override
            public void onError(Exception e) {
                result.set(e);
            }
        });
        return await(result);
    }

    static long publish(String text) throws Exception {
        AtomicReference<Object> published = new AtomicReference<>();
        PublishRequest request = new PublishRequest(text, null, PublishRequest.POST_IMAGE_TYPE_PNG);
        ServiceLocator.getInstance().getPreviewModule().publish(request, into(published));
        Object answer = await(published);
        assertTrue("publish failed: " + answer, answer instanceof PublishResult);
        return ((PublishResult) answer).getPostId();
    }
}
