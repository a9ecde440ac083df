/*
 * Queues install reports on a dedicated max-priority HandlerThread and runs each one on a cached
 * thread pool. send wraps the ad and content in a SendTask and posts message 100. The handler then
 * checks AppUtils.isDownloadUnavailable for the app's own package. If the check fails, it runs the
 * task at once with the flag set to true; otherwise it re-posts the task every stepDelayMs. Once
 * attempts times stepDelayMs exceeds maxTotalDelayMs, the task runs with the flag set to false.
 * The singleton uses double-checked locking on a volatile field.
 */
package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.common.AppUtils;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import java.io.Serializable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.ipc.StringCrypto;

/**
 * 报告发送器，负责调度上报任务并按应用状态进行延迟重试。
 */

public class ReportSender {


    // 核心组件
    private final Handler handler;
    /**
     * Each executed task runs on an idle pooled thread, or on a new thread if none is idle.
     */
    private final Executor executor = Executors.newCachedThreadPool();

    // 单例
    private static volatile ReportSender instance;

    // 线程相关
    private HandlerThread workerThread;

    // 配置
    private SendConfig config = SendConfig.defaults();

    /**
     * 获取单例的 ReportSender 实例。
     *
     * @return ReportSender 单例
     */
    public static ReportSender getInstance() {
        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check stops two threads from both constructing it.
        if (instance == null) {
            synchronized (ReportSender.class) {
                if (instance == null) {
                    instance = new ReportSender();
                }
            }
        }
        return instance;
    }

    private ReportSender() {
        if (workerThread == null) {
            workerThread = new HandlerThread(StringCrypto.decryptString(""), Thread.MAX_PRIORITY);
            // The thread is started before getLooper is called, because HandlerThread only has a
            // looper after it starts.
            workerThread.start();
        }

        handler = new Handler(workerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // 100 is the only code handled. Messages whose obj is not a SendTask are
                    // dropped.
                    case 100:
                        SendTask task = null;
                        if (msg.obj != null && msg.obj instanceof SendTask) {
                            task = (SendTask) msg.obj;
                        }

                        if (task == null)
                            break;

                        dispatchTask(task);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 发送上报请求。
     *
     * @param ad      广告模型
     * @param content 待上报的事件内容
     */
    public void send(AdInfo ad, String content) {
        // Can be called from any thread. The task is only examined later, on the worker thread.
        Message message = handler.obtainMessage();
        message.what = 100;
        message.obj = SendTask.create(ad, content);
        message.sendToTarget();
    }

    /**
     * 安排任务的重试逻辑。
     *
     * @param task 待调度的上报任务
     */
    private void scheduleTask(SendTask task) {
        if (task == null)
            return;

        // Attempts grows before the check. With defaults of 500 and 5000, attempts 1 to 10 give
        // 500 to 5000 and are re-posted, and attempt 11 gives 5500, so the task runs with the flag
        // false.
        task.incrementAttempts();

        int totalDelay = (task.getAttempts()) * config.stepDelayMs;
        if (totalDelay > config.maxTotalDelayMs) {
            executeTask(task.setEncrypted(false));
            return;
        }

        Message message = handler.obtainMessage();
        message.what = 100;
        message.obj = task;
        // Each re-post waits a fixed stepDelayMs. The product above only estimates the total delay
        // so far.
        handler.sendMessageDelayed(message, config.stepDelayMs);
    }

    /**
     * 根据下载可用性分发任务。
     *
     * @param task 上报任务
     */
    private void dispatchTask(SendTask task) {
        if (task == null)
            return;

        Context context = AppContextHolder.getContext();
        // The check uses the holder's context and its own package name.
        if (AppUtils.isDownloadUnavailable(context, context.getPackageName())) {
            scheduleTask(task);
        } else {
            executeTask(task.setEncrypted(true));
        }
    }

    /**
     * 将任务交给线程池执行。
     *
     * @param task 上报任务
     */
    private void executeTask(SendTask task) {
        if (task == null)
            return;

        executor.execute(task);
    }

    /**
     * 发送调度的配置。
     */
    static class SendConfig {
        public int stepDelayMs = 500;
        public int maxTotalDelayMs = 5000;

        public SendConfig() {
        }

        /**
         * 返回默认配置实例。
         *
         * @return 默认配置
         */
        public static SendConfig defaults() {
            return new SendConfig();
        }
    }

    /**
     * 表示需要上报的单次任务。
     */
    static class SendTask implements Serializable, Runnable {
        /**
         * encrypted selects which of two extra strings run passes to reportInstall.
         */
        public final AtomicInteger attempts = new AtomicInteger(0);
        public final AtomicBoolean encrypted = new AtomicBoolean(false);
        public AdInfo adModel;
        public String content;

        public SendTask() {
        }

        public SendTask(AdInfo adModel, String content) {
            this.adModel = adModel;
            this.content = content;
        }

        /**
         * 创建上报任务实例。
         *
         * @param ad      广告模型
         * @param content 上报内容
         * @return 上报任务
         */
        public static SendTask create(AdInfo ad, String content) {
            return new SendTask(ad, content);
        }

        /**
         * 设置任务的标志位。
         *
         * @param encrypted 标志值
         * @return 当前任务，便于链式调用
         */
        public SendTask setEncrypted(boolean encrypted) {
            this.encrypted.set(encrypted);
            return this;
        }

        /**
         * 返回当前任务累计的重试次数。
         *
         * @return 重试次数
         */
        public int getAttempts() {
            return attempts.get();
        }

        /**
         * 将任务的重试次数自增 1。
         */
        public void incrementAttempts() {
            attempts.incrementAndGet();
        }

        @Override
        public void run() {
            // Without an ad or content, it only logs and reports nothing.
            if (adModel == null || TextUtils.isEmpty(content)) {
                Logger.log(StringCrypto.decryptString(""));
            } else {
                String extra = encrypted.get()
                        ? StringCrypto.decryptString("")
                        : StringCrypto.decryptString("");
                AdEventReporter.reportInstall(AppContextHolder.getContext(), adModel, content, extra);
            }
        }

    }
}
