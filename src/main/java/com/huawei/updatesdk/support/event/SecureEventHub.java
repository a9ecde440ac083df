/*
 * Broadcasts SecureEvent objects to registered EventListener instances through one process-wide
 * dispatcher. Callers add and remove listeners through getDispatcher(), then post through the
 * singleton's postState methods. Each of those methods tags the event with a fixed int code (0, 1
 * or 2) before it goes to the listeners. Every operation on the shared listener list locks that
 * list, so posts and registrations from different threads run one at a time.
 */
package com.huawei.updatesdk.support.event;

import com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog;
import com.huawei.updatesdk.sdk.service.secure.SecureEvent;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.StringCrypto;

public final class SecureEventHub {
    private static SecureEventHub INSTANCE = new SecureEventHub();
    /**
     * Static, so every caller works with this single listener list.
     */
    private static EventDispatcher dispatcher = new EventDispatcher() {
        private final List<EventListener> listeners = new ArrayList<>();

        @Override
        public void unregister(EventListener listener) {
            synchronized (this.listeners) {
                try {
                    this.listeners.remove(listener);
                } catch (UnsupportedOperationException e) {
                    HiAppLog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
        }

        @Override
        public void register(EventListener listener) {
            synchronized (this.listeners) {
                // Null listeners and listeners already in the list are ignored, so a listener
                // registered twice still receives each event only once.
                if (listener == null) {
                    return;
                }
                if (this.listeners.contains(listener)) {
                    return;
                }
                try {
                    this.listeners.add(listener);
                } catch (UnsupportedOperationException e) {
                    HiAppLog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                } catch (ClassCastException e) {
                    HiAppLog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                } catch (IllegalArgumentException e) {
                    HiAppLog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
        }

        @Override
        public void dispatch(int i, SecureEvent event) {
            // Listeners are called in registration order while the lock is held, so other threads
            // wait until every onEvent returns. A listener that registers or unregisters from
            // inside onEvent changes the list during this iteration.
            synchronized (this.listeners) {
                for (EventListener listener : this.listeners) {
                    listener.onEvent(i, event);
                }
            }
        }
    };

    private SecureEventHub() {
    }

    public static SecureEventHub getInstance() {
        return INSTANCE;
    }

    public static EventDispatcher getDispatcher() {
        return dispatcher;
    }

    public void postStateZero(SecureEvent event) {
        dispatcher.dispatch(0, event);
    }

    public void postStateOne(SecureEvent event) {
        dispatcher.dispatch(1, event);
    }

    public void postStateTwo(SecureEvent event) {
        dispatcher.dispatch(2, event);
    }
}
