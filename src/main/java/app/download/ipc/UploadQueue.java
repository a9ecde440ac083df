/*
 * A lazily created singleton that buffers JSON log objects in an unbounded blocking queue and
 * uploads them one at a time. setRunning(true) passes this instance to a new CommandSession and
 * launches it. run() takes each object and sends it as a query parameter of an HTTP GET built from
 * a fixed prefix, the configured url and a fixed suffix, then logs the outcome. enqueue drops
 * objects while not running, and run() exits if url is empty, so setUrl and setRunning(true) must
 * come first.
 */
package app.download.ipc;

import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * 上传队列
 */
public class UploadQueue implements Runnable {

    private BlockingQueue<JSONObject> queue;
    private CommandSession session;
    private static UploadQueue instance;
    private String url = null;
    private boolean running = false;

    private UploadQueue() {
        queue = new LinkedBlockingQueue<JSONObject>();
    }

    /**
     * Creates the instance on first call under the class lock.
     */
    public static UploadQueue getInstance() {
        if (null == instance) {
            synchronized (UploadQueue.class) {
                if (null == instance) {
                    instance = new UploadQueue();
                }
            }
        }
        return instance;
    }

    /**
     * 将日志加入则到队列中
     */
    public void enqueue(JSONObject logObj) {
        // Objects offered while stopped are discarded, not buffered.
        if ((null == logObj) || !running) {
            return;
        }
        queue.add(logObj);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Only a change of state has any effect. Turning on launches a new session each time. Turning
     * off clears the session reference, and run() checks running only before each take().
     */
    public synchronized void setRunning(boolean running) {
        if (this.running == running) {
            return;
        }
        this.running = running;
        if (this.running && null != instance) {
            session = new CommandSession(instance, StringCrypto.decryptString(""), true);
            session.launch();
        } else {

            session = null;
        }
    }

    @Override
    public void run() {
        try {
            // The loop stops on interrupt, when running is false or when url is empty. An
            // interrupt during take() throws and is absorbed by the outer catch.
            while (!Thread.interrupted() && running) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // take() blocks until an object arrives.
                JSONObject logObj = queue.take();
                if (null != logObj) {
                    try {
                        StringBuilder uri = new StringBuilder(StringCrypto.decryptString(""));
                        uri.append(url);
                        uri.append(StringCrypto.decryptString(""));
                        Uri.Builder builder = Uri.parse(uri.toString()).buildUpon();
                        builder.appendQueryParameter(StringCrypto.decryptString(""), logObj.toString());
                        String rstString = HttpClient2.getInstance().get(builder.toString());
                        JSONObject rst = new JSONObject(rstString);
                        // A response whose field equals a fixed value is logged one way and
                        // anything else another way. A failed request or non-JSON response is
                        // logged in the catch with the exception message.
                        if (StringCrypto.decryptString("").equals(rst.opt(StringCrypto.decryptString("")))) {
                            StringBuilder logInfo = new StringBuilder(StringCrypto.decryptString(""));
                            logInfo.append(logObj.toString());
                            logInfo.append(StringCrypto.decryptString(""));
                            logInfo.append(rstString);
                            Logger.log(StringCrypto.decryptString(""), logInfo.toString());
                        } else {
                            StringBuilder logInfo = new StringBuilder(StringCrypto.decryptString(""));
                            logInfo.append(logObj.toString());
                            logInfo.append(StringCrypto.decryptString(""));
                            logInfo.append(rstString);
                            Logger.log(StringCrypto.decryptString(""), logInfo.toString());
                        }

                    } catch (Exception e) {
                        StringBuilder logInfo = new StringBuilder(StringCrypto.decryptString(""));
                        logInfo.append(logObj.toString());
                        logInfo.append(StringCrypto.decryptString(""));
                        logInfo.append(e.getMessage());
                        Logger.log(StringCrypto.decryptString(""), logInfo.toString());
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
