package app.download.ipc;

import java.util.ArrayList;

/**
 * Receives id list changes, item selection and refresh requests.
 */
public interface TakePhotoListener {
    void onIdsChanged(ArrayList<String> ids);

    void onItemSelected(ImageHolder img);

    void onRefresh();

    /** The camera screen's back button. */
    void onBack();
}
