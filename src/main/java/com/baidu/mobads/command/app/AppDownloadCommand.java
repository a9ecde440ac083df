/*
 * Handles a click on an app-download ad. It first works out a package key for the ad resource. If
 * the download registry and the notifier registry both hold an entry for that key, it resumes a
 * stopped download, installs or opens a finished file, or reports a running one. Otherwise it
 * clears any leftover entry. When none of those ends the work, it reuses a stored download record,
 * opens an app that is already installed, or builds a new record. It then creates a fresh
 * downloader with a DownloadNotifier observer and starts or pauses it. Any exception is logged and
 * reported instead of being thrown to the caller.
 */
package com.baidu.mobads.command.app;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mobads.command.ApkDownloadRecord;
import com.baidu.mobads.command.BaseAdCommand;
import com.baidu.mobads.interfaces.IXAdContainerFactory;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdResource;
import com.baidu.mobads.interfaces.IXNonLinearAdSlot;
import com.baidu.mobads.interfaces.download.activate.IXAppInfo;
import com.baidu.mobads.interfaces.utils.IXAdSystemUtils;
import com.baidu.mobads.interfaces.utils.IXAdURIUitls;
import com.baidu.mobads.openad.database.DownloadManagerRegistry;
import com.baidu.mobads.openad.database.DownloadNotifier;
import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;
import com.baidu.mobads.production.AdProducer;
import com.baidu.mobads.stats.StatsReporter;
import com.baidu.mobads.utils.CommonUtils2;
import com.baidu.mobads.utils.StorageUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.io.File;
import java.net.URL;

import app.download.ipc.StringCrypto;

public class AppDownloadCommand extends BaseAdCommand {
	public AppDownloadCommand(IXNonLinearAdSlot slot, IXAdInstanceInfo instanceInfo,
			IXAdResource resource) {
		super(slot, instanceInfo, resource);
	}

