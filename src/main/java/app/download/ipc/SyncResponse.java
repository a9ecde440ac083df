package app.download.ipc;

/**
 * The server's answer about entries the client reported.
 */
class SyncResponse {

    /** What the server did with a reported entry. */
    enum Action {
        ACK,
        REJECT,
        UNKNOWN;

        static Action buildUponStr(String value) {
            if (value != null) {
                for (Action action : values()) {
                    if (action.name().equalsIgnoreCase(value)) {
                        return action;
                    }
                }
            }
            return UNKNOWN;
        }
    }
}
