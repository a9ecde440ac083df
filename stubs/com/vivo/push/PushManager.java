// Stand-in for the vivo push SDK type com.vivo.push.PushManager (not served here): the client core. No vivo push service here: commands to it are not sent, only logged; an intent from the service is turned into its command and handled by the tree's handlers.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;

import com.vivo.push.command.CommandHandlers;
import com.vivo.push.command.SignatureVerifyHandler;
import com.vivo.push.sdk.PushMessageCallback;
import com.vivo.push.util.PushLog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PushManager {

    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private final Set<String> tags = new LinkedHashSet<String>();
    private final Set<String> topics = new LinkedHashSet<String>();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return context;
    }

    // the SDK runs in the app's own process: there is no separate push service app
    public boolean isClientMode() {
        return true;
    }

    // no vivo push service on this device
    public boolean isSupportPush() {
        return false;
    }

    public boolean isSignatureCheckEnabled() {
        return true;
    }

    public boolean isRepealCheckEnabled() {
        return true;
    }

    public void sendCommand(PushCommand command) {
        PushLog.d(TAG, "no push service, not sent: " + command);
    }

    public void notifyResult(String requestId, int code) {
        PushLog.d(TAG, "result " + requestId + " = " + code);
    }

    public void reportResult(String requestId, int code) {
        notifyResult(requestId, code);
    }

    public void logDebugInfo() {
        PushLog.d(TAG, "context=" + context + " tags=" + getTags() + " topics=" + topics);
    }

    public synchronized void addTags(List<String> added) {
        if (added != null) {
            tags.addAll(added);
        }
    }

    public synchronized void removeTags(List<String> removed) {
        if (removed != null) {
            tags.removeAll(removed);
        }
    }

    public synchronized List<String> getTags() {
        return new ArrayList<String>(tags);
    }

    public synchronized void updateTopics(List<String> added) {
        if (added != null) {
            topics.addAll(added);
        }
    }

    public synchronized void updateTopic(String removed) {
        topics.remove(removed);
    }

    /** Turns an intent from the push service into its command and runs the tree's handler for it. */
    public void handleIntent(Context context, Intent intent, PushMessageCallback callback) {
        initialize(context);
        PushCommand command = CommandHandlers.createCommand(intent);
        if (command == null) {
            PushLog.e(TAG, "unknown command in " + intent);
            return;
        }
        BaseCommand handler = CommandHandlers.createHandler(command);
        if (handler == null) {
            PushLog.e(TAG, "no handler for " + command);
            return;
        }
        if (handler instanceof SignatureVerifyHandler) {
            ((SignatureVerifyHandler) handler).setCallback(callback);
        }
        TaskExecutor.execute(handler);
    }
}
