package app.download.ipc;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Base64;

import java.lang.ref.WeakReference;

public class FileBase64Task extends AsyncTask<Object, Void, String> {

    private String filePath;

    private Callbacks2.ValueCallback<String> callback;

    private WeakReference<Activity> activityRef;

    public FileBase64Task(String filePath, WeakReference<Activity> activity ,Callbacks2.ValueCallback<String> callback){
        this.filePath = filePath;
        this.callback = callback;
        this.activityRef = activity;
    }

    protected String encodeFile(String... params) {
        byte[] data = FileUtils3.readBytes(filePath);
        if (data == null || activityRef.get()==null
                || activityRef.get().isFinishing())
            return null;
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    protected void deliverResult(String result) {
        if (activityRef.get()==null
                || activityRef.get().isFinishing())
        {
            activityRef.clear();
            return;
        }
        activityRef.clear();
        callback.onValue(result);
    }

    @Override
    protected String doInBackground(Object... params) {
        return encodeFile((String[]) params);
    }

    @Override
    protected void onPostExecute(String result) {
        deliverResult(result);
    }
}
