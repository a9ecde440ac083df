package app.download.ipc;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.drarivel.gbmx_community.ui.base.view.BaseWaterMarkView;

import java.util.Map;

/**
 * The default configuration ({@link DefaultWaterMarkFactory}) that {@link AppSettings2} hands out as the
 * photo watermark factory: a watermark shows the app's name. Also the core of the app's event
 * reporting ({@link PromoTracker}): an event is a name with parameters; no analytics service is
 * joined here, so an event goes to the log.
 */
public class BaseConfig implements WaterMarkFactory {

    private static final String TAG = "Events";

    public static void logEvent(String eventName) {
        Log.d(TAG, String.valueOf(eventName));
    }

    public static void logEvent(String eventName, String value) {
        Log.d(TAG, eventName + " " + value);
    }

    public static void logEvent(String eventName, Map<String, ?> params) {
        Log.d(TAG, eventName + " " + params);
    }

    public static void logEventWithParams(String eventName, Map<String, ?> params) {
        logEvent(eventName, params);
    }

    /** Event names are kept lower case with underscores. */
    public static String formatEventName(String name) {
        return name == null ? "" : name.trim().toLowerCase(java.util.Locale.US).replace(' ', '_');
    }

    @Override
    public BaseWaterMarkView createWaterMarkView(Context context) {
        BaseWaterMarkView view = new BaseWaterMarkView(context);
        view.setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        return view;
    }

    @Override
    public BaseWaterMarkView createWaterMarkView(Context context, Persistable persistable) {
        return createWaterMarkView(context);
    }

    /** Lays a watermark over the activity's view with the given id, when that view is a container. */
    @Override
    public void showWaterMark(Activity activity, int resId, Persistable persistable, boolean haveInput) {
        View target = activity.findViewById(resId);
        if (target instanceof ViewGroup) {
            ((ViewGroup) target).addView(createWaterMarkView(activity, persistable));
        }
    }

    /** The default configuration keeps no watermark per source. */
    @Override
    public void addWaterMark(Context context, String source, Persistable persistable) {
    }

    /** The default watermark shows only the app's name, so there is nothing to update. */
    @Override
    public void updateWaterMark(Context context, @Nullable Persistable persistable) {
    }
}
