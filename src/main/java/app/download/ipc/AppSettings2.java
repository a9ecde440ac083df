/*
 * Keeps process-wide request settings, two timeouts and a watermark factory, in one lazily created
 * instance.
 */
package app.download.ipc;

public final class AppSettings2 {
	private static AppSettings2 instance;
	private int connectTimeout = 10;
	private int readTimeout = 10;
	private WaterMarkFactory provider;

	private AppSettings2() {
		provider = new DefaultWaterMarkFactory();
	}

	/**
	 * Double-checked locking means the lock is taken only while no instance exists. The second
	 * check stops two threads that both saw null from each creating one.
	 */
	public static AppSettings2 getInstance() {
		if (instance == null) {
			synchronized (AppSettings2.class) {
				if (instance == null) {
					instance = new AppSettings2();
				}
			}
		}
		return instance;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}
	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}
	public int getReadTimeout() {
		return readTimeout;
	}
	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	public WaterMarkFactory getProvider() {
		return provider;
	}

	public void setProvider(WaterMarkFactory provider) {
		this.provider = provider;
	}
}
