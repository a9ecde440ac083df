package app.download.ipc;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses sync JSON objects into typed objects.
 */
class SyncJsonParser {

    // JSON field keys
    private static final String KEY_NAME      = StringCrypto.decryptString( "" );
    private static final String KEY_ID        = StringCrypto.decryptString( "" );
    private static final String KEY_SYNC_MODE = StringCrypto.decryptString( "" );
    private static final String KEY_REVISION  = StringCrypto.decryptString( "" );
    private static final String KEY_VERSION   = StringCrypto.decryptString( "" );
    private static final String KEY_PARAMS    = StringCrypto.decryptString( "" );
    private static final String KEY_OP_TYPE   = StringCrypto.decryptString( "" );
    private static final String KEY_TARGET    = StringCrypto.decryptString( "" );

    // Sync-mode values
    private static final String VALUE_JOIN_AND_SYNCED = StringCrypto.decryptString( "" );
    private static final String VALUE_PREFETCH         = StringCrypto.decryptString( "" );

    // Route values
    private static final String VALUE_CHANGE_TOLERABLE      = StringCrypto.decryptString( "" );
    private static final String VALUE_CONSISTENT_EXPERIENCE = StringCrypto.decryptString( "" );
    private static final String VALUE_LOCAL_DIVERT          = StringCrypto.decryptString( "" );
    private static final String VALUE_BIZ_SERVER_DIVERT     = StringCrypto.decryptString( "" );

    // -------------------------------------------------------------------------
    // Sync item parsing
    // -------------------------------------------------------------------------

    static SyncEntry parseSyncItem( JSONObject obj )
            throws JSONException, JsonFormatException
    {
        String identifier  = obj.getString( KEY_ID );
        String syncModeStr = obj.getString( KEY_SYNC_MODE );
        String routeStr    = obj.getString( KEY_REVISION );
        String versionStr  = obj.getString( KEY_VERSION );

        HashMap<String, String> paramMap = new HashMap<>();
        JSONObject paramsJson = obj.getJSONObject( KEY_PARAMS );
        Iterator<String> keys = paramsJson.keys();
        while ( keys.hasNext() ) {
            String k = keys.next();
            paramMap.put( k, paramsJson.getString( k ) );
        }

        SyncEntry entry  = new SyncEntry();
        entry.name  = identifier;
        entry.owner = versionStr;

        // Parse sync-mode
        if ( TextUtils.equals( syncModeStr, VALUE_JOIN_AND_SYNCED ) ) {
            entry.state = SyncState.JOIN_AND_SYNCED;
        }
        else if ( TextUtils.equals( syncModeStr, VALUE_PREFETCH ) ) {
            entry.state = SyncState.PREFETCH;
        }
        else {
            throw new JsonFormatException(
                    String.format( StringCrypto.decryptString( "" ), syncModeStr ) );
        }

        // Parse route
        if ( TextUtils.equals( routeStr, VALUE_CHANGE_TOLERABLE ) ) {
            entry.route = SyncRoute.CHANGE_TOLERABLE;
        }
        else if ( TextUtils.equals( routeStr, VALUE_CONSISTENT_EXPERIENCE ) ) {
            entry.route = SyncRoute.CONSISTENT_EXPERIENCE;
        }
        else if ( TextUtils.equals( routeStr, VALUE_LOCAL_DIVERT ) ) {
            entry.route = SyncRoute.LOCAL_DIVERT;
        }
        else if ( TextUtils.equals( routeStr, VALUE_BIZ_SERVER_DIVERT ) ) {
            entry.route = SyncRoute.BIZ_SERVER_DIVERT;
        }
        else {
            throw new JsonFormatException(
                    String.format( StringCrypto.decryptString( "" ), routeStr ) );
        }

        entry.aliases = paramMap;
        return entry;
    }

    // -------------------------------------------------------------------------
    // Operation parsing
    // -------------------------------------------------------------------------

    static SyncItem parseOperation( JSONObject obj ) throws JSONException
    {
        String identifier = obj.getString( KEY_ID );
        String opTypeStr  = obj.getString( KEY_OP_TYPE );
        String targets    = obj.getString( KEY_TARGET );

        SyncResponse.Action   opType= SyncResponse.Action.buildUponStr( opTypeStr );

        SyncItem op   = new SyncItem();
        op.action = opType;
        op.key    = identifier;
        op.payload   = targets;
        return op;
    }

    // -------------------------------------------------------------------------
    // JSON → HashMap conversion
    // -------------------------------------------------------------------------

    static HashMap<String, String> jsonToMap( JSONObject obj ) throws JSONException
    {
        HashMap<String, String> map = new HashMap<>();
        if ( obj == null )
            return map;

        Iterator<String> keys = obj.keys();
        while ( keys.hasNext() ) {
            String k = keys.next();
            map.put( k, obj.getString( k ) );
        }

        return map;
    }

    // -------------------------------------------------------------------------
    // JsonFormatException
    // -------------------------------------------------------------------------

    static class JsonFormatException extends Exception {
        JsonFormatException( String message )
        {
            super( message );
        }
    }
}