	@Override
	public void execute() {
		// Without an ad resource there is nothing to download, so the command returns without
		// doing anything.
		if (this.resource == null) {
			return;
		}

		CommonUtils2 mUtils = XAdSDKFoundationFacade.getInstance()
				.getCommonUtils();
		IXAdURIUitls uriUtils = XAdSDKFoundationFacade.getInstance().getURIUitls();
		IXAdSystemUtils sUtils = XAdSDKFoundationFacade.getInstance().getSystemUtils();
		
		try {
			/**
			 * 这个命令是下载Android app
			 */
			
			/**
			 * 得到appPackageName 
			 */
			String appPackageName = resource.getAppPackageName();
			this.logger.i(
					StringCrypto.decryptString("")
                    , StringCrypto.decryptString("")
                     + appPackageName + StringCrypto.decryptString("")
					+ resource.getClickThroughUrl());

			/**
			* 如果没有得到包名，则用原始点击地址的md5作为包名
			*/
			if (appPackageName == null || appPackageName.equals("")) {
				// A null or empty package name is replaced by the MD5 of the original click URL.
				// That way the same ad maps to the same downloader, notifier and stored record
				// each time. If the origin URL is empty too, the key stays null or empty and is
				// used as it is below.
				if (!TextUtils.isEmpty(resource.getOriginClickUrl())) {
					this.logger.i(
							StringCrypto.decryptString("")
		                    , StringCrypto.decryptString("")
							);
					appPackageName = mUtils.getMD5(resource.getOriginClickUrl());
				}
			}

			/**
			 * 尝试去 ad download manager 中获取 appPackageName对应的下载器，获取他的状态。
			 * 如果有已经下载好的，直接进行安装
			 */
			IOAdDownloader appDownloader = DownloadManagerRegistry.from(adContext).getAdsApkDownloader(appPackageName);
			// The downloader and its notifier are looked up separately under the same key, and the
			// download counts as live only when both are present.
			DownloadNotifier observer = DownloadNotifier.getObserver(appPackageName);
			/**
			 * observer 和 downloader 都存在
			 */
			if (observer != null && appDownloader != null) {
				ApkDownloadRecord adInfoResource = observer.getAdInfo();
				IOAdDownloader.DownloadStatus appDownLoaderStatus = 
						appDownloader.getState();

				this.logger.d(
						StringCrypto.decryptString("")
                        , StringCrypto.decryptString("")
                        + appDownLoaderStatus);

				// A cancelled, failed or paused download is resumed in place rather than
				// recreated. The click-through URL is pinged on a background thread and the method
				// ends.
				if (appDownLoaderStatus == IOAdDownloader.DownloadStatus.CANCELLED
						|| appDownLoaderStatus == IOAdDownloader.DownloadStatus.ERROR
						|| appDownLoaderStatus == IOAdDownloader.DownloadStatus.PAUSED) {
					/**
					 * 只要存在ApkDownloader 就直接调用resume去继续下载就好
					 */
					appDownloader.resume();
					uriUtils.pintHttpInNewThread(resource
							.getClickThroughUrl());
					return;
				} else if (appDownLoaderStatus == IOAdDownloader.DownloadStatus.COMPLETED) {

					// Success here means the installed app was opened or the installer was
					// launched on the finished file. In that case the record is also handed to the
					// activation monitor.
					if (tryInstallOrOpen(adContext, adInfoResource)) {
						uriUtils.pintHttpInNewThread(resource.getClickThroughUrl());
						/**
						 * 用安装或启动启动监测
						 */
						addMonitorInfo(adInfoResource);
						return;
					} else {
						/**
						 * 既然不能安装也不能打开，说明文件不存在或损毁，则重新下载
						 */
						appDownloader.cancel();
						// With the cancel above, detaching the observers and removing both
						// registry entries leaves nothing under this key. Execution then falls
						// through to the record lookup and a new downloader.
						appDownloader.removeObservers();
						DownloadNotifier.removeObserver(appPackageName);
						DownloadManagerRegistry.from(adContext).removeAdsApkDownloader(appPackageName);
					}

				} else if (appDownLoaderStatus == IOAdDownloader.DownloadStatus.DOWNLOADING
						|| appDownLoaderStatus == IOAdDownloader.DownloadStatus.INITING) {

					// A download that is still initialising or running is not restarted. A log is
					// sent, a toast with the title and state message appears if popNotif is set,
					// and the method returns.
					mUtils.sendDownloadAdLog(adContext,
							529,
							StringCrypto.decryptString("")
                            , instanceInfo != null ? instanceInfo.getProdInfo().getProdType() : "",
							appPackageName, mUtils.getAppId(adContext),
							instanceInfo != null ? instanceInfo.getAdRequestInfo()
									.getApid() : "" , sUtils.getPhoneOSBrand(),
							Build.MODEL, Build.VERSION.RELEASE,
							Build.VERSION.SDK_INT);
					
					showToast(adContext,
							appDownloader.getTitle()
							+ appDownloader.getState().getMessage(), Toast.LENGTH_SHORT,
							resource.isPopNotif());


					return;

				}

			} else {
				// At most one of the downloader and notifier exists here. Any downloader is
				// cancelled and detached, and both registry entries are removed so the downloader
				// created below does not meet a leftover one.
				if (appDownloader != null) {
                    appDownloader.cancel();
                    appDownloader.removeObservers();
                }
				DownloadNotifier.removeObserver(appPackageName);
				DownloadManagerRegistry.from(adContext).removeAdsApkDownloader(appPackageName);
 			}
			
			// 不管下载器是不是存在，都具备去下载的基本条件了.
			// 如果 download cache 中存在
			ApkDownloadRecord adInfoResource = ApkDownloadRecord
					.find(adContext, appPackageName);
			// A stored record is reused. If its status is COMPLETED and install or open succeeds,
			// the method ends. Otherwise the record keeps its URL and file location, and it feeds
			// the new downloader after the click-through is pinged.
			if (adInfoResource != null) {
				if (adInfoResource.status == IOAdDownloader.DownloadStatus.COMPLETED) {

					if (tryInstallOrOpen(adContext, adInfoResource)) {
						/**
						 * 用安装或启动启动监测
						 */
						addMonitorInfo(adInfoResource);
						return;
					}
				}

				uriUtils.pintHttpInNewThread(resource
						.getClickThroughUrl());
			} else {
				// With no stored record, an app already installed under the resource's own package
				// name (not the MD5 fallback key) is opened directly. The click-through is pinged
				// and the activation monitor is started, and nothing is downloaded.
				if (isAppInstalled()) {
					mUtils.sendDownloadAdLog(adContext,
							529,
							StringCrypto.decryptString("")
                            , instanceInfo != null ? instanceInfo.getProdInfo().getProdType() : "",
							appPackageName, mUtils.getAppId(adContext),
							instanceInfo != null ? instanceInfo.getAdRequestInfo()
									.getApid() : "" , sUtils.getPhoneOSBrand(),
							Build.MODEL, Build.VERSION.RELEASE,
							Build.VERSION.SDK_INT);
					XAdSDKFoundationFacade.getInstance().getPackageUtils().openApp(adContext, resource
							.getAppPackageName());

					/*
					 * 如果已经安装，打开，并补充1个动作
					 */
					uriUtils.pintHttpInNewThread(resource.getClickThroughUrl());

					/**
					 * 用安装或启动启动监测
					 */
					AdProducer.getFactory().getXMonitorActivation(adContext, logger).startMonitor();
					return;

				} else {

					/**
					 * database cache中并没有缓存这个AdInfo，那么重新下载
					 */
					String appName = resource.getAppName();
					// The app name falls back from the resource's app name to its title, then to a
					// constant string, so the new record is not left without a name.
					if (appName == null || appName.equals("")) {
						appName = resource.getTitle();
						if (appName == null || appName.equals("")) {
							appName = StringCrypto.decryptString("");
						}
					}
					adInfoResource = new ApkDownloadRecord(appPackageName, appName);
					adInfoResource.init(resource
							.getQueryKey(), resource.getAdId(), resource
							.getClickThroughUrl(), resource.isAutoOpen());
					adInfoResource.popNotif = resource.isPopNotif(); //set popNotif
					// The file name is the MD5 of the click URL plus a fixed suffix, under the SDK
					// storage path, so repeated clicks on the same URL write to the same file.
					adInfoResource.setFileLocation(
							mUtils.getMD5(adInfoResource.clickUrl) + StringCrypto.decryptString("")
							, StorageUtils.getStoragePath(adContext)
					);
					if (instanceInfo != null) {
						adInfoResource.setAdInfo(instanceInfo.getAdRequestInfo()
								.getApid(), instanceInfo.getProdInfo().getProdType());
					}

					// 补入当前任务对应的通知栏的唯一识别ID
					adInfoResource.notificationId = DownloadNotifier.nextNotificationId(appPackageName);

					// 是否允许在移动网络下下载
					adInfoResource.allowMobile = !resource.isActionOnlyWifi();
					adInfoResource.setClickTime(System.currentTimeMillis());
					adInfoResource.setAppSize(resource.getAppSize());
					adInfoResource.setTooLarge(resource.isTooLarge());

				}
			}

			// The timestamp is refreshed for both reused and new records just before the
			// downloader is built.
			adInfoResource.timestamp = System.currentTimeMillis();

			// Every path that reaches this point builds a new downloader from the record's URL,
			// directory, file name, extra info and package name. An invalid clickUrl makes the URL
			// constructor throw MalformedURLException, which the catch below handles.
			appDownloader = XAdSDKFoundationFacade.getInstance().getDownloaderManager(adContext).createAdsApkDownloader(
					new URL(adInfoResource.clickUrl), adInfoResource.dirPath,
					adInfoResource.fileName, 3,
					adInfoResource.extraInfo, adInfoResource.packageName);
			
			// The apoOpen flag and its page are copied only when the resource sets the flag and
			// the page is non-empty. This is done before the notifier that holds this record is
			// attached.
			if(resource.getAPOOpen() && resource.getPage() != null && !resource.getPage().equals("")) {
				adInfoResource.apoOpen = true;
				adInfoResource.page = resource.getPage();
			}
			
			appDownloader.addObserver(new DownloadNotifier(adContext, adInfoResource));
			// If the record forbids mobile data and a 3G connection is reported, the downloader is
			// paused rather than started. A toast with its title is shown when popNotif is set.
			if (!adInfoResource.allowMobile //非wifi状态下
					&& sUtils.is3GConnected(adContext))	{

				mUtils.sendDownloadAdLog(adContext,
						529,
						StringCrypto.decryptString("")
                        , instanceInfo != null ? instanceInfo.getProdInfo().getProdType() : "",
						appPackageName, mUtils.getAppId(adContext),
						instanceInfo != null ? instanceInfo.getAdRequestInfo()
								.getApid() : "" , sUtils.getPhoneOSBrand(),
						Build.MODEL, Build.VERSION.RELEASE,
						Build.VERSION.SDK_INT);
				appDownloader.pause();
				showToast(adContext, appDownloader
						.getTitle()
						+ StringCrypto.decryptString(""), Toast.LENGTH_SHORT,
						resource.isPopNotif());
			} else {
				// In every other case, including Wi-Fi or a record that allows mobile data, a log
				// is sent and the download starts at once.
				mUtils.sendDownloadAdLog(
						adContext,
						527,
						StringCrypto.decryptString("")
                        , instanceInfo != null ? instanceInfo.getProdInfo().getProdType()
						: "", appPackageName, mUtils.getAppId(adContext),
						instanceInfo != null ? instanceInfo.getAdRequestInfo()
								.getApid() : "" ,sUtils.getPhoneOSBrand(),
						Build.MODEL, Build.VERSION.RELEASE,
						Build.VERSION.SDK_INT);

				appDownloader.start();
			}

		} catch (Exception e) {
			// Exceptions from URL parsing or any helper stop the command here; the error is logged
			// and its text is appended to a reported URL.
			this.logger.e(StringCrypto.decryptString("")
                    , e);
			StatsReporter.getInstance().reportUrl(StringCrypto.decryptString("")
                    + e.toString());
		}
	}

