/*
 * Static helpers that read and write meditation record entities through the app's ORM. One lists
 * the records of a course, filtered on a second column that must equal true. One fetches the
 * record for a course/session pair. One replaces a record by deleting rows with the same pair
 * before saving. A null context makes the queries return null and the save do nothing. Column
 * names and log text come from StringCrypto.decryptString.
 */
package app.download.ipc;

import android.content.Context;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.solberix.tracker.menstrual.cycle.cherry.db.entity.MeditationRecordEntity;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.ArrayList;

public class CourseSessionDao {

    public static final String tag = StringCrypto.decryptString("");

    /**
     * Returns null for a null context. Otherwise it returns whatever list the ORM query yields.
     */
    public static ArrayList<MeditationRecordEntity> queryCourseSessions(Context context, long courseId) {
        if (context == null) {
            return null;
        }
        LogUtils2.info(tag, StringCrypto.decryptString("") + courseId);

        return AppDatabase.getOrm(context)
                .query(new QueryBuilder<>(MeditationRecordEntity.class)
                        .where(new WhereBuilder(MeditationRecordEntity.class)
                                .equals(StringCrypto.decryptString(""), courseId).and().equals(StringCrypto.decryptString(""), true)));
    }

    public static MeditationRecordEntity querySession(Context context, long courseId, long sessionId) {
        if (context == null) {
            return null;
        }
        LogUtils2.info(tag, StringCrypto.decryptString("") + courseId +
                StringCrypto.decryptString("") + sessionId);

        ArrayList<MeditationRecordEntity> sessions = AppDatabase.getOrm(context)
                .query(new QueryBuilder<>(MeditationRecordEntity.class)
                        .where(new WhereBuilder(MeditationRecordEntity.class)
                                .equals(StringCrypto.decryptString(""), courseId).and().equals(StringCrypto.decryptString(""), sessionId)));

        // If several rows match the pair, only the first in query order is returned. No match
        // gives null.
        if (sessions != null && sessions.size() > 0) {
            return sessions.get(0);
        }

        return null;
    }

    public static void saveSession(Context context, MeditationRecordEntity sessionPack) {
        if (context == null || sessionPack == null) {
            return;
        }
        LogUtils2.info(tag, StringCrypto.decryptString("") + sessionPack.course_id +
                StringCrypto.decryptString("") + sessionPack.session_id);
        // Deleting first means repeated saves of the same course/session pair through this method
        // leave one row, not a growing pile. A null sessionPack has already returned above.
        AppDatabase.getOrm(context).delete(new WhereBuilder(MeditationRecordEntity.class)
                .equals(StringCrypto.decryptString(""), sessionPack.course_id)
                .and().equals(StringCrypto.decryptString(""), sessionPack.session_id));

        AppDatabase.getOrm(context).save(sessionPack);
    }
}
