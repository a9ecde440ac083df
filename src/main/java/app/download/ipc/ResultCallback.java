package app.download.ipc;

/**
 * The result is typed as TagItem, not generic.
 */
public interface ResultCallback {
    //Callback that receives a single result value
    void onResult(TagItem result);
}
