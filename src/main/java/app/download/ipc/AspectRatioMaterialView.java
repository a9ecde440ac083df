/*
 * Adds an aspect ratio (width over height) query to the mediation material view contract.
 */
package app.download.ipc;

import com.eldedor.android.mediation.api.ICustomMaterialView;

public interface AspectRatioMaterialView extends ICustomMaterialView {
    float getAspectRatio();
}
