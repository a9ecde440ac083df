package app.download.ipc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;

import java.lang.ref.WeakReference;

public class BitmapBase64Task extends AsyncTask<String, String, String> {
    private Bitmap bitmap;
    private Callbacks2.ValueCallback<String> callback;
    private WeakReference<Activity> activityRef;

    public BitmapBase64Task(Bitmap bitmap, WeakReference<Activity> activityRef, Callbacks2.ValueCallback<String> callback) {
        this.bitmap = bitmap;
        this.callback = callback;
        this.activityRef = activityRef;
    }

    @Override
    protected String doInBackground(String... strings) {
        return encodeBitmap(strings);
    }

    protected String encodeBitmap(String... strings) {
        byte[] data = ImageSaver.toBytes(bitmap);

        if (data == null || activityRef.get() == null || activityRef.get().isFinishing()) {
            return null;
        }

        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    @Override
    protected void onPostExecute(String s) {
        deliverResult(s);
    }

    protected void deliverResult(String s) {
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            activityRef.clear();
            return;
        }

        activityRef.clear();

        callback.onValue(s);
    }
}
