/*
 * Forwards two broadcast actions to a ScreenStateListener. register stores the context and
 * registers one inner BroadcastReceiver under two single-action filters. onReceive calls
 * onScreenOff for the first matched action and onScreenOn for the second, and unregister removes
 * the receiver from the stored context.
 */
package app.download.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenReceiver {
    /**
     * Set by register and used by unregister; it is null until register has run.
     */
    private Context context;

    @Nullable
    private ScreenStateListener listener;

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();
    }

    @Nullable
    public final ScreenStateListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable ScreenStateListener listener) {
        this.listener = listener;
    }

    public final void register(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringCrypto.decryptString(""));
        this.context = context;
        IntentFilter filter = new IntentFilter(StringCrypto.decryptString(""));
        // The same receiver object is registered under both filters, so the single
        // unregisterReceiver call in unregister removes it for both.
        context.registerReceiver(this.receiver, filter);
        filter = new IntentFilter(StringCrypto.decryptString(""));
        context.registerReceiver(this.receiver, filter);
    }

    public final void unregister() {
        // Without an earlier register there is no stored context, so nothing is removed.
        if (this.context == null) {
            return;
        } else {
            Context registeredContext = this.context;
            if (registeredContext != null) {
                registeredContext.unregisterReceiver(this.receiver);
            }

        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@NonNull Context context, @NonNull Intent intent) {
            Intrinsics.checkNotNullParameter(context, StringCrypto.decryptString(""));
            Intrinsics.checkNotNullParameter(intent, StringCrypto.decryptString(""));
            String action = intent.getAction();
            ScreenStateListener currentListener;
            if (Intrinsics.areEqual(action, StringCrypto.decryptString(""))) {
                // The listener is read on each broadcast, so it can be replaced or cleared at any
                // time. With no listener set, the broadcast is ignored.
                currentListener = ScreenReceiver.this.getListener();
                if (currentListener != null) {
                    currentListener.onScreenOff();
                }
            } else if (Intrinsics.areEqual(action, StringCrypto.decryptString(""))) {
                currentListener = ScreenReceiver.this.getListener();
                if (currentListener != null) {
                    currentListener.onScreenOn();
                }
            }

        }
    };
}
