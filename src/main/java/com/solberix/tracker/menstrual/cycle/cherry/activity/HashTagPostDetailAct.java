package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.TopicsFrg;

import app.download.ipc.ClickTrackAspect;
import app.download.ipc.HashTagPostDetailClickClosure;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.StringCrypto;

/**
 * The posts of one topic (AppNavigator.openTopic...): the topic's id is handed in, the list is TopicsFrg's.
 * The title bar's back button goes through the click aspect (HashTagPostDetailClickClosure).
 */
public class HashTagPostDetailAct extends BaseActivity implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPart = null;

    static {
        Factory factory = new Factory("<Unknown>", HashTagPostDetailAct.class);
        clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.HashTagPostDetailAct", "android.view.View",
                "arg0", "", "void"), 0);
    }

    private TopicsFrg topicsFrg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        setBackClickListener(this);
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get(StringCrypto.decryptString(""));
        topicsFrg = TopicsFrg.newInstance();
        if (extra instanceof Long) {
            topicsFrg.setTopicId((Long) extra);
        } else if (extra instanceof String) {
            setPageTitle((String) extra);
        }
        getSupportFragmentManager().beginTransaction().replace(container.getId(), topicsFrg).commit();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new HashTagPostDetailClickClosure(new Object[]{this, view, joinPoint})
                .linkClosureAndJoinPoint(69648));
    }

    /** The click's body, run by the aspect: back. */
    public static void handleClick(HashTagPostDetailAct activity, View view, JoinPoint joinPoint) {
        activity.onBackPressed();
    }
}
