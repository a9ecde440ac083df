package app.download.ipc;

/**
 * 包装网络请求的Param信息
 */
public interface Param {
	public String getName();
	public String getValue();
}
