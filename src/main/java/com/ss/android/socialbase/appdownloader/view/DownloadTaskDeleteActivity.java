/*
 * Asks the user to confirm an action on one download task from a fully transparent activity, so
 * only the dialog is visible. onResume takes the current intent and calls showDeleteConfirmation.
 * That method looks the task up by its integer extra, formats a message with the task name and
 * builds the dialog. Every dialog outcome finishes the activity, and when no dialog could be built
 * onResume finishes it directly. Confirming notifies the registered download listener and the
 * task's event listener, then pauses the task.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.ss.android.socialbase.downloader.segment.c;

import app.download.ipc.AlertDialogWrapper;
import app.download.ipc.AppDownloadHelper;
import app.download.ipc.Cancelable;
import app.download.ipc.DialogBuilder;
import app.download.ipc.DownloadManager;
import app.download.ipc.DownloadManager2;
import app.download.ipc.DownloadStatusListener2;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.InstallDelegate;
import app.download.ipc.ResourceUtils;
import app.download.ipc.StringCrypto;
import app.download.ipc.TaskEventListener;

public class DownloadTaskDeleteActivity extends Activity {


    /**
     * Non-null once a dialog was built; showDeleteConfirmation builds at most one per activity
     * instance.
     */
    private Cancelable deleteDialog;
    private Intent taskIntent;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets the next onResume use the newest task id.
        setIntent(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        makeWindowTransparent();

    }

    private void makeWindowTransparent() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Alpha 0 makes the activity window invisible while the dialog drawn above it stays
        // visible.
        params.alpha = 0f;
        window.setAttributes(params);
    }


    @Override
    protected void onResume() {
        super.onResume();
        this.taskIntent = getIntent();
        showDeleteConfirmation();
        if (deleteDialog != null && !deleteDialog.isCancelled()) {
            deleteDialog.cancel();
        } else if (deleteDialog == null) {
            finish();
        }
    }

    private void showDeleteConfirmation() {
        // Skipping when a dialog already exists keeps repeated resumes from stacking dialogs.
        if (deleteDialog != null || taskIntent == null) {
            return;
        }
        try {
            // A missing extra gives 0; a task unknown to the manager returns null and leaves the
            // dialog unbuilt.
            int taskId = taskIntent.getIntExtra(StringCrypto.decryptString(""), 0);
            final c taskInfo = DownloadManager.getInstance(getApplicationContext()).getDownloadInfo(taskId);

            if (taskInfo == null) {
                return;
            }
            String taskName = taskInfo.getTaskName();
            // A task without a name cannot fill the message, so only a warning is logged and no
            // dialog appears.
            if (TextUtils.isEmpty(taskName)) {
                Log.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return;
            }
            String messageStr = this.getString(ResourceUtils.findResourceId(this, StringCrypto.decryptString("")));
            // The resource string is used as a format pattern, with the task name as its only
            // argument.
            messageStr = String.format(messageStr, taskName);
            // 如果业务方自定义对话框，会使用自定义的
            DialogBuilder builder = null;

            InstallDelegate installDelegate = AppDownloadHelper.getInstance().getInstallDelegate();
            if (installDelegate != null) {
                builder = installDelegate.getHelper(this);
            }
            // Because of this fallback, a builder always exists past this point, whether custom or
            // default.
            if (builder == null) {
                builder = new AlertDialogWrapper(this);
            }


            if (builder != null) {
                int titleId = ResourceUtils.findResourceId(this, StringCrypto.decryptString(""));
                int positiveTextId = ResourceUtils.findResourceId(this, StringCrypto.decryptString(""));
                int negativeTextId = ResourceUtils.findResourceId(this, StringCrypto.decryptString(""));
                builder.setMessageRes(titleId)
                        .setMessage(messageStr)
                        .setPositiveButton(positiveTextId, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The listener receives the task info first, then the task's own
                                // event listener is called, then the task is paused.
                                final DownloadStatusListener2 listener = AppDownloadHelper.getInstance().getDownloadListener();
                                if (listener != null) {
                                    listener.onStatus(taskInfo);
                                }
                                TaskEventListener configListener = DownloadManager.getInstance(DownloadManager2.getAppContext()).getTaskConfig(taskId);
                                if (configListener != null) {
                                    // Event code 10 is passed with two empty strings to the
                                    // listener configured for this task id.
                                    configListener.onEvent(10, taskInfo, "", "");
                                }
                                // Pausing is skipped when no app context has been set, but the
                                // activity still finishes.
                                if (DownloadManager2.getAppContext() != null) {
                                    DownloadManager.getInstance(DownloadManager2.getAppContext()).pauseTask(taskId);
                                }
                                DownloadTaskDeleteActivity.this.finish();
                            }
                        })
                        .setNegativeButton(negativeTextId, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DownloadTaskDeleteActivity.this.finish();
                            }
                        }).setCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                DownloadTaskDeleteActivity.this.finish();
                            }
                        });
                deleteDialog = builder.create();
            }
        } catch (Exception e) {
            // Any failure while building is reported and leaves deleteDialog null, so onResume
            // finishes the activity.
            ErrorReporter2.reportError(e);
        }
    }
}
