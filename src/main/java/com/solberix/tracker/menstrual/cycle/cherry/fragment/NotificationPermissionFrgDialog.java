package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationPermissionDialogAct;

import app.download.ipc.AppPrefs;
import app.download.ipc.NotificationHelper;
import app.download.ipc.NotificationPermissionLambdaOneClickListener;
import app.download.ipc.NotificationPermissionLambdaTwoClickListener;

/**
 * Asks to turn notifications on, for the reminder that needed them (the type handed in the
 * arguments: after a recorded period, after a saved daily record, or another). "Turn on" opens the system's notification settings;
 * either answer closes the host screen.
 */
public class NotificationPermissionFrgDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.p7_dialog_notification_permission, container, false);
        int type = getArguments() == null ? 0
                : getArguments().getInt(NotificationPermissionDialogAct.EXTRA_DIALOG_TYPE, 0);
        ((TextView) view.findViewById(R.id.p7_permission_text)).setText(messageFor(type));
        view.findViewById(R.id.p7_permission_enable).setOnClickListener(new NotificationPermissionLambdaOneClickListener(this));
        view.findViewById(R.id.p7_permission_later).setOnClickListener(new NotificationPermissionLambdaTwoClickListener(this));
        return view;
    }

    /** "Turn on": the system's notification settings. */
    public final void onPermissionLambdaOneClick(View view) {
        NotificationHelper.openNotificationSettings(getContext());
        dismiss();
    }

    /** "Later": remembers when it was put off. */
    public final void onPermissionLambdaTwoClick(View view) {
        AppPrefs.setLastSeenTime(System.currentTimeMillis());
        AppPrefs.incrementFailCount();
        dismiss();
    }

    /** Close: no answer. */
    public final void onPermissionLambdaThreeClick(View view) {
        dismiss();
    }

    /** 10 follows a recorded period, 11 a saved daily record; other prompts get the general text. */
    private static int messageFor(int type) {
        if (type == NotificationHelper.NOTIFY_TYPE_10) {
            return R.string.p7_permission_period;
        }
        if (type == NotificationHelper.NOTIFY_TYPE_11) {
            return R.string.p7_permission_record;
        }
        return R.string.p7_permission_general;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