	/**
	 * The toast appears only when popNotif is true, so ads without notification enabled give no
	 * visible message.
	 */
	public void showToast(Context context, String msg, int duration, Boolean popNotif) {
		if (popNotif) {
			Toast.makeText(context, msg, duration).show();
		}
	}

	/**
	 * 检测对应相应的包名是否已经安装
	 */
	private boolean isAppInstalled() {
		// This checks the resource's own package name, which may differ from the MD5 key used for
		// the registries when the resource has none.
		return XAdSDKFoundationFacade.getInstance().getPackageUtils().isInstalled(adContext, resource.getAppPackageName());
	}
	

	/**
	 * 尝试去打开或者安装
	 * 
	 * @return true 如果安装或打开成功 false 如果安装或打开失败
	 */
	protected boolean tryInstallOrOpen(Context context,
			ApkDownloadRecord adInfoResource) {
		// An installed package is opened and counts as success without looking at the file.
		// Otherwise dirPath and fileName are joined with no separator between them, so dirPath
		// must already end with one for the installer to get the right file.
		boolean installed = XAdSDKFoundationFacade.getInstance().getPackageUtils()
				.isInstalled(context, adInfoResource.packageName);
		boolean success;
		CommonUtils2 mUtils = XAdSDKFoundationFacade.getInstance().getCommonUtils();
		IXAdSystemUtils sUtils = XAdSDKFoundationFacade.getInstance().getSystemUtils();
		if (installed) {
			
			mUtils.sendDownloadAdLog(adContext,
					529,
					StringCrypto.decryptString("")
                    , instanceInfo != null ? instanceInfo.getProdInfo().getProdType() : "",
					adInfoResource.packageName,
					mUtils.getAppId(adContext),
					instanceInfo != null ? instanceInfo.getAdRequestInfo()
							.getApid() : "" , sUtils.getPhoneOSBrand(),
					Build.MODEL, Build.VERSION.RELEASE,
					Build.VERSION.SDK_INT);
					
			XAdSDKFoundationFacade.getInstance().getPackageUtils().openApp(context,
					adInfoResource.packageName);
			success = true;
		} else { // 尚未安装，尝试启动安装器
			mUtils.sendDownloadAdLog(adContext,
					529,
					StringCrypto.decryptString("")
                    , instanceInfo != null ? instanceInfo.getProdInfo().getProdType() : "",
					adInfoResource.packageName,
					mUtils.getAppId(adContext),
					instanceInfo != null ? instanceInfo.getAdRequestInfo()
							.getApid() : "" , sUtils.getPhoneOSBrand(),
					Build.MODEL, Build.VERSION.RELEASE,
					Build.VERSION.SDK_INT);
					
			String fileUri = adInfoResource.dirPath + adInfoResource.fileName;
			File outputFile = new File(fileUri);
			// A missing or zero-byte file makes this return false. The caller in execute treats
			// that as a broken download and replaces it.
			if (outputFile.exists() && outputFile.length() > 0) {
                XAdSDKFoundationFacade.getInstance().getPackageUtils().installApk(
                        context ,fileUri
                );
                success = true;
            } else {
				success = false;
			}
		}
		return success;
	}

