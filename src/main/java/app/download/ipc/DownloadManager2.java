/*
 * Acts as a process-wide static registry for the download engine, holding the application context,
 * HTTP connection factories, stores, thread pools, an OkHttp client and policy objects in volatile
 * static fields. Most getters create a default component on first use under the class lock, and
 * the setters ignore null so a configured component is never cleared. applyConfig copies a
 * DownloadConfig into these fields, fills the unset store and policy fields with defaults,
 * registers the broadcast receiver and may stop all work in the store. The application context has
 * to be set through applyConfig or setAppContext before the receiver, the alarm manager or
 * startService can use it. connect and connectHttp try a primary factory and fall back to a backup
 * one when the primary gives no result.
 */
package app.download.ipc;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.downloader.DownloadReceiver;
import com.ss.android.socialbase.downloader.segment.c;
import com.ss.android.socialbase.downloader.segment.e;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

@SuppressWarnings("all")
public class DownloadManager2{
	private static volatile Context appContext;
	private static volatile HttpService downloadDb;
	private static volatile HttpService backupDownloadDb;
	private static volatile ServiceDelegate backupTaskStore;
	private static volatile DownloadStore taskScheduler;
	private static volatile ServiceDelegate taskStore;
	private static volatile DownloadEngine networkChecker;
	private static volatile SourceClient httpClient;
	private static volatile SourceClient backupHttpClient;
	private static volatile FileNameResolver downloadLogger;
	private static volatile DelayCalculator downloadStorage;
	private static volatile ExecutorService downloadExecutor;
	private static volatile OkHttpClient okHttpClient;
	/**
	 * Defaults to 8192 bytes; applyConfig replaces it only with a config value above 1024, so a
	 * value such as 512 leaves 8192 in place.
	 */
	private static int bufferSize=8 * 1024;
	private static volatile ByteRangeCalculator speedMonitor;
	private static volatile RetryCountAdjuster eventTracker;
	private static volatile List<StatusListener> statusListeners=new ArrayList<StatusListener>();
	private static volatile List<ActionCallback> pendingCallbacks=new ArrayList<ActionCallback>();
	/**
	 * Zero until set; each read through getMaxDownloads clamps it into the range 1 to
	 * defaultMaxDownloads.
	 */
	private static int maxDownloads;
	/**
	 * Derived from the core count: with 4 processors, defaultMaxDownloads and secondaryPoolSize
	 * are 5 and downloadPoolSize is 9.
	 */
	private static final int defaultMaxDownloads=(Runtime.getRuntime().availableProcessors() + 1);
	private static final int downloadPoolSize=(Runtime.getRuntime().availableProcessors() * 2 + 1);
	private static final int secondaryPoolSize=(Runtime.getRuntime().availableProcessors() + 1);
	private static volatile ExecutorService downloadPool;
	private static volatile ExecutorService secondaryPool;
	private static volatile DownloadInfoProvider downloadConfig;
	private static volatile TaskSource networkMonitor;
	private static volatile DownloadReceiver downloadReceiver;
	/**
	 * Set to true by applyConfig for an enabled config or by startService; nothing here sets it
	 * back to false.
	 */
	private static volatile boolean serviceStarted;
	private static boolean receiverRegistered;
	private static volatile AlarmManager alarmManager;
	/**
	 * Recomputed only in setDownloadDb, so a default connector created by getDownloadDb leaves it
	 * unchanged.
	 */
	private static boolean dbReady;
	/**
	 * Double-checked lazy init: the volatile read skips the lock once the field is set, and the
	 * second check under the class lock keeps two threads from each installing a default. The
	 * other lazy getters follow this pattern.
	 */
	public static DownloadStore getTaskScheduler(){
		if((taskScheduler==null)){
			synchronized(DownloadManager2.class){
				if((taskScheduler==null)){
					taskScheduler=new DefaultDownloadStore();
				}
			}
		}
		return taskScheduler;
	}
	public static ServiceDelegate getBackupTaskStore(){
		if((backupTaskStore==null)){
			synchronized(DownloadManager2.class){
				if((backupTaskStore==null)){
					backupTaskStore=new DefaultServiceDelegate();
				}
			}
		}
		return backupTaskStore;
	}
	private DownloadManager2(){
	}
	/**
	 * A null listener is ignored; the same listener added twice is stored twice.
	 */
	public static void addStatusListener(StatusListener listener)
	{
		if(listener == null)
		{
			return;
		}
		statusListeners.add(listener);
	}
	/**
	 * Returns the list object that addStatusListener appends to, not a copy.
	 */
	public static List<StatusListener> getStatusListeners()
	{
		return statusListeners;
	}
	/**
	 * STARTED calls onStart and FINISHED calls onFinish, skipping null entries; any other status
	 * calls nothing. The list is cleared after every call whatever the status, so each registered
	 * callback gets at most one notification.
	 */
	public static void dispatchCallbacks(DownloadTaskStatus downloadTaskStatus)
	{
		if(pendingCallbacks == null){
			return;
		}
		for(ActionCallback callback : pendingCallbacks)
		{
			if(callback != null)
			{
				if(downloadTaskStatus == DownloadTaskStatus.STARTED)
				{
					callback.onStart();
				}
				else if(downloadTaskStatus == DownloadTaskStatus.FINISHED)
				{
					callback.onFinish();
				}
			}
		}
		pendingCallbacks.clear();
	}
	/**
	 * An IOException from the primary client is held instead of thrown so the backup client still
	 * gets a try. It is rethrown only when the backup also gives null; with no exception a null
	 * result is returned, and an IOException from the backup propagates directly.
	 */
	public static ReadableSource connectHttp(String url,List<e> headers) throws a,IOException{
		ReadableSource httpResponse=null;
		IOException connectException=null;
		SourceClient httpClient=getHttpClient();
		if(httpClient!=null){
			try{
				httpResponse=httpClient.openSource(url,headers);
			}catch(IOException e){
				connectException=e;
			}
		}
		// Retry through the backup client when the primary one gave nothing
		if(((httpResponse==null))){
			SourceClient backupHttpClient=getBackupHttpClient();
			if(((backupHttpClient!=null))){
				httpResponse=backupHttpClient.openSource(url,headers);
			}
		}
		if(((((httpResponse==null)))&&((connectException!=null)))){
			throw connectException;
		}
		return httpResponse;
	}
	/**
	 * With withBackup false and no primary factory, this fails at once by throwing a with code
	 * 1022 around an IOException. Otherwise, as in connectHttp, a primary IOException is held and
	 * rethrown only if no connection results.
	 */
	public static HttpConnection connect(boolean withBackup,int downloadId,String url,List<e> headers) throws a,IOException{
		HttpService downloadDb=getDownloadDb();
		if(downloadDb==null&&!withBackup){
			throw(new a(1022,(new IOException(StringCrypto.decryptString("")))));
		}
		IOException connectException=null;
		HttpConnection httpConnection=null;
		try{
			httpConnection=downloadDb.connect(downloadId,url,headers);
		}catch(IOException e){
			connectException=e;
		}
		// The backup factory is only tried when a custom factory is installed
		if(((withBackup)&&((httpConnection==null))&&(!(downloadDb instanceof HttpConnector)))){
			HttpService backupDownloadDb=getBackupDownloadDb();
			if(((backupDownloadDb!=null))){
				httpConnection=backupDownloadDb.connect(downloadId,url,headers);
			}
		}
		if((((httpConnection==null))&&((connectException!=null)))){
			throw connectException;
		}
		return httpConnection;
	}
	public static HttpService getBackupDownloadDb(){
		if((backupDownloadDb==null)){
			synchronized(DownloadManager2.class){
				if((backupDownloadDb==null)){
					backupDownloadDb=new HttpConnector();
				}
			}
		}
		return backupDownloadDb;
	}
	public static SourceClient getHttpClient(){
		if((httpClient==null)){
			synchronized(DownloadManager2.class){
				if((httpClient==null)){
					httpClient=new DefaultSourceClient();
				}
			}
		}
		return httpClient;
	}
	/**
	 * Defaults to the same class as the primary default, so with no custom client the fallback in
	 * connectHttp goes through a second DefaultSourceClient instance.
	 */
	public static SourceClient getBackupHttpClient(){
		if(backupHttpClient==null){
			synchronized(DownloadManager2.class){
				if(backupHttpClient==null){
					backupHttpClient=new DefaultSourceClient();
				}
			}
		}
		return backupHttpClient;
	}
	/**
	 * Returns null while appContext is unset; the field then stays null, so a call after
	 * setAppContext performs the lookup.
	 */
	public static AlarmManager getAlarmManager(){
		if(alarmManager==null){
			synchronized(DownloadManager2.class){
				if(((alarmManager==null)&&(appContext!=null))){
					alarmManager=(AlarmManager)appContext.getSystemService(StringCrypto.decryptString(""));
				}
			}
		}
		return alarmManager;
	}
	/**
	 * A null provider is ignored. After a new one is stored, refresh() is called only when the
	 * scheduler is a DefaultDownloadStore; other scheduler types are not notified.
	 */
	public static void setNetworkMonitor(TaskSource downloadProvider){
		if((downloadProvider!=null)){
			networkMonitor=downloadProvider;
			if(((taskScheduler instanceof DefaultDownloadStore))){
				((DefaultDownloadStore)taskScheduler).refresh();
			}
		}
	}
	public static void setDownloadExecutor(ExecutorService downloadExecutor){
		if((downloadExecutor!=null)){
			DownloadManager2.downloadExecutor=downloadExecutor;
		}
	}
	public static void setDownloadPool(ExecutorService downloadPoolExecutor){
		if(downloadPoolExecutor!=null){
			downloadPool=downloadPoolExecutor;
		}
	}
	public static void setSecondaryPool(ExecutorService secondaryPoolExecutor){
		if(secondaryPoolExecutor!=null){
			secondaryPool=secondaryPoolExecutor;
		}
	}
	public static RetryCountAdjuster getEventTracker(){
		if(((eventTracker==null))){
			synchronized(DownloadManager2.class){
				if(((eventTracker==null))){
					eventTracker=new RetryPolicy();
				}
			}
		}
		return eventTracker;
	}
	public static DownloadInfoProvider getDownloadConfig(){
		return downloadConfig;
	}
	/**
	 * Unlike the pools, this has no default and stays null until applyConfig or
	 * setDownloadExecutor supplies one.
	 */
	public static ExecutorService getDownloadExecutor(){
		return downloadExecutor;
	}
	/**
	 * Core and maximum size are equal and the queue is unbounded, so tasks beyond the thread count
	 * wait in the queue instead of spawning threads or being rejected; with 4 cores at most 9
	 * threads run.
	 */
	public static ExecutorService getDownloadPool(){
		if(downloadPool==null){
			synchronized(DownloadManager2.class){
				if(downloadPool==null){
					ThreadPoolExecutor threadPoolExecutor=new ThreadPoolExecutor(
							downloadPoolSize,
							downloadPoolSize,
							60L,
							TimeUnit.SECONDS,
							new LinkedBlockingQueue(),
							new NamedThreadFactory2(StringCrypto.decryptString(""),true));
					// Lets core threads exit too after 60 seconds idle, so an unused pool shrinks
					// to zero threads.
					threadPoolExecutor.allowCoreThreadTimeOut(true);
					downloadPool=threadPoolExecutor;
				}
			}
		}
		return downloadPool;
	}
	/**
	 * Built like the download pool but with secondaryPoolSize threads and a 15 second idle
	 * timeout.
	 */
	public static ExecutorService getSecondaryPool(){
		if(secondaryPool==null){
			synchronized(DownloadManager2.class){
				if(secondaryPool==null){
					ThreadPoolExecutor threadPoolExecutor=new ThreadPoolExecutor(
							secondaryPoolSize,
							secondaryPoolSize,
							15L,
							TimeUnit.SECONDS,
							new LinkedBlockingQueue(),
							new NamedThreadFactory2(StringCrypto.decryptString(""),true));
					threadPoolExecutor.allowCoreThreadTimeOut(true);
					secondaryPool=threadPoolExecutor;
				}
			}
		}
		return secondaryPool;
	}
	/**
	 * Uses 30 second connect, read and write timeouts, follows redirects and speaks HTTP/1.1 only.
	 * Its Dispatcher runs asynchronous calls on getDownloadPool, so the first call here also
	 * creates that pool and OkHttp work shares threads with download tasks.
	 */
	public static OkHttpClient getOkHttpClient(){
		if(okHttpClient==null){
			synchronized(DownloadManager2.class){
				if(okHttpClient==null){
					OkHttpClient.Builder builder=new OkHttpClient.Builder();
					builder.connectTimeout(30000L,java.util.concurrent.TimeUnit.MILLISECONDS)
								  .readTimeout(30000L,java.util.concurrent.TimeUnit.MILLISECONDS)
						.writeTimeout(30000L,java.util.concurrent.TimeUnit.MILLISECONDS)
						.retryOnConnectionFailure(true)
						.dispatcher(new Dispatcher(getDownloadPool()))
						.followRedirects(true)
						.protocols(Collections.singletonList(Protocol.HTTP_1_1));
					OkHttpClient client=builder.build();
					okHttpClient=client;
				}
			}
		}
		return okHttpClient;
	}
	public static TaskSource getNetworkMonitor(){
		return networkMonitor;
	}
	/**
	 * A null argument keeps the current factory, and dbReady is then computed from whatever is
	 * stored, so a null call after a successful one still reports ready.
	 */
	public static void setDownloadDb(HttpService downloadDb){
		if((downloadDb!=null)){
			DownloadManager2.downloadDb=downloadDb;
		}
		dbReady=(DownloadManager2.downloadDb!=null);
	}
	public static void setHttpClient(SourceClient httpClient){
		if((httpClient!=null)){
			DownloadManager2.httpClient=httpClient;
		}
	}
	public static HttpService getDownloadDb(){
		if((downloadDb==null)){
			synchronized(DownloadManager2.class){
				if((downloadDb==null)){
					downloadDb=new HttpConnector();
				}
			}
		}
		return downloadDb;
	}
	public static ServiceDelegate getTaskStore(){
		if((taskStore==null)){
			synchronized(DownloadManager2.class){
				if((taskStore==null)){
					taskStore=new IndependentDownloadClient();
				}
			}
		}
		return taskStore;
	}
	public static DownloadEngine getNetworkChecker(){
		if(((networkChecker==null))){
			synchronized(DownloadManager2.class){
				if(((networkChecker==null))){
					networkChecker=new DownloadDispatcher();
				}
			}
		}
		return networkChecker;
	}
	public static FileNameResolver getDownloadLogger(){
		if((downloadLogger==null)){
			synchronized(DownloadManager2.class){
				if((downloadLogger==null)){
					downloadLogger=new DefaultFileNameResolver();
				}
			}
		}
		return downloadLogger;
	}
	public static void setDownloadLogger(FileNameResolver logger){
		if((logger!=null)){
			downloadLogger=logger;
		}
	}
	/**
	 * Clamps on read and stores the clamped value. With 4 processors the limit is 5: after
	 * setMaxDownloads(8) this returns 5, after setMaxDownloads(3) it returns 3.
	 */
	public static int getMaxDownloads(){
		if((maxDownloads<=0)||(maxDownloads>defaultMaxDownloads)){
			maxDownloads=defaultMaxDownloads;
		}
		return maxDownloads;
	}
	/**
	 * Non-positive sizes are ignored; the upper bound is applied later by getMaxDownloads.
	 */
	public static void setMaxDownloads(int size){
		if((size>0)){
			maxDownloads=size;
		}
	}
	public static int getBufferSize(){
		return bufferSize;
	}
	public static DelayCalculator getDownloadStorage(){
		if((downloadStorage==null)){
			synchronized(DownloadManager2.class){
				if((downloadStorage==null)){
					downloadStorage=new SizeClassifier();
				}
			}
		}
		return downloadStorage;
	}
	public static void setDownloadStorage(DelayCalculator provider){
		if((provider!=null)){
			downloadStorage=provider;
		}
	}
	public static void setEventTracker(RetryCountAdjuster retry){
		if(retry != null){
			eventTracker = retry;
		}
	}
	public static ByteRangeCalculator getSpeedMonitor(){
		if((speedMonitor==null)){
			synchronized(DownloadManager2.class){
				if(DownloadManager2.speedMonitor == null)
				{
					DownloadManager2.speedMonitor = new DefaultByteRangeCalculator();
				}
			}
		}
		return speedMonitor;
	}
	public static Context getAppContext(){
		return DownloadManager2.appContext;
	}
	/**
	 * Keeps the application context rather than the passed one, so a shorter-lived context such as
	 * an Activity is not held by this static field.
	 */
	public static void setAppContext(Context context){
		if(context!=null){
			DownloadManager2.appContext=context.getApplicationContext();
		}
	}
	public static void applyConfig(DownloadConfig config){
		// Recorded before the config can set the flag, so the stopAll step at the end runs only on
		// a change from false to true.
		boolean lastStarted=serviceStarted;
		if((config!=null)){
			// Runs first because registerReceiver at the end needs appContext.
			setAppContext(config.getContext());
			setTaskScheduler(config.getStore());
			setDownloadLogger(config.getNameResolver());
			setDownloadExecutor(config.getBackgroundExecutor());
			setMaxDownloads(config.getMaxParallel());
			setDownloadDb(config.getDownloadCache());
			setDownloadStorage(config.getSpeedLimiter());
			setHttpClient(config.getLogger());
			setDownloadPool(config.getDownloadExecutor());
			setSecondaryPool(config.getIoExecutor());
			if((config.getInfoProvider()!=null)){
				downloadConfig=config.getInfoProvider();
			}
			if(((config.getRetryCount()>1024))){
				// The config's retry count becomes the buffer size here; values of 1024 or less
				// are ignored.
				bufferSize=config.getRetryCount();
			}
			// Applied after setTaskScheduler so the refresh in setNetworkMonitor reaches the
			// configured scheduler.
			setNetworkMonitor(config.getTaskFactory());
			if(config.isEnabled()){
				serviceStarted=true;
			}
		}
		// Fill in defaults for everything the config left unset
		if((taskScheduler==null)){
			// These defaults are written even when config is null, so applyConfig(null) still
			// fills the store and policy fields below.
			taskScheduler=new DefaultDownloadStore();
		}
		if((backupTaskStore==null)){
			backupTaskStore=new DefaultServiceDelegate();
		}
		if((taskStore==null)){
			taskStore=new IndependentDownloadClient();
		}
		if((downloadLogger==null)){
			downloadLogger=new DefaultFileNameResolver();
		}
		if(((networkChecker==null))){
			networkChecker=new DownloadDispatcher();
		}
		if((downloadStorage==null)){
			downloadStorage=new SizeClassifier();
		}
		if(((eventTracker==null))){
			eventTracker=new RetryPolicy();
		}
		if((speedMonitor==null)){
			speedMonitor=new DefaultByteRangeCalculator();
		}
		// Same clamp as getMaxDownloads: with 4 processors a value of 0 or 12 becomes 5.
		if(((maxDownloads<=0)||(maxDownloads>defaultMaxDownloads))){
			maxDownloads=defaultMaxDownloads;
		}
		// After the first successful registration, later applyConfig calls return early inside
		// registerReceiver.
		registerReceiver();
		// Skipped inside the download process, as reported by ChunkUtils.isDownloadProcess.
		if((serviceStarted&&!lastStarted&&!ChunkUtils.isDownloadProcess())){
			StoreProvider.getStore(true).stopAll();
		}
	}
	/**
	 * Any failure, including a null appContext, is passed to ErrorReporter2 and leaves
	 * receiverRegistered false, so the next call tries again; the receiver object is created once
	 * and reused.
	 */
	private static void registerReceiver(){
		if(downloadReceiver==null){
			synchronized(DownloadManager2.class){
				if(downloadReceiver==null){
					downloadReceiver=new DownloadReceiver();
				}
			}
		}
		if(receiverRegistered){
			return;
		}
		try{
			IntentFilter intentFilter=new IntentFilter();
			intentFilter.addAction(StringCrypto.decryptString(""));
			appContext.registerReceiver(downloadReceiver,intentFilter);
			receiverRegistered=true;
		}catch(Throwable e){
			ErrorReporter2.report(e);
		}
	}
	/**
	 * Requires appContext from setAppContext or applyConfig. The flag is set before the service
	 * starts, so a repeated call returns at once even if the first startService threw.
	 */
	public static void startService(){
		if(serviceStarted){
			return;
		}
		serviceStarted=true;
		Intent intent=new Intent(getAppContext(),DownloadHandleService.class);
		intent.setAction(StringCrypto.decryptString(""));
		getAppContext().startService(intent);
		if((serviceStarted&&!ChunkUtils.isDownloadProcess())){
			StoreProvider.getStore(true).stopAll();
		}
	}
	public static boolean isStarted(){
		return serviceStarted;
	}
	public static void setTaskScheduler(DownloadStore scheduler){
		if(scheduler!=null){
			taskScheduler=scheduler;
		}
	}
	/**
	 * Returns 0 for a null task or resolver; otherwise passes task.ccd() and task.cct() to
	 * resolveName and returns its int.
	 */
	public static int compareTasks(c task) {
		if(task == null)
			return 0;

		FileNameResolver logger = getDownloadLogger();
		if(logger == null)
			return 0;

		return logger.resolveName(task.ccd(), task.cct());
	}
	public static int compareNames(String name1, String name2) {
		FileNameResolver logger = getDownloadLogger();
		if(logger == null)
			return 0;

		return logger.resolveName(name1, name2);
	}
	public static boolean isDbReady() {
		return dbReady;
	}
}
