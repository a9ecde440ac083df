/*
 * Keeps one process-wide chain of tracked events in static fields and flushes it to SessionLog.
 * Events are doubly linked: append adds each new one after head, while cursor stays on the oldest
 * event still held. resolveReason fills in missing categories, then logs a record for each event
 * from cursor forward, advances cursor and stores the last flushed page's key as the current page
 * name. fillParams reads cursor's label as the session id, so that id changes as flushes move the
 * cursor. The static accessors and Companion share these same fields.
 */
package app.download.ipc;

import java.util.Map;

import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SessionTracker {
    /**
     * Newest event in the chain; append links each new event after it and then moves head to that
     * event.
     */
    @Nullable
    private static BaseTrackEvent head;
    /**
     * Oldest event still held; resolveReason logs from here forward and advances it.
     */
    private static BaseTrackEvent cursor;
    @Nullable
    private static String currentPageName;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final BaseTrackEvent getHead() {
        return head;
    }

    public static final void setCurrentPageName(String pageName) {
        currentPageName = pageName;
    }

    public static final void setHead(BaseTrackEvent event) {
        head = event;
    }

    /** Adds the session's id (the label of its first event) and the user id to request parameters. */
    public static final void fillParams(Map<String, String> params) {
        // No session id is put when the chain is empty or its oldest event has no label. A null or
        // empty user id is likewise left out, so any existing entries for these keys stay
        // unchanged.
        BaseTrackEvent first = cursor;
        if (first != null && first.getLabel() != null) {
            params.put("session_id", first.getLabel());
        }
        String userId = AppContext.getUserId();
        if (userId != null && !userId.isEmpty()) {
            params.put("user_id", userId);
        }
    }

    public static final BaseTrackEvent getCursor() {
        return cursor;
    }

    public static final void setCursor(BaseTrackEvent event) {
        cursor = event;
    }

    public static final String getCurrentPageName() {
        return currentPageName;
    }

    public static final class Companion {


        @Nullable
        public final BaseTrackEvent getHead() {
            return SessionTracker.head;
        }

        public final void setHead(@Nullable BaseTrackEvent event) {
            SessionTracker.head = event;
        }

        public final void setCurrentPageName(@Nullable String pageName) {
            SessionTracker.currentPageName = pageName;
        }

        @Nullable
        public final String getCurrentPageName() {
            return SessionTracker.currentPageName;
        }

        // Links the event in as the new head; the first event also becomes the cursor
        public final void append(@NonNull BaseTrackEvent event) {
            // Appending A and then B to an empty tracker makes A both cursor and head. B then gets
            // A as parent, A gets B as next, and head moves to B while cursor stays on A.
            Intrinsics.checkNotNull(event, StringCrypto.decryptString(""));
            if (SessionTracker.cursor == null && this.getHead() == null) {
                SessionTracker.cursor = event;
                this.setHead(SessionTracker.getCursor());
            } else {
                BaseTrackEvent previousHead = this.getHead();
                if (previousHead != null) {
                    previousHead.setNext(event);
                }

                event.setParent(this.getHead());
                this.setHead(event);
                // Covers a head left set while cursor is null, so the new event still becomes
                // where the next flush starts.
                if (SessionTracker.cursor == null) {
                    SessionTracker.cursor = event;
                }
            }

        }

        /**
         * Gives every held event, from cursor to head, the launch's category when it has none;
         * events that already have a category keep it.
         */
        public final void applyDefaults() {
            LaunchManager launchManager = LaunchManager.getInstance();
            Preconditions2.checkInitialized(launchManager, StringCrypto.decryptString(""));
            EventCategory launchType = launchManager.getLaunchType();

            for(BaseTrackEvent curr = SessionTracker.cursor; curr != null; curr = curr.getNext()) {
                if (curr.getCategory() == null) {
                    curr.setCategory(launchType);
                }
            }

        }

        @Nullable
        public final String resolveReason(@NonNull EventType2.ActionType reason) {
            Intrinsics.checkNotNull(reason, StringCrypto.decryptString(""));
            TransitionType transitionType = null;
            // Any action type other than the two session ones counts as a page change.
            switch (reason) {
                case  SESSION_END:
                    transitionType = TransitionType.CLOSE;
                    break;
                case SESSION_PAUSE:
                     transitionType = TransitionType.PAUSE;
                    break;
                default:
                     transitionType = TransitionType.PAGE_TRANSFOR;
                    break;
            }

            this.applyDefaults();
            String sessionEntry = (String)null;
            BaseTrackEvent sessionCheckPoint = this.getHead();
            if (transitionType == TransitionType.PAGE_TRANSFOR) {
                int oldPageCount = 0;

                // Walk back from the head to the second page view, then forward to the next page or config event
                while(sessionCheckPoint != null) {
                    // Take the chain P1 C1 P2 C2 P3 with head P3. Walking back, P3 counts 1, C2 is
                    // passed over and P2 counts 2; walking forward from C2 then stops at P3. P1,
                    // C1, P2 and C2 are flushed, and P3 becomes the new cursor.
                    if (sessionCheckPoint instanceof PageView) {
                        ++oldPageCount;
                        if (oldPageCount >= 2) {
                            sessionCheckPoint = sessionCheckPoint.getNext();

                            while(true) {
                                if (sessionCheckPoint instanceof PageView || sessionCheckPoint instanceof TrackerConfig || sessionCheckPoint == null) {
                                    break;
                                }

                                sessionCheckPoint = sessionCheckPoint.getNext();
                            }
                            break;
                        }
                    }

                    // Reaching cursor before a second page view is counted means nothing is
                    // flushed, and null is returned.
                    if (Preconditions2.equal(sessionCheckPoint, SessionTracker.getCursor())) {
                        return (String)null;
                    }

                    sessionCheckPoint = sessionCheckPoint.getParent();
                }

                // A null checkpoint means the parent chain ran out without meeting cursor, or the
                // forward walk found no page or config event. In both cases nothing is flushed.
                if (sessionCheckPoint == null) {
                    return (String)null;
                }
            } else {
                // With a null checkpoint the loop below runs until cursor falls off the end, so
                // every held event is flushed.
                sessionCheckPoint = (BaseTrackEvent)null;
            }

            String sessionPageName = sessionEntry;
            // Log and drop every event from the cursor up to the checkpoint
            while(!Preconditions2.equal(SessionTracker.getCursor(), sessionCheckPoint) && SessionTracker.getCursor() != null) {
                BaseTrackEvent current = SessionTracker.cursor;
                MediaRecord session = null;
                String tag;
                // Each event type is built into its own record and logged under its own tag. An
                // event of none of these types is not logged but is still dropped.
                if (current instanceof PageView) {
                    tag = StringCrypto.decryptString("");
                    BaseTrackEvent pageView = SessionTracker.getCursor();
                    if (pageView == null) {
                        throw new TypeCastException(StringCrypto.decryptString(""));
                    }

                    session = EventBuilderKt.buildPageEvent((PageView)pageView, null, 1, null);


                    // The key of each non-null page record becomes both the return value and the
                    // stored page name, so the last page flushed wins.
                    if (session != null) {
                        sessionPageName = session.getKey();

                        Companion.setCurrentPageName(session.getKey());
                    }

                    Map<String, String> eventMap;
                    if (session != null) {
                        eventMap = session.toMap();
                    } else {
                        eventMap = null;
                    }

                    SessionLog.log(tag, eventMap, StringCrypto.decryptString(""));
                } else if (current instanceof TrackerConfig) {
                    tag = StringCrypto.decryptString("");
                    BaseTrackEvent config = SessionTracker.getCursor();
                    if (config == null) {
                        throw new TypeCastException(StringCrypto.decryptString(""));
                    }

                    SessionLog.log(tag, EventBuilderKt.buildSessionEvent((TrackerConfig)config).toMap(), StringCrypto.decryptString(""));
                } else if (current instanceof ClickEvent) {
                    tag = StringCrypto.decryptString("");
                    current = SessionTracker.getCursor();
                    if (current == null) {
                        throw new TypeCastException(StringCrypto.decryptString(""));
                    }

                    SessionLog.log(tag, EventBuilderKt.buildClickEvent((ClickEvent)current).toMap(), StringCrypto.decryptString(""));
                } else if (current instanceof ScreenView) {
                    tag = StringCrypto.decryptString("");
                    current = SessionTracker.getCursor();
                    if (current == null) {
                        throw new TypeCastException(StringCrypto.decryptString(""));
                    }

                    SessionLog.log(tag, EventBuilderKt.buildStateEvent((ScreenView)current).toMap());
                } else if (current instanceof ConfigViewModel) {
                    tag = StringCrypto.decryptString("");
                    current = SessionTracker.getCursor();
                    if (current == null) {
                        throw new TypeCastException(StringCrypto.decryptString(""));
                    }

                    SessionLog.log(tag, EventBuilderKt.buildActionEvent((ConfigViewModel)current).toMap());
                } else if (current instanceof AdEvent) {
                    tag = StringCrypto.decryptString("");
                    current = SessionTracker.getCursor();
                    if (current == null) {
                        throw new TypeCastException(StringCrypto.decryptString(""));
                    }

                    SessionLog.log(tag, EventBuilderKt.buildAdEvent((AdEvent)current).toMap());
                }

                current = SessionTracker.getCursor();
                // Advances cursor and clears the new cursor's parent link, so the chain's new
                // start no longer points back at the flushed event.
                SessionTracker.setCursor(current != null ? current.getNext() : null);
                current = SessionTracker.getCursor();
                if (current != null) {
                    current.setParent((BaseTrackEvent)null);
                }
            }

            // Once every event is flushed head is cleared too, so the next append starts a fresh
            // chain.
            if (SessionTracker.getCursor() == null) {
                this.setHead((BaseTrackEvent)null);
            }

            if (sessionPageName == null) {
                sessionPageName = this.getCurrentPageName();
            }

            // sessionEntry is still null here, so end and pause clear the stored page name only
            // after the value to return has been taken.
            if (transitionType == TransitionType.PAUSE || transitionType == TransitionType.CLOSE) {
                this.setCurrentPageName(sessionEntry);
            }

            return sessionPageName;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
