/*
 * Plain mutable holder of content, a title and a long timestamp.
 */
package app.download.ipc;

public class ClientInfo {
    /**
     * 主要内容
     */
    public String content;
    /**
     * 标题
     */
    public String title;
    /**
     * 时间戳
     */
    public long timeMillis;
}
