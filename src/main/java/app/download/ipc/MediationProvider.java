package app.download.ipc;

import com.eldedor.android.mediation.api.IMediation;

/**
 * Hands AdManager the mediation in use.
 */
public interface MediationProvider {
    IMediation getMediation();
}
