package app.download.ipc;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Computes the difference set between local entries and remote sync entries.
 * No database or network access.
 */
class SyncDiffer {

    private static final String TAG = StringCrypto.decryptString( "" );

    private final HashMap<String, SyncEntry> localItems;
    private final HashSet<String>       localKeys;

    SyncDiffer( HashMap<String, SyncEntry> localItems, HashSet<String> localKeys )
    {
        this.localItems    = localItems;
        this.localKeys = localKeys;
    }

    /**
     * Compares remote sync entries against local state.
     *
     * @return map of key → SyncDiff describing each change.
     *         An empty map means local state matches remote.
     */
    HashMap<String, SyncDiff> computeDiffs( ArrayList<SyncEntry> remoteItems )
    {
        HashMap<String, SyncDiff> changes = new HashMap<>();
        ErrorLogger.logDebug( TAG, StringCrypto.decryptString( "" ), remoteItems);
        ErrorLogger.logDebug( TAG, StringCrypto.decryptString( "" ), localItems);

        // Start with all local keys; remove any that still exist remotely
        HashSet<String> possiblyDeleted = new HashSet<>( localItems.keySet() );

        // Entries whose route is LOCAL_DIVERT are never deleted
        for ( String key : localItems.keySet() ) {
            if ( localItems.get( key ).route == SyncRoute.LOCAL_DIVERT ) {
                possiblyDeleted.remove( key );
            }
        }

        // Compare each remote entry against local state
        for ( SyncEntry remote : remoteItems ) {
            String key = remote.name;

            if ( localItems.containsKey( key ) ) {
                // Key exists locally – check for parameter changes
                SyncEntry local = localItems.get( key );
                try {
                    SyncDiff.ChangeType changeType= compareItems( remote, local );
                    ErrorLogger.logDebug( TAG, StringCrypto.decryptString( "" ), changeType);
                    if ( changeType != SyncDiff.ChangeType.NONE ) {
                        changes.put( key, new SyncDiff( remote, changeType ) );
                    }
                }
                catch ( SyncDiff.DiffException e ) {
                    ErrorLogger.logThrowable( e );
                }
            }
            else {
                // Key is new → add
                if ( remote.route == SyncRoute.BIZ_SERVER_DIVERT ) {
                    remote.state = SyncState.JOIN_AND_SYNCED;
                }
                else if ( remote.state != SyncState.JOIN_AND_SYNCED ) {
                    remote.state = SyncState.PREFETCH;
                }
                changes.put( key, new SyncDiff( remote, SyncDiff.ChangeType.NEW ) );
            }

            // This key still exists remotely – not a delete candidate
            possiblyDeleted.remove( remote.name );
        }

        // Any remaining keys have disappeared from remote → delete
        if ( !possiblyDeleted.isEmpty() ) {
            for ( String key : possiblyDeleted ) {
                SyncEntry local = localItems.get( key );
                changes.put( key, new SyncDiff( local, SyncDiff.ChangeType.DELETE ) );
            }
        }

        return changes;
    }

    /**
     * Compares two SyncEntry objects.
     *
     * @return PARAM_CHANGE if alias map differs, NONE otherwise.
     * @throws SyncDiff.DiffException if invariant fields (name/owner) differ
     */
    private static SyncDiff.ChangeType compareItems( SyncEntry a, SyncEntry b )
            throws SyncDiff.DiffException
    {
        SyncDiff.ChangeType changeType= SyncDiff.ChangeType.NONE;

        // These fields should never differ for the same key
        if ( !TextUtils.equals( a.name, b.name ) ) {
            throw new SyncDiff.DiffException( String.format(
                    StringCrypto.decryptString( "" ),
                    a.name, b.name ) );
        }
        if ( !TextUtils.equals( a.owner, b.owner ) ) {
            throw new SyncDiff.DiffException( String.format(
                    StringCrypto.decryptString( "" ),
                    a.name, a.owner, b.owner ) );
        }

        // Parameter map changes are reported as PARAM_CHANGE
        if ( a.aliases.size() != b.aliases.size() ) {
            changeType = SyncDiff.ChangeType.PARAM_CHANGE;
        }
        else {
            for ( String k : a.aliases.keySet() ) {
                if ( !TextUtils.equals( a.aliases.get( k ), b.aliases.get( k ) ) ) {
                    changeType= SyncDiff.ChangeType.PARAM_CHANGE;
                    break;
                }
            }
        }

        return changeType;
    }
}
