package app.download.ipc;

/**
 * Provides an abstraction for triggering sample uploads.
 * 
 * 为触发示例上传提供抽象。
 */
public interface UploadRequester {
    void upload(String eventType, String payload, UploadCallback callback);
}
