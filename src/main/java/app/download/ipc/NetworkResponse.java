package app.download.ipc;

import java.util.List;
import java.util.Map;

/**
 * Result of a network request.
 */
public interface NetworkResponse {

    DeviceSnapshot getRequest();

    int getCode();

    Throwable getError();

    byte[] getBody();

    String getDescription();

    Map<String, List<String>> getHeaders();
}
