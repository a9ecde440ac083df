/*
 * Tracks one analytics session: its id, whether it is new, and the time of last activity.
 * updateSession creates the session on first use, and after that Session2.update decides whether
 * to keep or renew it. setPausedAt and resumeSession record a pause, and a pause longer than 30
 * seconds makes the next update renew the session. Session2 reads and clears the outer paused
 * flag.
 */
package com.huawei.hianalytics.session;

import java.util.Calendar;
import java.util.UUID;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.h.Logger;

public class SessionManager2 {

    /**
     * Set by setPausedAt, kept true by resumeSession only after a pause longer than 30 seconds,
     * and cleared by the next Session2.update.
     */
    private volatile boolean paused = false;

    /**
     * Zero means no pause is pending.
     */
    private volatile long pauseTime = 0L;

    private Session2 session = null;

    public String getSessionId() {
        if (session == null) {
            Logger.warn(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            // With no session yet the id is an empty string, not null.
            return "";
        }
        return session.sessionId;
    }

    void updateSession(long ts) {
        // The first call creates a session marked new, and later calls let it decide whether to
        // renew.
        if (session == null) {
            Logger.info(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            session = new Session2(ts);
            return;
        }
        session.update(ts);
    }

    public synchronized void setPausedAt(long ts) {
        paused = true;
        pauseTime = ts;
    }

    public boolean isNewSession() {
        if (session == null) {
            Logger.warn(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            return false;
        } else {
            return session.isNew;
        }
    }

    public void reset() {
        session = null;
        pauseTime = 0L;
        paused = false;
    }

    public synchronized void resumeSession(long ts) {
        // A resume with no recorded pause only warns and leaves paused as it is.
        if (pauseTime == 0L) {
            Logger.warn(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            return;
        } else {
            // a pause longer than 30 seconds renews the session on the next update
            paused = ts - pauseTime > 30000L;
            pauseTime = 0L;
            return;
        }
    }

    class Session2 {
        String sessionId;

        boolean isNew;

        private long startTime;

        /**
         * Compares Calendar.YEAR (1) and DAY_OF_YEAR (6) in the default time zone, so 23:59 and
         * 00:01 count as different days.
         */
        private boolean isDifferentDay(long a, long b) {
            Calendar cala = Calendar.getInstance();
            cala.setTimeInMillis(a);
            Calendar calb = Calendar.getInstance();
            calb.setTimeInMillis(b);
            int yeara = cala.get(1);
            int yearb = calb.get(1);
            int dayOfYeara = cala.get(6);
            return yeara != yearb || dayOfYeara != calb.get(6);
        }

        private void renewSession(long ts) {
            Logger.info(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            sessionId = UUID.randomUUID().toString();
            // The new id is the UUID text with a decrypted substring removed, then a decrypted
            // separator, then the timestamp.
            sessionId = sessionId.replace(StringCrypto.decrypt(""), "");
            sessionId = (new StringBuilder(sessionId)).append(StringCrypto.decrypt("")).append(ts).toString();
            startTime = ts;
            isNew = true;
        }

        // sessions expire after 30 minutes
        private boolean isTimedOut(long then, long now) {
            // 1,800,000 ms is 30 minutes. For example, start 0 and now 1,800,000 is already timed
            // out.
            return now - then >= 1800000L;
        }

        void update(long startTs) {
            // A pending long pause renews the session whatever the elapsed time, and consumes the
            // flag.
            if (paused) {
                paused = false;
                renewSession(startTs);
                return;
            }
            boolean expired = isTimedOut(startTime, startTs);
            boolean diffDays = isDifferentDay(startTime, startTs);
            if (expired || diffDays) {
                renewSession(startTs);
            } else {
                // Otherwise startTime moves to the latest activity, so the timeout counts from the
                // last update. Activity every 20 minutes keeps one session alive within a day.
                startTime = startTs;
                isNew = false;
            }
        }

        Session2(long startTs) {
            sessionId = UUID.randomUUID().toString().replace(StringCrypto.decrypt(""), "");
            sessionId = (new StringBuilder(sessionId)).append(StringCrypto.decrypt("")).append(startTs).toString();
            startTime = startTs;
            isNew = true;
            // Clears the outer paused flag, so a pause recorded before the first session does not
            // renew it at once.
            paused = false;
        }
    }
}
