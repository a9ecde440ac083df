package app.download.ipc;

import android.os.Handler;

import java.util.concurrent.Future;

/**
 * 网络请求方式：
 * 1、同步请求：调用者线程阻塞直到能返回结果。
 * 2、异步请求：调用者提供请求的回调及回调函数执行的线程，调用者立即返回对于请求操作的控制句柄对象。
 * 3、监听请求：调用者立即返回实时请求信息对象。
 */
public interface RequestExecutor {
	public NetworkResponse executeSync(NetworkRequest requst, Object context);
	public Future<NetworkResponse> execute(NetworkRequest requst, Object context, Handler callbackThread, Callback2 callback);
	public RemoteInfoService prepare(NetworkRequest requst, Object context);
}
