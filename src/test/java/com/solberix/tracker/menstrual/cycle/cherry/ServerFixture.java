package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.activity.LoginActivity;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginUserInfoFragment;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.VerificationCodeView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.download.id.ipc.LoginCallback;
import app.download.ipc.AppHolder;
import app.download.ipc.AppNavigator;
import app.download.ipc.LoginManager;
import app.download.ipc.PublishRequest;
import app.download.ipc.PublishResult;
import app.download.ipc.RequestCallback2;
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
 * port and named to the app through its server setting, operator calls, waiting for answers, and the login and
 * publish jobs.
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

    /** An operator call: {@code json} posted to the server's {@code path} (an /admin route), which must accept it. */
    static void admin(CommunityServer server, String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            String answer = in.useDelimiter("\\A").next();
            assertTrue(answer, answer.contains("\"error_code\":0"));
        }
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

    /**
     * The login job: a code is sent to the phone (the call the login screen's phone step makes; that step's own
     * number check is a hidden pattern no number passes), and the code typed on the login screen's code step signs
     * in.
     */
    static UserSession login(CommunityServer server, String phone) throws Exception {
        AtomicReference<Object> sent = new AtomicReference<>();
        ServiceLocator.getInstance().getCameraModule().sendCode(phone, done(sent));
        assertEquals(Boolean.TRUE, await(sent));
        String code = server.lastCode(phone);
        assertNotNull(code);

        typeCode(openLogin(), phone, code);
        assertTrue("login failed", LoginManager.getInstance().isLoggedIn());
        return LoginManager.getInstance().getUser();
    }

    /** The login screen as AppNavigator.openLogin starts it. */
    static LoginActivity openLogin() {
        Application app = RuntimeEnvironment.getApplication();
        AppNavigator.openLogin(app, "");
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * The login screen moved on to its code step for {@code phone} (as the phone step does once the code is sent),
     * {@code code} typed into the code boxes, until the signed-in user step shows.
     */
    static void typeCode(final LoginActivity screen, String phone, String code) throws Exception {
        screen.onStepDone(LoginCallback.STEP_PHONE, phone);
        shadowOf(Looper.getMainLooper()).idle();
        final VerificationCodeView boxes = screen.findViewById(R.id.fu);
        assertNotNull("no code step", boxes);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(code);
            }
        }
        awaitTrue(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LoginUserInfoFragment));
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
