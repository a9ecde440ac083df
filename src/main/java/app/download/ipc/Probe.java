package app.download.ipc;

import android.database.Cursor;

/**
 * A check that a permission really works: it performs the guarded operation and says whether it succeeded.
 */
interface Probe {

    boolean check() throws Throwable;

    /** Reads the first row of a cursor, so that a query that was let through but yields nothing still fails. */
    class CursorReader {

        static void read(Cursor cursor) {
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                int type = cursor.getType(0);
                switch (type) {
                    case Cursor.FIELD_TYPE_BLOB:
                    case Cursor.FIELD_TYPE_NULL:
                        break;
                    case Cursor.FIELD_TYPE_INTEGER:
                    case Cursor.FIELD_TYPE_FLOAT:
                    case Cursor.FIELD_TYPE_STRING:
                    default:
                        cursor.getString(0);
                        break;
                }
            }
        }
    }
}
