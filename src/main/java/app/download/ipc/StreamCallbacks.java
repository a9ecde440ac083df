package app.download.ipc;

import java.util.List;
import java.util.Map;

/**
 * Holder of the callback interfaces used to report stream related events.
 */
public class StreamCallbacks {

    /**
     * Invoked on the receiving side with the incoming {@link IRemoteStream}.
     */
    public interface StreamCallback extends Callback2 {
        void onStream(IRemoteStream stream, Object tag);
    }

    /**
     * Receives a {@link Callbacks.ResponseData} together with the caller's tag.
     */
    public interface ErrorCallback extends Callback2 {
        void onError(Callbacks.ResponseData response, Object tag);
    }

    /**
     * Receives a {@link Callbacks.ResultInfo} together with the caller's tag.
     */
    public interface ResultCallback2 extends Callback2 {
        void onResult(Callbacks.ResultInfo result, Object tag);
    }

    /**
     * Receives a code and the headers of the response.
     */
    public interface HeadersCallback extends Callback2 {
        boolean onHeaders(int count, Map<String, List<String>> headers, Object tag);
    }
}
