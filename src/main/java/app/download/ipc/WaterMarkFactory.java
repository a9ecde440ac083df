/*
 * Declares how watermark views are made, optionally from a Persistable, and how a watermark is
 * shown, added and updated for an activity or context. updateWaterMark is the only method that
 * explicitly accepts a null Persistable.
 */
package app.download.ipc;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.drarivel.gbmx_community.ui.base.view.BaseWaterMarkView;

public interface WaterMarkFactory {
    BaseWaterMarkView createWaterMarkView(Context context);

    BaseWaterMarkView createWaterMarkView(Context context, Persistable persistable);

    void showWaterMark(Activity activity, int resId, Persistable persistable, boolean haveInput);

    void addWaterMark(Context context, String source, Persistable persistable);

    void updateWaterMark(Context context, @Nullable Persistable persistable);
}
