package app.download.id.ipc;

import android.content.Context;

import app.download.ipc.DimensionUtils;

/**
 * The side of the avatar crop square: the screen's width.
 */
public final class CropSizeHelper {

    private CropSizeHelper() {
    }

    public static int getCropSize(Context context) {
        return context == null ? 0 : DimensionUtils.getScreenWidth(context);
    }
}
