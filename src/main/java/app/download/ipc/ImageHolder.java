package app.download.ipc;

import android.graphics.Bitmap;

/**
 * A picture taken or picked for editing: its bitmap and the rotation (degrees) it has to be turned by
 * to stand upright.
 */
public class ImageHolder {
    public Bitmap bitmap;
    public int index;

    public ImageHolder() {
    }

    public ImageHolder(Bitmap bitmap, int index) {
        this.bitmap = bitmap;
        this.index = index;
    }
}
