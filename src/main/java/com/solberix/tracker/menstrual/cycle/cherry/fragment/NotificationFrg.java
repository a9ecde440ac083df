package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivel.base.fragment.BaseFragment;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AppNavigator;
import app.download.ipc.LoginManager;
import app.download.ipc.NotificationLambdaZeroClickListener;

/**
 * The inbox (NotificationActivity): the likes, comments and new followers the signed-in user received,
 * each opening its own list; signed out, a tap opens the login screen.
 */
public class NotificationFrg extends BaseFragment {

    public static final int ENTRY_LIKES = 0;
    public static final int ENTRY_COMMENTS = 1;
    public static final int ENTRY_FOLLOWERS = 2;

    public static NotificationFrg newInstance() {
        return new NotificationFrg();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int[] titles = {R.string.p8_inbox_likes, R.string.p8_comments, R.string.p8_followers};
        for (int entry = 0; entry < titles.length; entry++) {
            TextView row = new TextView(inflater.getContext());
            row.setText(titles[entry]);
            row.setTag(entry);
            row.setOnClickListener(new NotificationLambdaZeroClickListener(this));
            root.addView(row);
        }
        return root;
    }

    /** An inbox entry was tapped (its tag says which). */
    public void onNotificationLambdaZeroClick(View view) {
        if (getContext() == null || !(view.getTag() instanceof Integer)) {
            return;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            AppNavigator.openLogin(getContext(), "");
            return;
        }
        switch ((Integer) view.getTag()) {
            case ENTRY_LIKES:
                AppNavigator.openReceivedLikeNotifications(getContext());
                break;
            case ENTRY_COMMENTS:
                AppNavigator.openCommentNotifications(getContext());
                break;
            default:
                AppNavigator.openMsgFollowers(getContext());
                break;
        }
    }
}
