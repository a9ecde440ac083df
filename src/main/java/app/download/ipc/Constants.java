/*
 * Shared numeric limits, here a default limit of 1000.
 */
package app.download.ipc;

public interface Constants {

    interface Limits {

        int DEFAULT_LIMIT = 1000;

    }

}
