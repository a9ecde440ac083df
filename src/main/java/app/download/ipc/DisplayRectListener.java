/*
 * Callback that receives a RectF whenever the watched rectangle changes.
 */
package app.download.ipc;

import android.graphics.RectF;

public interface DisplayRectListener {

    void onDisplayRectChanged(RectF rect);

}
