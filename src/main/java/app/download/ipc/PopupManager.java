/*
 * Keeps a persisted queue of finished downloads and shows an install prompt dialog for one of
 * them. addPending stores a DownloadRecord keyed by its fileSize and saves the pending map through
 * EventStore. tryShowPending scans that map, picks the first record whose file cannot be opened
 * and whose tag is valid, empties the queue and shows the dialog. pendingKey holds the shown
 * record's file name until clearPending resets it, and addHistory persists a separate history map.
 */
package app.download.ipc;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.UiThread;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class PopupManager {
    private static final String TAG = "";
    private static PopupManager instance;
    /**
     * Once set, tryShowPending returns false for the rest of this instance's life, since no code
     * here sets it back.
     */
    private boolean dialogShown = false;
    private Map<Long, DownloadRecord> history;
    private Map<Long, DownloadRecord> pending;
    private String pendingKey;
    /**
     * Kept in memory only: it holds fileSize keys queued during this session and is not restored
     * from the store.
     */
    private Set<Long> shownIds = new HashSet<>();
    private EventStore store = new EventStore();
    
    public interface DialogCallback {
        void onConfirm();
    }
    
    private PopupManager() {
        pending = store.loadEvents(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        history = store.loadEvents(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }
    
    /**
     * Lazy creation has no locking, so getInstance depends on being called from the UI thread.
     */
    @UiThread
    public static PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }
    
    public boolean tryShowPending(Context context, boolean autoInstall, DialogCallback dialogCallback) {
        // The size is taken so the list iterator starts past the last element.
        int i=pending.size();
        if (dialogShown || pending.isEmpty()) {
            return false;
        }
        // Walk from the most recently added record backwards
        ListIterator listIterator=new LinkedList(pending.values()).listIterator(i);
        while (listIterator.hasPrevious()) {
            DownloadRecord downloadRecord = (DownloadRecord) listIterator.previous();
            // Records whose file can already be opened, or whose tag is not valid, are passed
            // over; the first remaining record is the one shown.
            if (downloadRecord != null && AppOpener.canOpen(context, downloadRecord.fileName) || !AppOpener.isValidTag(downloadRecord.tag)) {
                continue;
            }
            // The whole pending queue is dropped, not just the shown record, and the emptied map
            // is then persisted.
            pending.clear();
            showDialog(context, downloadRecord, dialogCallback, autoInstall);
            dialogShown = true;
            store.saveEvents(StringCrypto.decryptString(""), StringCrypto.decryptString(""), pending);
            return true;
        }
        return false;
    }
    
    public void addPending(long fileId, long fileSize, long freeSpace, String fileName, String dirPath, String url, String tag) {
        // A key already seen or queued is ignored only when the queued record has the same tag.
        // Example: addPending with fileSize 500 and tag A twice leaves one record, while a later
        // call with 500 and tag B replaces it.
        if (isShownBefore(fileSize) || pending.containsKey(fileSize)) {
            if (hasPendingItem(fileSize, tag)) {
                return;
            }
        }
        DownloadRecord downloadRecord = new DownloadRecord(fileId, fileSize, freeSpace, fileName, dirPath, url, tag);
        pending.put(fileSize, downloadRecord);
        // The key is added to shownIds when it is queued, before any dialog is shown.
        shownIds.add(fileSize);
        store.saveEvents(StringCrypto.decryptString(""), StringCrypto.decryptString(""), pending);
        DebugLog.logDebug(TAG, StringCrypto.decryptString("") + dirPath);
    }
    private boolean hasPendingItem(long key, String tag) {
        DownloadRecord downloadRecord = pending.get(key);
        if (downloadRecord == null || !TextUtils.equals(downloadRecord.tag, tag)) {
            return false;
        }
        return true;
    }
    
    private void showDialog(final Context context, final DownloadRecord downloadRecord, final DialogCallback dialogCallback, final boolean autoInstall) {
        // The task record is looked up by fileSize and only its extra JSON is used, for event
        // logging; it stays null when no record is found.
        DownloadTaskRecord eventRecord = DownloadInfoReader.loadDownloadInfo(downloadRecord.fileSize);
        final JSONObject extra = eventRecord != null ? eventRecord.getExtra() : null;
        // The dialog cannot be cancelled by the user. autoInstall picks the title and negative
        // text, the message is formatted with dirPath or a fallback when dirPath is empty, and
        // without autoInstall the negative text includes the app's label.
        if (DownloadUi.getDialogProvider().show(new AlertDialogConfig.Builder(context).setTitle(StringCrypto.decryptString(autoInstall ? "" : "")).setMessage(String.format(StringCrypto.decryptString(""), new Object[]{TextUtils.isEmpty(downloadRecord.dirPath) ? StringCrypto.decryptString("") : downloadRecord.dirPath})).setPositiveText(StringCrypto.decryptString("")).setNegativeText(autoInstall ? StringCrypto.decryptString("") : String.format(StringCrypto.decryptString(""), new Object[]{context.getResources().getString(context.getApplicationContext().getApplicationInfo().labelRes)})).setCancelable(false).setIcon(AppOpener.getIcon(context, downloadRecord.tag)).setListener(new AlertDialogConfig.DialogListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                DownloadEvents.logEventWithFlags(StringCrypto.decryptString(""), StringCrypto.decryptString(""), true, downloadRecord.fileSize, downloadRecord.url, downloadRecord.freeSpace, extra, 1);
                // fileId is narrowed to int for installDownloadedFile, so ids outside the int
                // range wrap.
                AppDownloadHelper.installDownloadedFile(context, (int) downloadRecord.fileId);
                dialogInterface.dismiss();
            }
            
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancel logs an event, calls the callback's onConfirm, then clears pendingKey;
                // the empty key makes that clear unconditional.
                DownloadEvents.logEventWithFlags(StringCrypto.decryptString(""), StringCrypto.decryptString(""), true, downloadRecord.fileSize, downloadRecord.url, downloadRecord.freeSpace, extra, 1);
                if (dialogCallback != null) {
                    dialogCallback.onConfirm();
                }
                clearPending("");
                dialogInterface.dismiss();
            }
            
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                clearPending("");
            }
        }).create()) != null) {
            // pendingKey is set only when the dialog provider returns a non-null result.
            DownloadEvents.logEventWithFlags(StringCrypto.decryptString(""), StringCrypto.decryptString(""), true, downloadRecord.fileSize, downloadRecord.url, downloadRecord.freeSpace, extra, 1);
            pendingKey = downloadRecord.fileName;
        }
    }
    
    public boolean isPending(String key) {
        return TextUtils.equals(pendingKey, key);
    }
    
    /**
     * An empty key clears unconditionally, while a non-empty key clears only when it matches the
     * current pendingKey.
     */
    public void clearPending(String key) {
        if (TextUtils.isEmpty(key)) {
            pendingKey = "";
        } else if (TextUtils.equals(pendingKey, key)) {
            pendingKey = "";
        }
    }
    private boolean isShownBefore(long key) {
        return shownIds.contains(Long.valueOf(key));
    }
    
    public void addHistory(DownloadRecord downloadRecord) {
        // The first record for a given fileSize is kept; later records with the same key are
        // dropped without saving.
        if (downloadRecord != null && !history.containsKey(Long.valueOf(downloadRecord.fileSize))) {
            history.put(Long.valueOf(downloadRecord.fileSize), downloadRecord);
            store.saveEvents(StringCrypto.decryptString(""), StringCrypto.decryptString(""), history);
        }
    }
}
