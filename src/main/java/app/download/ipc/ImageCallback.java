/*
 * Callback handed an ImageView once the image it shows is ready.
 */
package app.download.ipc;

import android.widget.ImageView;

public interface ImageCallback {
    void onImageReady(ImageView imageView);
}
