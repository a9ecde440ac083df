/*
 * Shows confirmation dialogs for download tasks one at a time, taking each launching intent into a
 * FIFO queue. onResume queues the current intent and calls showNextDialog. That method looks the
 * task up by the intent's integer extra and builds a dialog whose texts and button meaning depend
 * on whether the task exceeded its size limit. The activity itself is the click listener: onClick
 * acts on the task recorded in downloadId, then calls resetAndShowNext, which clears the dialog
 * state so the next queued intent can be shown. The activity finishes once the queue is empty.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.Formatter;

import com.ss.android.socialbase.downloader.segment.DownloadInfo;

import java.util.LinkedList;
import java.util.Queue;

import app.download.ipc.AlertDialogWrapper;
import app.download.ipc.AppDownloadHelper;
import app.download.ipc.Cancelable;
import app.download.ipc.DialogBuilder;
import app.download.ipc.DownloadManager;
import app.download.ipc.InstallDelegate;
import app.download.ipc.ResourceUtils;
import app.download.ipc.StringCrypto;

/**
 * 依次为队列中的下载任务弹出确认对话框
 */
public class DownloadSizeLimitActivity extends Activity implements DialogInterface.OnClickListener {

    /**
     * Intents waiting for a dialog, polled in arrival order; onResume adds one for each resume
     * that finds an intent.
     */
    private Queue<Intent> pendingIntents = new LinkedList<>();

    /**
     * Non-null while a dialog is showing; showNextDialog opens no other dialog until
     * resetAndShowNext clears it.
     */
    private Cancelable sizeLimitDialog;

    private Intent currentIntent;

    /**
     * Id of the task the open dialog refers to; 0 means none, and onClick then skips deletion.
     */
    private int downloadId;

    /**
     * Taken per task from isSizeLimitExceeded; it decides both which texts are shown and which
     * button acts in onClick.
     */
    private boolean isSizeLimitMode;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets the following onResume pick it up, since getIntent would
        // otherwise keep returning the launching one.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (intent != null) {
            pendingIntents.add(intent);
            // Clearing the intent keeps a later resume without a new intent from queueing the same
            // task twice.
            setIntent(null);
            showNextDialog();
        }

        if (sizeLimitDialog != null && !sizeLimitDialog.isCancelled()) {
            sizeLimitDialog.cancel();
        }
    }

    private void showNextDialog() {
        // Only one dialog at a time; queued intents wait until the current dialog is answered.
        if (sizeLimitDialog != null) {
            return;
        }
        if (pendingIntents.isEmpty()) {
            finish();
            return;
        }
        currentIntent = pendingIntents.poll();
        // The extra defaults to 0 when absent, and a task the manager does not know returns null
        // and is skipped.
        int downloadId = currentIntent.getIntExtra(StringCrypto.decryptString(""), 0);
        final DownloadInfo downloadInfo = DownloadManager.getInstance(getApplicationContext()).getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            resetAndShowNext();
            return;
        }
        this.downloadId = downloadInfo.getId();
        this.isSizeLimitMode = downloadInfo.isSizeLimitExceeded();
        // The total bytes become a human-readable size, passed with the app name as the two format
        // arguments of the message string.
        String sizeStr = Formatter.formatFileSize(this, downloadInfo.getTotalBytes());
        String appName = getString(ResourceUtils.findResourceId(this, StringCrypto.decryptString("")));

        InstallDelegate installDelegate = AppDownloadHelper.getInstance().getInstallDelegate();
        // Dialogs are built only when an install delegate is registered; its own builder is
        // preferred, with AlertDialogWrapper as the fallback.
        if (installDelegate != null) {
            DialogBuilder builder = installDelegate.getHelper(this);
            if (builder == null) {
                builder = new AlertDialogWrapper(this);
            }
            if (builder != null) {
                if (this.isSizeLimitMode) {
                    int titleId = ResourceUtils.findResourceId(this,
                        StringCrypto.decryptString(""));
                    int messageStringId = ResourceUtils.findResourceId(this,
                        StringCrypto.decryptString(""));
                    int positiveTextId = ResourceUtils.findResourceId(this,
                        StringCrypto.decryptString(""));
                    int negativeTextId = ResourceUtils.findResourceId(this,
                        StringCrypto.decryptString(""));
                    builder.setMessageRes(titleId)
                        .setMessage(getString(messageStringId, sizeStr, appName))
                        .setPositiveButton(positiveTextId, this)
                        .setNegativeButton(negativeTextId, this);
                } else {
                    int titleId = ResourceUtils.findResourceId(this,
                        StringCrypto.decryptString(""));
                    int messageStringId = ResourceUtils.findResourceId(this,
                        StringCrypto.decryptString(""));
                    int positiveTextId = ResourceUtils.findResourceId(this,
                        StringCrypto.decryptString(""));
                    int negativeTextId = ResourceUtils.findResourceId(this,
                        StringCrypto.decryptString(""));
                    builder.setMessageRes(titleId)
                        .setMessage(getString(messageStringId, sizeStr, appName))
                        .setPositiveButton(positiveTextId, this)
                        .setNegativeButton(negativeTextId, this);
                }
                // Cancelling the dialog finishes the activity at once, so intents still queued are
                // not shown.
                sizeLimitDialog = builder.setCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                }).create();
            }
        }
    }

    /**
     * Clearing the handle reopens the guard in showNextDialog, and resetting mode and id stops a
     * later click from acting on the previous task.
     */
    private void resetAndShowNext() {
        sizeLimitDialog = null;
        isSizeLimitMode = false;
        downloadId = 0;
        showNextDialog();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // In size-limit mode only the negative button acts, deleting the task; otherwise only the
        // positive button acts, restarting it. Any other button just moves on to the next intent.
        if (isSizeLimitMode) {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                if (downloadId != 0) {
                    DownloadManager.getInstance(getApplicationContext()).deleteTask(downloadId);
                }
            }
        } else {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                DownloadManager.getInstance(getApplicationContext()).restartTask(downloadId);
            }
        }
        resetAndShowNext();
    }
}
