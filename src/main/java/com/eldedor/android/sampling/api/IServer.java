package com.eldedor.android.sampling.api;

/**
 * The sampling server the host app configures: where samples are posted and the token they are posted with.
 */
public interface IServer {

    /** Base URL of the sampling endpoint (ends with '/'); empty when none is configured. */
    String getServerAddress();

    /** The token sent in the Authorization header. */
    String getAuthToken();
}
