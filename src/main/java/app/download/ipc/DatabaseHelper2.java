/*
 * Defines the app's SQLite schema of four tables and manages its creation and upgrade. A single
 * shared helper comes from getInstance. onCreate builds the version-3 schema directly, while
 * onUpgrade moves older databases forward step by step: it adds columns to the primary table and
 * creates the quaternary table. Table and column names come from StringCrypto and are
 * package-visible constants, so the create methods, the upgrade statements and other package
 * classes must use the same ones. onConfigure turns on foreign key enforcement for each
 * connection.
 */
package app.download.ipc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

class DatabaseHelper2 extends SQLiteOpenHelper {

    private static final String dbLogTag = StringCrypto.decryptString("");

    /**
     * Shared helper, created on the first getInstance call and kept in this static field for the
     * rest of the process.
     */
    private static DatabaseHelper2 instance;

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version. Each increase
     * needs a matching oldVersion block there and the same change in the create SQL.
     */
    private static final int databaseVersion = 3;

    static final String columnOne = StringCrypto.decryptString("");

    static final String primaryTable = StringCrypto.decryptString("");

    static final String secondaryTable = StringCrypto.decryptString("");

    static final String tertiaryTable = StringCrypto.decryptString("");

    static final String quaternaryTable = StringCrypto.decryptString("");

    static final String columnTwo = StringCrypto.decryptString("");

    static final String columnThree = StringCrypto.decryptString("");

    static final String columnFour = StringCrypto.decryptString("");

    static final String columnFive = StringCrypto.decryptString("");

    static final String columnSix = StringCrypto.decryptString("");

    static final String columnSeven = StringCrypto.decryptString("");

    static final String columnEight = StringCrypto.decryptString("");

    static final String columnNine = StringCrypto.decryptString("");

    static final String columnTen = StringCrypto.decryptString("");

    static final String columnEleven = StringCrypto.decryptString("");

    static final String columnTwelve = StringCrypto.decryptString("");

    static final String columnThirteen = StringCrypto.decryptString("");

    static final String columnFourteen = StringCrypto.decryptString("");

    /**
     * Synchronized so that concurrent first calls create one helper; later calls ignore their
     * context and return that first helper.
     */
    public static synchronized DatabaseHelper2 getInstance(final Context context) {

        if (instance == null) {
            instance = new DatabaseHelper2(context);
        }

        return instance;
    }

    DatabaseHelper2(final Context context) {

        super(context, StringCrypto.decryptString(""), null, databaseVersion);

    }

    @Override
    public void onCreate(final SQLiteDatabase database) {

        ErrorLogger.info(dbLogTag, StringCrypto.decryptString(""));

        try {
            database.beginTransaction();

            // All four tables are created in one transaction. An exception skips
            // setTransactionSuccessful, so endTransaction rolls everything back and no table
            // remains.
            final String query_t1 = createPrimaryTableSql();
            database.execSQL(query_t1);
            final String query_t2 = createSecondaryTableSql();
            database.execSQL(query_t2);
            final String query_t3 = createTertiaryTableSql();
            database.execSQL(query_t3);
            final String query_t4 = createQuaternaryTableSql();
            database.execSQL(query_t4);
            database.setTransactionSuccessful();

        } catch (final Exception e) {
            EventLogger4.reportEvent(StringCrypto.decryptString(""), e.getMessage());
            ErrorLogger.logException(e);
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, int oldVersion, final int newVersion) {

        ErrorLogger.info(dbLogTag, StringCrypto.decryptString(""), oldVersion, newVersion);
        try {
            database.beginTransaction();
            // The blocks are cumulative: from version 1 both run, from version 2 only the second,
            // so each step must stay valid after the earlier ones.
            if (oldVersion < 2) {
                final String alter_q1 = String.format(StringCrypto.decryptString(""), primaryTable, columnTen);
                final String alter_q2 = String.format(StringCrypto.decryptString(""), primaryTable, columnEleven);
                final String alter_q3 = String.format(StringCrypto.decryptString(""), primaryTable, columnTwelve);
                database.execSQL(alter_q1);
                database.execSQL(alter_q2);
                database.execSQL(alter_q3);
            }
            if (oldVersion < 3) {

                final String alter_q1 = String.format(StringCrypto.decryptString(""), primaryTable, columnThree);
                final String alter_q2 = String.format(StringCrypto.decryptString(""), primaryTable, columnFourteen);
                // The quaternary table first appears in version 3, so older databases get it here,
                // built by the same method onCreate uses.
                final String query_q3 = createQuaternaryTableSql();
                database.execSQL(alter_q1);
                database.execSQL(alter_q2);
                database.execSQL(query_q3);
            }
            // Reached only when every statement ran; otherwise endTransaction rolls the whole
            // upgrade back.
            database.setTransactionSuccessful();

        } catch (final Exception e) {
            EventLogger4.reportEvent(StringCrypto.decryptString(""), e.getMessage());
            ErrorLogger.logException(e);
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase database) {

        super.onConfigure(database);

        // setForeignKeyConstraintsEnabled exists from Jelly Bean on; older releases run a raw SQL
        // statement instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            database.execSQL(StringCrypto.decryptString(""));
        } else {
            database.setForeignKeyConstraintsEnabled(true);
        }
    }

    /**
     * Arguments fill the format's placeholders in order, so their order must match it. The list
     * includes the columns added by both upgrade steps, which gives new installs the full current
     * schema.
     */
    private static String createPrimaryTableSql() {

        return String.format(StringCrypto.decryptString(""),
                primaryTable, columnTwo, columnSix, columnSeven, columnTen, columnEleven, columnTwelve, columnThree, columnFourteen);
    }

    private static String createSecondaryTableSql() {

        return String.format(StringCrypto.decryptString(""),
                secondaryTable, columnFour, columnSix, columnEight, columnNine, columnSeven, columnSix, primaryTable, columnSix);
    }

    private static String createTertiaryTableSql() {

        return String.format(StringCrypto.decryptString(""),
                tertiaryTable, columnFive, columnEight, columnNine, columnSeven);
    }

    private static String createQuaternaryTableSql() {

        return String.format(StringCrypto.decryptString(""),
                quaternaryTable, columnThirteen, columnFourteen, columnSeven);
    }
}
