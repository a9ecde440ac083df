package app.download.ipc;

/**
 * 包装网络请求的头信息
 */
public interface HeaderPair {
	public String getName() ;
	public String getValue();
}
