package app.download.ipc;

/**
 * Callback for handling upload completion.
 * 
 * 处理上传完成的 callback。
 */
public interface UploadCallback {
    void onSuccess(SampleResult result);
    void onError(String message, int httpCode, int errorCode);
}
