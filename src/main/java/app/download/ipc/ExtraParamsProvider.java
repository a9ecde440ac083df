package app.download.ipc;

/**
 * Gives the extra text sent with requests.
 */
public interface ExtraParamsProvider {
    String getParams();
}
