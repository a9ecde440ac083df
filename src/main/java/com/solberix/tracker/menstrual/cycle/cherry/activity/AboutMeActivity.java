package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AboutMeFirstClickTask;
import app.download.ipc.AboutMeSecondClickTask;
import app.download.ipc.AboutMeThirdClickTask;
import app.download.ipc.AppBuildInfo;
import app.download.ipc.AppNavigator;
import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * About the app: its version, and the ways to its privacy policy, feedback and updates.
 */
public class AboutMeActivity extends BaseActivity {

    private static final String SOURCE = "about";

    @Override
    protected int getLayoutId() {
        return R.layout.p7_act_about_me;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.p7_about_version)).setText(
                getString(R.string.p7_about_version, AppBuildInfo.versionName));
        findViewById(R.id.p7_about_privacy).setOnClickListener(new FirstClickListener(this));
        findViewById(R.id.p7_about_feedback).setOnClickListener(new SecondClickListener(this));
        findViewById(R.id.p7_about_updates).setOnClickListener(new ThirdClickListener(this));
    }

    private static JoinPoint.StaticPart clickPart(Class<?> type, int lambda) {
        Factory factory = new Factory("AboutMeActivity.java", type);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.activity.AboutMeActivity$$Lambda$" + lambda,
                        "android.view.View", "arg0", "", "void"), 0);
    }

    /** The privacy item. */
    public static final class FirstClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart PART = clickPart(FirstClickListener.class, 0);
        private final AboutMeActivity activity;

        FirstClickListener(AboutMeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(PART, this, this, view);
            Object[] state = {this, view, joinPoint};
            ClickTrackAspect.aspectOf().onClick(new AboutMeFirstClickTask(state).linkClosureAndJoinPoint(69648));
        }

        public static void invokeClick(FirstClickListener listener, View view, JoinPoint joinPoint) {
            AppNavigator.openAboutPrivacy(listener.activity);
        }
    }

    /** The feedback item. */
    public static final class SecondClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart PART = clickPart(SecondClickListener.class, 1);
        private final AboutMeActivity activity;

        SecondClickListener(AboutMeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(PART, this, this, view);
            Object[] state = {this, view, joinPoint};
            ClickTrackAspect.aspectOf().onClick(new AboutMeSecondClickTask(state).linkClosureAndJoinPoint(69648));
        }

        public static void invokeClick(SecondClickListener listener, View view, JoinPoint joinPoint) {
            AppNavigator.openFeedback(listener.activity, SOURCE);
        }
    }

    /** The updates item. */
    public static final class ThirdClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart PART = clickPart(ThirdClickListener.class, 2);
        private final AboutMeActivity activity;

        ThirdClickListener(AboutMeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(PART, this, this, view);
            Object[] state = {this, view, joinPoint};
            ClickTrackAspect.aspectOf().onClick(new AboutMeThirdClickTask(state).linkClosureAndJoinPoint(69648));
        }

        public static void invokeClick(ThirdClickListener listener, View view, JoinPoint joinPoint) {
            AppNavigator.openCheckUpdates(listener.activity, SOURCE);
        }
    }
}
