/*
 * Downloads one file over HTTP into a partial file, optionally split into byte ranges fetched on
 * parallel threads, then renames it to its final path and reports progress and state to Observable
 * listeners. start or resume puts the state to INITING and runs run on a new thread; run probes
 * the URL (following redirects, checking status, type, length and range support) and hands the
 * open connection to downloadSegments. That method plans or reloads SegmentTask ranges, starts one
 * thread per unfinished segment, joins them all, then chooses the final state and stores segment
 * progress for a later resume. The shared status field is what stops every segment loop when
 * pause, cancel or a failure changes it.
 */
package com.baidu.mobads.openad.database;

import android.content.Context;
import android.os.Environment;

import com.baidu.mobads.interfaces.utils.IXAdURIUitls;
import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;
import com.baidu.mobads.stats.StatsReporter;
import com.baidu.mobads.utils.StorageUtils;
import com.baidu.mobads.utils.URIUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class FileDownloader extends Observable implements IOAdDownloader,
		Runnable {

	protected Context context;
	protected URL url;
	protected IOAdDownloader.DownloadStatus status;
	/**
	 * Holds -1 until run copies the response length into it; a value of at least 1 together with a
	 * known targetUrl is what lets run skip the probe.
	 */
	protected int fileSize;
	/**
	 * Summed from several segment threads through addProgress and reset by downloadSegments before
	 * each pass.
	 */
	protected volatile int downloadedBytes;
	/**
	 * Last whole percentage sent to listeners, so they get at most one notice per percent.
	 */
	protected int notifiedProgress;
	protected String saveDir;
	protected String fileName;
	protected ArrayList<FileDownloader.SegmentTask> segments;
	protected int threadCount;
	protected URL targetUrl;
	/**
	 * Cleared by run when the server shows no range support; then nothing is reloaded or saved and
	 * each segment reads from its start.
	 */
	protected Boolean resumable = true;
	SegmentStore store = null;
	private String title;
	private String packageName;
	private boolean pausedManually = false;
	
	private IXAdURIUitls uriUtils = new URIUtils();
	

	@Override
	public boolean isPausedManually() {
		return pausedManually;
	}

	@Override
	public void setPausedManually(boolean pausedManually) {
		this.pausedManually = pausedManually;
	}

	@Override
	public void pause() {
		try {
			XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + status);
			// Segment loops also stop once status leaves DOWNLOADING, so marking PAUSED halts them
			// even where pauseDownload is not reached.
			if (status == IOAdDownloader.DownloadStatus.DOWNLOADING || status == IOAdDownloader.DownloadStatus.ERROR || status == IOAdDownloader.DownloadStatus.NONE) {
				if (segments != null) {
					for (int i = 0; i < segments.size(); ++i) {
						if (!segments.get(i).isCompleted()) {
							segments.get(i).pauseDownload();
						}
					}
				}
				updateState(DownloadStatus.PAUSED);
			}
		} catch (Exception e) {
			XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			StatsReporter.getInstance().reportUrl(StringCrypto.decryptString("") + e.toString());
		}
	}

	@Override
	public void resume() {
		try {
			XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + status);
			// Runs the whole of run again on a new thread; when targetUrl and fileSize are already
			// known, run goes straight to downloadSegments and reuses the existing segments list.
			if (status == IOAdDownloader.DownloadStatus.PAUSED || status == IOAdDownloader.DownloadStatus.ERROR || status == IOAdDownloader.DownloadStatus.CANCELLED) {
				updateState(IOAdDownloader.DownloadStatus.INITING);
				setPausedManually(true);
				new Thread(this).start();
			}
		} catch (Exception e) {
			XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			StatsReporter.getInstance().reportUrl(StringCrypto.decryptString("") + e.toString());
		}
	}

	@Override
	public void cancel() {
		try {
			XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + status);
			// Only a running or paused download is cancelled; from PAUSED the segment threads have
			// already stopped, so only the state changes.
			if (status == IOAdDownloader.DownloadStatus.PAUSED || status == IOAdDownloader.DownloadStatus.DOWNLOADING) {
				if (segments != null) {
					for (int i = 0; i < segments.size(); ++i) {
						if (!segments.get(i).isCompleted()) {
							segments.get(i).pauseDownload();
						}
					}
				}
				updateState(DownloadStatus.CANCELLED);
			}
		} catch (Exception e) {
			XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			StatsReporter.getInstance().reportUrl(StringCrypto.decryptString("") + e.toString());
		}
	}

	@Override
	public String getURL() {
		return url.toString();
	}

	@Override
	public int getFileSize() {
		return fileSize;
	}

	@Override
	public float getProgress() {
		// The ratio is a percentage of fileSize; for example 250,000 of 1,000,000 bytes gives
		// 25.0, and abs keeps the value non-negative while fileSize is still -1.
		return Math.abs(((float) downloadedBytes / (float) fileSize) * 100.0f);
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getPackageName() {
		return packageName;
	}

	@Override
	public IOAdDownloader.DownloadStatus getState() {
		return status;
	}

	/**
	 * Every state change that listeners should see goes through here; failDownload writes status
	 * without notifying.
	 */
	protected void updateState(IOAdDownloader.DownloadStatus status) {
		this.status = status;
		notifyListeners();
	}

	public FileDownloader(Context context, URL url, String path, String fileName,
			int threadCount, String title, String packageName) {
		this.context = context;
		this.url = url;
		saveDir = path;
		this.threadCount = threadCount;
		// With no usable name, the last path segment of the URL is used, so a file part of
		// /a/b/app.apk gives app.apk.
		if (fileName == null || fileName.trim().length() <= 0) {
			String url2 = url.getFile();
			this.fileName = url2.substring(url2.lastIndexOf('/') + 1);
		} else {
			this.fileName = fileName;
		}

		fileSize = -1;
		status = IOAdDownloader.DownloadStatus.NONE;
		downloadedBytes = 0;
		notifiedProgress = 0;
		this.title = title;
		this.packageName = packageName;

		segments = new ArrayList<FileDownloader.SegmentTask>();
	}

	// a plain one-thread download of a file that is not an app (no title, no package)
	public FileDownloader(Context context, URL url, String path, String fileName, boolean pausable) {
		this(context, url, path, fileName, 1, null, null);
	}

	@Override
	public void start() {
		XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + status);
		// Only a fresh downloader starts; later runs go through resume.
		if (status == IOAdDownloader.DownloadStatus.NONE) {
			updateState(IOAdDownloader.DownloadStatus.INITING);
			setPausedManually(true);
			new Thread(this).start();
		}
	}

	/**
	 * Synchronized because every segment thread adds here; with fileSize 1,000,000, reaching
	 * 15,000 bytes gives 1.5, cast to 1, so listeners hear once when the count first crosses each
	 * whole percent.
	 */
	protected synchronized void addProgress(int len) {
		downloadedBytes += len;
		int newDisplayProgress = (int) getProgress();
		if (notifiedProgress < newDisplayProgress) {
			notifiedProgress = newDisplayProgress;
			notifyListeners();
		}
	}

	protected void notifyListeners() {
		setChanged();
		notifyObservers();
	}

	@Override
	public String getOutputPath() {
		// No separator is inserted, so saveDir has to end with one.
		return saveDir + fileName;
	}

	/**
	 * Called from segment threads on a bad response or a read error; it only sets ERROR so
	 * downloadSegments can notify listeners after all joins return.
	 */
	protected synchronized void failDownload() {
		status = IOAdDownloader.DownloadStatus.ERROR;
		for (int i = 0; i < segments.size(); ++i) {
			if (!segments.get(i).isCompleted()) {
				segments.get(i).pauseDownload();
			}
		}
	}

	protected void downloadSegments(HttpURLConnection con)
			throws InterruptedException {
		String targetUrl2 = targetUrl.toString();
		String outputFile = saveDir + fileName;
		String downloadingFileName = outputFile + StringCrypto.decryptString("");

		// Segments are planned only on the first pass; a resume keeps the tasks, ranges and
		// downloadedSize values from the earlier pass.
		if (segments.size() == 0) {
			File dir = new File(saveDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			List<SegmentInfo> segmentInfos = null;
			File downloadingFile = new File(downloadingFileName);
			// Stored ranges are trusted only if the partial file still exists with the full
			// expected length, because segments write at absolute offsets into it.
			if (resumable && downloadingFile.exists()
					&& downloadingFile.length() == fileSize) {
				// resume segments which were saved before
				try {
					store = new SegmentStore(context);
					List<SegmentInfo> storedInfos = store.querySegments(targetUrl2,
							downloadingFileName);
					if (storedInfos != null && storedInfos.size() > 0) {
						segmentInfos = new ArrayList<SegmentInfo>();
						HashSet<Integer> set = new HashSet<Integer>();
						for (SegmentInfo info : storedInfos) {
							// Rows sharing a segment id keep only the first, so a range is never
							// downloaded twice.
							if (set.contains(info.getSegmentId())) {
								continue;
							}
							set.add(info.getSegmentId());
							segmentInfos.add(info);
							XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + info.getStartPos()
									+ StringCrypto.decryptString("") + info.getEndPos() + StringCrypto.decryptString("") + info.getDownloadedSize());
						}
					}
				} catch (Exception e) {
					XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), e);
				}
			}
			// Without reusable ranges the partial file is recreated and sized to fileSize up
			// front, so each segment can seek to its own offset.
			if (segmentInfos == null || segmentInfos.size() < 1) {
				// If not resumable, delete it all
				if (downloadingFile.exists()) {
					downloadingFile.delete();
				}
				try {
					downloadingFile.createNewFile();

					RandomAccessFile file = new RandomAccessFile(
							downloadingFile, StringCrypto.decryptString(""));
					file.setLength(fileSize);
					file.close();
					XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString("") + System.currentTimeMillis());
				} catch (Exception e) {
					XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
					updateState(IOAdDownloader.DownloadStatus.ERROR);
					return;
				}

				segmentInfos = new ArrayList<SegmentInfo>();
				if (threadCount > 1) {
					// Segment size is rounded to a multiple of 100 KiB: 10,000,000 bytes over 3
					// threads is 32.55 units, rounded to 33, giving 3,379,200 bytes per segment.
					int div = Math.round((fileSize / (float) threadCount) / (float) (100 * 1024));
					int eachSize = div * (100 * 1024);
					int downloaded = -1;
					int segmentId = 0;
					// Continuing that example, ranges are 0 to 3,379,199, then 3,379,200 to
					// 6,758,399, then 6,758,400 onward clamped to 10,000,000, giving three
					// segments.
					while (downloaded < fileSize) {
						int startPos = downloaded + 1;
						downloaded += eachSize;
						if (downloaded >= fileSize) {
							downloaded = fileSize;
						}
						SegmentInfo segmentInfo = new SegmentInfo(
								++segmentId, targetUrl2, downloadingFileName,
								startPos, downloaded, 0);
						segmentInfos.add(segmentInfo);
					}
				} else {
					SegmentInfo segmentInfo = new SegmentInfo(
							1, targetUrl2, downloadingFileName,
							0, fileSize, 0);
					segmentInfos.add(segmentInfo);
				}
			}

			for (SegmentInfo info : segmentInfos) {
				FileDownloader.SegmentTask segmentTask = new FileDownloader.SegmentTask(
						info.getSegmentId(), targetUrl, info.getFilePath(),
						info.getStartPos(), info.getEndPos(), info.getDownloadedSize());
				// Only a segment starting at byte 0 with nothing done can reuse the probe
				// connection, since that stream is already open from the start of the file.
				if (info.getStartPos() == 0 && info.getDownloadedSize() == 0) {
					segmentTask.setConnection(con);
				}
				segments.add(segmentTask);
			}
		}

		// Progress restarts from what the segments already hold, and notifiedProgress is set to
		// match so percentages already reached are not announced again.
		downloadedBytes = 0;
		if (resumable) {
			for (int i = 0; i < segments.size(); ++i) {
				downloadedBytes += segments.get(i).downloadedSize;
			}
		}
		notifiedProgress = (int) getProgress();
		updateState(IOAdDownloader.DownloadStatus.DOWNLOADING);
		XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

		// All segment threads are started before any join, so ranges download in parallel;
		// awaitFinish then blocks this thread until each ends.
		for (int i = 0; i < segments.size(); ++i) {
			if (!segments.get(i).isCompleted()) {
				segments.get(i).startDownload();
			}
		}

		for (int i = 0; i < segments.size(); ++i) {
			if (!segments.get(i).isCompleted()) {
				segments.get(i).awaitFinish();
			}
		}

		// DOWNLOADING here means no pause, cancel or failure happened, yet a segment can still end
		// short if its stream closed before rangeEnd, which is reported as ERROR.
		if (status == IOAdDownloader.DownloadStatus.DOWNLOADING) {
			// Check all completed or not
			boolean allCompleted = true;
			for (int i = 0; i < segments.size(); ++i) {
				if (!segments.get(i).isCompleted()) {
					allCompleted = false;
					break;
				}
			}

			if (!allCompleted) {
				updateState(IOAdDownloader.DownloadStatus.ERROR);
			} else {
				onDownloadComplete(segments);
				updateState(IOAdDownloader.DownloadStatus.COMPLETED);
			}
		} else if (status == IOAdDownloader.DownloadStatus.ERROR) {
			updateState(IOAdDownloader.DownloadStatus.ERROR);
		} else if (status == IOAdDownloader.DownloadStatus.CANCELLED) {
			XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
		} else if (status == IOAdDownloader.DownloadStatus.PAUSED) {
			XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
		}

		// save segment progress for resuming later
		if (status != IOAdDownloader.DownloadStatus.COMPLETED) {
			XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			if (resumable) {
				try {
					if (store == null) {
						store = new SegmentStore(context);
					}
					List<SegmentInfo> newList = new ArrayList<SegmentInfo>();
					for (FileDownloader.SegmentTask t : segments) {
						newList.add(new SegmentInfo(t.segmentId, targetUrl2,
								downloadingFileName, t.rangeStart, t.rangeEnd,
								t.downloadedSize));
						XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + t.rangeStart + StringCrypto.decryptString("") + t.rangeEnd
								+ StringCrypto.decryptString("") + t.downloadedSize);
					}

					// An existing saved set for this URL and partial file is overwritten;
					// otherwise new rows are inserted.
					if (store.hasSegments(targetUrl2,
							downloadingFileName)) {
						store.updateSegments(newList);
					} else {
						store.insertSegments(newList);
					}
				} catch (Exception e) {
					XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), e);
				}
			}
		}
	}

	@Override
	public void run() {
		// A known target and size mean an earlier pass already probed the server, so the segments
		// continue with no new request here.
		if (targetUrl != null && fileSize >= 1) {
			// Resume download
			try {
				downloadSegments(null);
			} catch (Exception e) {
				updateState(IOAdDownloader.DownloadStatus.ERROR);
				XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), e);
			}

		} else {
			HttpURLConnection con = null;

			try {
				con = XAdSDKFoundationFacade.getInstance().getURIUitls().getHttpURLConnection(url);
				con.setRequestProperty(StringCrypto.decryptString(""),
						StringCrypto.decryptString(""));
				// Ten second connect timeout, also used for each redirect hop.
				con.setConnectTimeout(10000);
				con.setInstanceFollowRedirects(true);
				con.connect();
				int status = con.getResponseCode();

				// Redirects that were not followed automatically are walked by hand with
				// followRedirects, and the final response code is then checked.
				boolean redirect = (status == HttpURLConnection.HTTP_MOVED_TEMP || status == HttpURLConnection.HTTP_MOVED_PERM);
				if (redirect) {
					con.setInstanceFollowRedirects(false);
					con = followRedirects(con);
					status = con.getResponseCode();
				}

				// Any non-2xx response ends the download as ERROR.
				if (status / 100 != 2) {
					updateState(IOAdDownloader.DownloadStatus.ERROR);
					return;
				}

				String contentType = con.getContentType();
				// A response whose content type equals a fixed string is rejected as not the file.
				if (contentType.equals(StringCrypto.decryptString(""))) {
					updateState(IOAdDownloader.DownloadStatus.ERROR);
					return;
				}

				int contentLength = con.getContentLength();
				if (contentLength < 1) {
					updateState(IOAdDownloader.DownloadStatus.ERROR);
					return;
				}
				// Files under 5,120,000 bytes are fetched on one thread whatever threadCount was
				// given.
				if (contentLength < 5 * 1000 * 1024) {
					this.threadCount = 1;
				}
				targetUrl = con.getURL();

				// Without the required external storage state the download fails; otherwise the
				// directory comes from StorageUtils and the name is the MD5 of the final URL plus
				// a fixed suffix.
				if (!StringCrypto.decryptString("").equals(Environment.getExternalStorageState())) {
					updateState(DownloadStatus.ERROR);
					return;
				} else {
					saveDir = StorageUtils.getDownloadDir(context);

					fileName = XAdSDKFoundationFacade.getInstance().getCommonUtils().md5(targetUrl.toString())
							+ StringCrypto.decryptString("");
				}

				String outputPath = saveDir + fileName;
				File outputFile = new File(outputPath);
				// A file already present at the final path counts as done and nothing is fetched.
				if (outputFile.exists()) {
					updateState(IOAdDownloader.DownloadStatus.COMPLETED);
					return;
				}

				if (con.getHeaderField(StringCrypto.decryptString("")) == null
						&& (con.getHeaderField(StringCrypto.decryptString("")) == null || con
								.getHeaderField(StringCrypto.decryptString("")).equalsIgnoreCase(
										StringCrypto.decryptString(""))))
				{
					// no range support: download as a single segment without resuming
					resumable = false;
					this.threadCount = 1;
				}
				// A size set earlier wins over the length of this response.
				if (fileSize == -1) {
					fileSize = contentLength;
				}
				downloadSegments(con);
			} catch (Exception e) {
				updateState(IOAdDownloader.DownloadStatus.ERROR);
			} finally {
				// The probe connection is closed here, including when a segment read from it.
				if (uriUtils != null)
					uriUtils.closeHttpURLConnection(con);
			}
		}
	}

	protected void onDownloadComplete(ArrayList<FileDownloader.SegmentTask> segments) {
		String outputFile = saveDir + fileName;
		String downloadingFileName = outputFile + StringCrypto.decryptString("");
		// The partial file becomes the final file only once all segments finished.
		XAdSDKFoundationFacade.getInstance().getIoUtils().renameFile(downloadingFileName, outputFile);
	}

	/**
	 * Walks 301 and 302 responses by opening the location header of each, and also replaces the
	 * url field; on an exception it reports it and returns the last connection opened.
	 */
	private HttpURLConnection followRedirects(HttpURLConnection con) {
		try {
			int status = con.getResponseCode();
			while (true) {
				boolean redirect = false;
				redirect = (status == HttpURLConnection.HTTP_MOVED_TEMP || status == HttpURLConnection.HTTP_MOVED_PERM);
				if (redirect == true) {
					String location = con.getHeaderField(StringCrypto.decryptString(""));
					url = new URL(location);
					con = (HttpURLConnection) url.openConnection();
					con.setConnectTimeout(10000);
					con.setInstanceFollowRedirects(false);
					con.setRequestProperty(StringCrypto.decryptString(""),
							StringCrypto.decryptString(""));
					status = con.getResponseCode();
					continue;
				}
				break;
			}
		} catch (Exception e) {
			ErrorReporter2.report(e);
		}
		return con;
	}

	@Override
	public void removeObservers() {
		this.deleteObservers();
	}

	@Override
	public String getTargetURL() {
		if (this.targetUrl == null)
			return null;
		return this.targetUrl.toString();
	}

	/**
	 * Downloads one byte range into the shared partial file on its own thread, writing at absolute
	 * offsets and keeping downloadedSize so a later pass can continue from rangeStart plus
	 * downloadedSize.
	 */
	public class SegmentTask implements Runnable {
		protected URL url;
		protected String filePath;
		protected int segmentId;
		protected boolean completed;
		protected int rangeStart;
		protected int rangeEnd;
		protected int downloadedSize;
		protected Thread thread;
		private HttpURLConnection connection;

		public SegmentTask(int segmentId, URL url, String filePath,
				int rangeStart, int rangeEnd, int downloadedSize) {
			this.segmentId = segmentId;
			this.url = url;
			this.filePath = filePath;
			this.rangeStart = rangeStart;
			this.rangeEnd = rangeEnd;
			this.downloadedSize = downloadedSize;
			completed = false;
		}

		public boolean isCompleted() {
			return completed;
		}

		private volatile boolean paused = false;
		/**
		 * Raised by pauseDownload; a running thread compares it with the value it captured at
		 * start and gives up once they differ, so a stale thread neither writes nor fails the
		 * whole download.
		 */
		private volatile int generation = 0;

		public synchronized void startDownload() {
			paused = false;
			thread = new Thread(SegmentTask.this);
			thread.start();
		}

		public synchronized void pauseDownload() {
			paused = true;
			generation++; // invalidates the currently running thread
		}

		public void setConnection(HttpURLConnection connection) {
			this.connection = connection;
		}

		/**
		 * A segment with no thread yet only logs a warning, which lets the join loop in
		 * downloadSegments pass over it.
		 */
		public void awaitFinish() throws InterruptedException {
			if (thread != null) {
				thread.join();
			} else {
				XAdSDKFoundationFacade.getInstance().getAdLogger().w(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			}
		}

		@Override
		public void run() {
			HttpURLConnection con = null;
			RandomAccessFile output = null;
			BufferedInputStream input = null;
			int generation = this.generation; // to compare with
			try {
				// Already-finished ranges are marked completed without opening a connection.
				if (rangeStart + downloadedSize >= rangeEnd) {
					completed = true;
					return;
				}
				boolean reused = connection != null; // the main connection is connected already and reads from the start
				if (connection == null) {
					con = (HttpURLConnection) url.openConnection();
				} else {
					con = connection;
					connection = null;
				}

				// A fresh connection resumes with a range request from rangeStart plus
				// downloadedSize to rangeEnd; a reused or non-resumable one reads from the start,
				// so downloadedSize is reset to 0.
				if (resumable && !reused)
				{
					String sRange = rangeStart + downloadedSize
							+ StringCrypto.decryptString("") + rangeEnd;
					con.setRequestProperty(StringCrypto.decryptString(""),
							StringCrypto.decryptString("") + sRange);
				} else
					downloadedSize = 0;
				con.connect();
				int status = con.getResponseCode();
				// A pause during connect leaves this thread stale, so it quits without touching
				// shared state.
				if (generation != this.generation)
					return;
				if (status / 100 != 2)
				{
					failDownload();
					return;
				}

				String contentType = con.getContentType();
				if (contentType
						.equals(StringCrypto.decryptString(""))) {
					failDownload();
					return;
				}

				input = new BufferedInputStream(con.getInputStream());
				int rPos = rangeStart + downloadedSize;
				XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + rPos);
				output = new RandomAccessFile(filePath, StringCrypto.decryptString(""));
				output.seek(rPos);
				byte buffer[] = new byte[1024 * 100];
				int groupSize = -1;
				// Reading continues only while the whole download is DOWNLOADING, the generation
				// is unchanged and this task is not paused.
				while (FileDownloader.this.status == DownloadStatus.DOWNLOADING) {

					groupSize = input.read(buffer, 0, buffer.length);
					if (groupSize == -1 || rPos >= rangeEnd) {
						break;
					}
					if (generation != this.generation)
						break;
					output.write(buffer, 0, groupSize);
					downloadedSize += groupSize;
					rPos += groupSize;
					addProgress(groupSize);

					synchronized (this) {
						if (paused) {
							break;
						}
					}
				}
				// Completion is judged by position alone, so a stream that ends early leaves
				// completed false and downloadSegments turns that into ERROR.
				if (rPos >= rangeEnd) {
					completed = true;
				}
			} catch (Exception e) {
				XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), e.getMessage());
				// Exceptions in a thread that was already paused are ignored so a pause cannot
				// become a failure.
				if (generation == this.generation)// thread still valid, stop other
													// segments
					failDownload();
			} finally {
				XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + segmentId
						+ StringCrypto.decryptString("") + generation + StringCrypto.decryptString("") + completed);
				if (output != null) {
					try {
						output.close();
					} catch (Exception e1) {
						XAdSDKFoundationFacade.getInstance().getAdLogger().w(StringCrypto.decryptString(""), e1.getMessage());
					}
				}

				if (input != null) {
					try {
						input.close();
					} catch (Exception e1) {
						XAdSDKFoundationFacade.getInstance().getAdLogger().w(StringCrypto.decryptString(""), e1.getMessage());
					}
				}
				if (uriUtils != null)
					uriUtils.closeHttpURLConnection(con);
			}
		}
	}

}
