package app.download.ipc;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

class SyncDbWriter {

    private static final String LOG_TAG = StringCrypto.decryptString( "" );

    private final Context        context;
    private final DatabaseHelper2 dbHelper;

    SyncDbWriter( Context context, DatabaseHelper2 dbHelper )
    {
        this.context  = context;
        this.dbHelper = dbHelper;
    }

    // -------------------------------------------------------------------------
    // Key list and diff application
    // -------------------------------------------------------------------------

    /** Inserts all keys and applies the diffs in one transaction. */
    void applySync( ArrayList<String> keyList, HashMap<String, SyncDiff> diffs )
    {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            insertKeys( db, keyList );
            writeDiffs( db, diffs );
            db.setTransactionSuccessful();
        }
        catch ( Exception e ) {
            EventLogger4.reportEvent( StringCrypto.decryptString( "" ), e.getMessage() );
            ErrorLogger.logThrowable( e );
        }
        finally {
            SystemUtils.endTransactionQuietly( db );
            DbFileExporter.exportDatabaseFile( context, StringCrypto.decryptString( "" ) );
        }
    }

    // -------------------------------------------------------------------------
    // Diff application
    // -------------------------------------------------------------------------

    void applyDiffs( HashMap<String, SyncDiff> diffs )
    {
        applyDiffsInTransaction( diffs );
    }

    void applyDiffsAndOps( HashMap<String, SyncDiff> diffs, HashMap<String, SyncOperation> ops )
    {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            writeDiffs( db, diffs );
            writeOps( db, ops );
            db.setTransactionSuccessful();
        }
        catch ( Exception e ) {
            EventLogger4.reportEvent( StringCrypto.decryptString( "" ), e.getMessage() );
            ErrorLogger.logThrowable( e );
        }
        finally {
            SystemUtils.endTransactionQuietly( db );
            DbFileExporter.exportDatabaseFile( context, StringCrypto.decryptString( "" ) );
        }
    }

    // -------------------------------------------------------------------------
    // Delete by key list
    // -------------------------------------------------------------------------

    void deleteByKeys( ArrayList<String> keys )
    {
        ErrorLogger.logDebug( LOG_TAG, StringCrypto.decryptString( "" ), keys.toString() );
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            for ( String key : keys ) {
                db.delete( StringCrypto.decryptString( "" ), StringCrypto.decryptString( "" ), new String[]{ key } );
            }
            db.setTransactionSuccessful();
        }
        catch ( Exception e ) {
            EventLogger4.reportEvent( StringCrypto.decryptString( "" ), e.getMessage() );
            ErrorLogger.logThrowable( e );
        }
        finally {
            SystemUtils.endTransactionQuietly( db );
            DbFileExporter.exportDatabaseFile( context, StringCrypto.decryptString( "" ) );
        }
    }

    // -------------------------------------------------------------------------
    // Write SQLite from diff list (transactional)
    // -------------------------------------------------------------------------

    void commitDiffs( HashMap<String, SyncDiff> diffs )
    {
        applyDiffsInTransaction( diffs );
    }

    private void applyDiffsInTransaction( HashMap<String, SyncDiff> diffs )
    {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            writeDiffs( db, diffs );
            db.setTransactionSuccessful();
        }
        catch ( Exception e ) {
            EventLogger4.reportEvent( StringCrypto.decryptString( "" ), e.getMessage() );
            ErrorLogger.logThrowable( e );
        }
        finally {
            SystemUtils.endTransactionQuietly( db );
            DbFileExporter.exportDatabaseFile( context, StringCrypto.decryptString( "" ) );
        }
    }

    /** Writes diff records to SQLite. Must be called inside an open transaction. */
    private void writeDiffs( SQLiteDatabase db, HashMap<String, SyncDiff> diffs )
    {
        // Delete DELETE-type keys first
        for ( String key : diffs.keySet() ) {
            SyncDiff diff = diffs.get( key );
            if ( diff.entry == null )
                continue;
            if ( diff.changeType == SyncDiff.ChangeType.DELETE ) {
                db.delete( StringCrypto.decryptString( "" ), StringCrypto.decryptString( "" ), new String[]{ key } );
            }
        }

        // Apply NEW, PARAM_CHANGE and STATE_CHANGE records
        for ( String key : diffs.keySet() ) {
            SyncDiff diff = diffs.get( key );
            SyncEntry item = diff.entry;
            if ( item == null )
                continue;
            ErrorLogger.logInfo( LOG_TAG, StringCrypto.decryptString( "" ), key, diff.changeType);

            long timestamp = System.currentTimeMillis();

            switch ( diff.changeType ) {
                case NEW:
                    ContentValues syncParamValues = new ContentValues();
                    syncParamValues.put( StringCrypto.decryptString( "" ), key );
                    syncParamValues.put( StringCrypto.decryptString( "" ), item.route.ordinal() );
                    syncParamValues.put( StringCrypto.decryptString( "" ), item.state.stateStr );
                    syncParamValues.put( StringCrypto.decryptString( "" ), item.owner );
                    if ( item.state == SyncState.JOIN_NOT_SYNCED || item.state == SyncState.JOIN_AND_SYNCED ) {
                        syncParamValues.put( StringCrypto.decryptString( "" ), timestamp );
                    }
                    db.insertWithOnConflict(
                            StringCrypto.decryptString( "" ),
                            null, syncParamValues, SQLiteDatabase.CONFLICT_REPLACE );

                    HashMap<String, String> aliases = item.aliases;
                    for ( String alias : aliases.keySet() ) {
                        String encoded = aliases.get( alias );
                        ContentValues aliasParamValues = new ContentValues();
                        aliasParamValues.put( StringCrypto.decryptString( "" ), key );
                        aliasParamValues.put( StringCrypto.decryptString( "" ), alias );
                        aliasParamValues.put( StringCrypto.decryptString( "" ), encoded );
                        ErrorLogger.logDebug( LOG_TAG, StringCrypto.decryptString( "" ), key, alias);
                        db.insertOrThrow( StringCrypto.decryptString( "" ), null, aliasParamValues );
                    }
                    break;

                case PARAM_CHANGE:
                    // Delete all parameters, then re-insert
                    db.delete( StringCrypto.decryptString( "" ), StringCrypto.decryptString( "" ), new String[]{ key } );
                    HashMap<String, String> changedAliases = item.aliases;
                    for ( String alias : item.aliases.keySet() ) {
                        String encoded = changedAliases.get( alias );
                        ContentValues paramValues = new ContentValues();
                        paramValues.put( StringCrypto.decryptString( "" ), key );
                        paramValues.put( StringCrypto.decryptString( "" ), alias );
                        paramValues.put( StringCrypto.decryptString( "" ), encoded );
                        db.insertOrThrow( StringCrypto.decryptString( "" ), null, paramValues );
                    }
                    break;

                case STATE_CHANGE:
                    ContentValues updateValues = new ContentValues();
                    updateValues.put( StringCrypto.decryptString( "" ), item.state.stateStr );
                    if ( item.state == SyncState.JOIN_NOT_SYNCED ) {
                        updateValues.put( StringCrypto.decryptString( "" ), timestamp );
                    }
                    db.update(
                            StringCrypto.decryptString( "" ),
                            updateValues,
                            StringCrypto.decryptString( "" ),
                            new String[]{ item.name } );
                    break;
            }
        }
    }

    /** Writes operation records to SQLite. Must be called inside an open transaction. */
    private void writeOps( SQLiteDatabase db, HashMap<String, SyncOperation> ops )
    {
        for ( String key : ops.keySet() ) {
            SyncOperation op = ops.get( key );
            ErrorLogger.logDebug( LOG_TAG, StringCrypto.decryptString( "" ), key, op.type);

            switch ( op.type ) {
                case ADD:
                case MODIFY:
                    ContentValues values = new ContentValues();
                    values.put( StringCrypto.decryptString( "" ), key );
                    values.put( StringCrypto.decryptString( "" ), op.value );
                    db.insertWithOnConflict(
                            StringCrypto.decryptString( "" ),
                            null, values, SQLiteDatabase.CONFLICT_REPLACE );
                    break;

                case DELETE:
                    db.delete( StringCrypto.decryptString( "" ), StringCrypto.decryptString( "" ), new String[]{ key } );
                    break;
            }
        }
    }

    // -------------------------------------------------------------------------
    // Insert key list
    // -------------------------------------------------------------------------

    private void insertKeys( SQLiteDatabase db, ArrayList<String> keyList )
    {
        for ( String key : keyList ) {
            ContentValues values = new ContentValues();
            values.put( StringCrypto.decryptString( "" ), key );
            db.insertWithOnConflict(
                    StringCrypto.decryptString( "" ),
                    null, values, SQLiteDatabase.CONFLICT_REPLACE );

        }
    }
}