	private void addMonitorInfo(ApkDownloadRecord adInfoResource) {
		// Without a container factory there is no monitor to register with, so the call does
		// nothing.
		if (AdProducer.getFactory() == null) {
			return;
		}
		IXAppInfo appInfo = AppDownloadCommand.toAppInfo(adInfoResource);
		// toAppInfo returns null for a null record or a missing factory; in that case the failure
		// is only logged and no monitoring is added.
		if (appInfo != null) {
			AdProducer.getFactory().getXMonitorActivation(
					adContext, this.logger).addAppInfoForMonitor(
					appInfo);
		} else {
			this.logger.e(StringCrypto.decryptString("")
                    );
		}
	}

    /**
     * Copies the record's ad id, app size, click time, package name, query key, product and
     * too-large flag into an IXAppInfo made by the factory. Returns null when the record is null
     * or no factory is set.
     */
    public static IXAppInfo toAppInfo(ApkDownloadRecord adInfoResource) {
		if (adInfoResource == null) {
			return null;
		}
		IXAdContainerFactory factory = AdProducer.getFactory();
		if (factory == null) {
			return null;
		}
		IXAppInfo appInfo = factory.createAppInfo();
		appInfo.setAdId(adInfoResource.getAdId());
		appInfo.setAppSize(adInfoResource.getAppSize());
		appInfo.setClickTime(adInfoResource.getClickTime());
		appInfo.setPackageName(adInfoResource.getPackageName());
		appInfo.setQk(adInfoResource.getQueryKey());
		appInfo.setProd(adInfoResource.getProd());
		appInfo.setTooLarge(adInfoResource.isTooLarge());
		return appInfo;
    }
}
