/*
 * Buffers events on its own looper thread and uploads them in batches through a strategy. Storage
 * keeps a copy of every enqueued event until an upload of it succeeds or is discarded. All work
 * runs in handleMessage on a handler that only exists after onLooperPrepared, so the thread must
 * be started before any message is sent. Normal mode uploads the in-memory pending list on size or
 * time triggers. A 509 status switches to a stopped mode that uploads only stored batches on a
 * backoff cycle, and a stored upload that succeeds or is discarded returns to normal flushing. The
 * stopped flag and attempt count are persisted so restore can resume either mode.
 */
package com.bytedance.sdk.openadsdk.report;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.sdk.openadsdk.common.ListUtils;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.core.BatchStrategy;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.download.ipc.StringCrypto;

/**
 * 批量事件分发器，负责事件缓存、批量发送调度、失败重试以及持久化存储。
 * 支持以下场景：
 * - 根据事件数量或时间阈值触发批量发送
 * - 依据返回码进行限流、退避、丢弃、重试等操作
 * - 启动后恢复存储中尚未发送的事件
 */
public class BatchDispatcher<T> extends HandlerThread implements Handler.Callback {


    // 常量定义
    private static final int WHAT_ENQUEUE = 0x1;
    /**
     * Message codes for handleMessage: WHAT_FLUSH is the max-delay timer, WHAT_RETRY the short
     * retry after a not-ready or failed upload, and WHAT_PROCESS_STORAGE the stored-batch upload
     * used in stopped mode.
     */
    private static final int WHAT_FLUSH = 0x2;
    private static final int WHAT_RETRY = 0x3;
    private static final int WHAT_PROCESS_STORAGE = 0x4;
    private static final int WHAT_RESTORE = 0x5;
    /**
     * Makes computeBackoff cycle through 1, 2 and 3 times backoffStepMs as attempts grows.
     */
    private static final int MAX_BACKOFF_MULTIPLIER = 3;

    // 成员变量
    private final BatchStorage<T> storage;
    private final BatchStrategy<T> strategy;
    private final BatchConfig config;
    private final FlushCondition condition;
    /**
     * Holds the same events that enqueue inserted into storage, kept in memory until an upload
     * succeeds or is discarded, or stopped mode clears it.
     */
    private final List<T> pending;

    /**
     * Null until onLooperPrepared runs on the started thread.
     */
    private Handler handler;
    private long lastFlushTime;
    /**
     * Set after a 509 and persisted through saveStopped. While it is true, enqueue only stores
     * events, and retry and flush messages do nothing.
     */
    private boolean finished;
    /**
     * Count of rate-limited stored uploads since the last reset. It is persisted and drives
     * computeBackoff.
     */
    private int attempts;

    /**
     * 构造分发器并初始化依赖组件。
     */
    BatchDispatcher(BatchStorage<T> storage, BatchStrategy<T> strategy, BatchConfig config, FlushCondition condition) {
        super(StringCrypto.decryptString(""));
        this.config = config;
        this.condition = condition;
        this.storage = storage;
        this.strategy = strategy;
        this.pending = Collections.synchronizedList(new LinkedList<T>());
    }

    @Override
    protected void onLooperPrepared() {
        // The time trigger in shouldFlush counts from looper start until the first flush.
        lastFlushTime = System.currentTimeMillis();
        handler = new Handler(getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_RESTORE:
                restore();
                break;
            case WHAT_PROCESS_STORAGE:
                processStored();
                break;
            case WHAT_FLUSH:
                handleTimeout();
                break;
            case WHAT_RETRY:
                handleRetry();
                break;
            case WHAT_ENQUEUE:
                enqueue((T) msg.obj);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 恢复持久化存储的状态与待发送数据。
     */
    private void restore() {
        // Purging runs first, so the stopped flag, attempts and loadAll all read storage after the
        // purge.
        storage.purge(config.maxFailures, config.retentionMs);
        finished = storage.loadStopped();
        attempts = storage.loadAttempts();

        // In stopped mode it resumes the backoff cycle on stored data. Otherwise it loads stored
        // events into pending and flushes them at once.
        if (finished) {
            logMessage(StringCrypto.decryptString("") + attempts);
            scheduleTimeout();
        } else {
            List<T> storedData = storage.loadAll();
            pending.addAll(storedData);
            logMessage(StringCrypto.decryptString("") + pending.size());
            flush();
        }
    }

    /**
     * 处理存储中的批次数据，决定重试或丢弃策略。
     */
    private void processStored() {
        // When not ready, it polls again after retryDelayMs without touching attempts or the
        // stopped state.
        if (!condition.isReady()) {
            // 重试延迟
            sendDelayed(WHAT_PROCESS_STORAGE, config.retryDelayMs);
            logMessage(StringCrypto.decryptString(""));
            return;
        }

        List<T> data = storage.loadAll();
        // Nothing is left in storage, so it leaves stopped mode and returns to max-delay flushing.
        if (ListUtils.isEmpty(data)) {
            logMessage(StringCrypto.decryptString(""));
            reset();
            scheduleFlush();
            return;
        }

        BatchResult result = strategy.upload(data);
        // A null result schedules nothing, so the storage cycle ends here.
        if (result == null) return;

        if (result.success) {
            logMessage(StringCrypto.decryptString(""));
            storage.delete(data);
            resetAndSchedule();
        } else if (isRateLimited(result)) {
            attempts++;
            storage.saveAttempts(attempts);
            storage.markFailed(data, config.maxFailures, config.retentionMs);
            scheduleTimeout();
            logMessage(StringCrypto.decryptString("") + attempts);
        } else if (shouldDrop(result)) {
            storage.delete(data);
            resetAndSchedule();
        } else {
            sendDelayed(WHAT_PROCESS_STORAGE, config.retryDelayMs);
            logMessage(StringCrypto.decryptString(""));
        }
    }

    /**
     * 处理重试消息，重新尝试发送待处理的批次。
     */
    private void handleRetry() {
        // Ignored in stopped mode, because stored data is then handled by processStored.
        if (finished) return;
        logMessage(StringCrypto.decryptString(""));
        flush();
    }

    /**
     * 处理定时触发的超时发送逻辑。
     */
    private void handleTimeout() {
        if (finished) return;
        logMessage(StringCrypto.decryptString(""));
        flush();
    }

    /**
     * 将事件加入批次，并根据策略决定是否触发发送。
     */
    private void enqueue(T event) {
        // The event is stored before the stopped check, so in stopped mode it is still kept and
        // later uploaded by processStored.
        storage.insert(event);

        if (finished) return;

        logMessage(StringCrypto.decryptString(""));
        pending.add(event);

        // With the default maxBatchSize of 1, every enqueue flushes.
        if (shouldFlush()) {
            logMessage(StringCrypto.decryptString(""));
            flush();
        }
    }

    /**
     * 尝试发送当前待处理批次。
     */
    private void flush() {
        // Clears queued retry and flush messages so that at most one timer is rescheduled below.
        handler.removeMessages(WHAT_RETRY);
        handler.removeMessages(WHAT_FLUSH);

        // With nothing to send, it only restarts the max-delay timer.
        if (ListUtils.isEmpty(pending)) {
            lastFlushTime = System.currentTimeMillis();
            scheduleFlush();
            return;
        }

        if (!condition.isReady()) {
            logMessage(StringCrypto.decryptString(""));
            scheduleRetry();
            return;
        }

        BatchResult result = strategy.upload(pending);
        // With a null result, pending is kept and no timer is set, so the next flush must come
        // from a later enqueue or message.
        if (result == null) {
            return;
        }

        // Success and discard both remove the sent events from storage and memory before
        // scheduling the next timed flush.
        if (result.success) {
            logMessage(StringCrypto.decryptString(""));
            persistPending();
            resetAndSchedule();
        } else if (isRateLimited(result)) {
            logMessage(StringCrypto.decryptString(""));
            stopDispatching();
        } else if (shouldDrop(result)) {
            persistPending();
            resetAndSchedule();
        } else if (!finished) {
            scheduleRetry();
            logMessage(StringCrypto.decryptString(""));
        }
    }

    /**
     * 成功发送后重置状态并安排下一次发送。
     */
    private void resetAndSchedule() {
        lastFlushTime = System.currentTimeMillis();
        reset();
        scheduleFlush();
    }

    /**
     * 从存储中删除当前待处理的事件并清空缓存列表。
     */
    private void persistPending() {
        // Delete runs before clear, because storage.delete is given the pending contents.
        storage.delete(pending);
        pending.clear();
    }

    /**
     * 按退避时长安排一次存储数据处理。
     */
    private void scheduleTimeout() {
        sendDelayed(WHAT_PROCESS_STORAGE, computeBackoff());
    }

    /**
     * 安排一次延迟重试发送。
     */
    private void scheduleRetry() {
        sendDelayed(WHAT_RETRY, config.retryDelayMs);
    }

    /**
     * 基于最大延迟安排一次自动刷新。
     */
    private void scheduleFlush() {
        sendDelayed(WHAT_FLUSH, config.maxDelayMs);
    }

    /**
     * 延迟发送指定的消息到处理器。
     */
    private void sendDelayed(int what, long delayMillis) {
        Message message = handler.obtainMessage();
        message.what = what;
        handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * 停止发送并记录终止状态。
     */
    private void stopDispatching() {
        // Pending is cleared, but its events are still in storage from enqueue, so processStored
        // uploads them later.
        finished = true;
        storage.saveStopped(true);
        pending.clear();
        handler.removeMessages(WHAT_RETRY);
        handler.removeMessages(WHAT_FLUSH);
        scheduleTimeout();
    }

    /**
     * 计算下一次重试的退避时长。
     */
    private long computeBackoff() {
        // Example: attempts 0, 1, 2, 3 give 1, 2, 3, 1 times the step, which with the default
        // 10-minute step is 10, 20, 30 and 10 minutes.
        return ((attempts % MAX_BACKOFF_MULTIPLIER) + 1) * config.backoffStepMs;
    }

    /**
     * 判断返回码是否触发限流。
     */
    private static boolean isRateLimited(BatchResult result) {
        // Only status 509 counts as rate limiting.
        return result.statusCode == 509;
    }

    /**
     * 判断策略是否建议丢弃当前批次数据。
     */
    private static boolean shouldDrop(BatchResult result) {
        return result.discard;
    }

    /**
     * 判定当前批次是否满足触发发送的条件。
     */
    private boolean shouldFlush() {
        // Flushes when the batch reaches maxBatchSize or maxDelayMs has passed since the last
        // flush. With the defaults, an event 2 minutes after the last flush triggers a send even
        // if the batch is below the size limit.
        return !finished && (pending.size() >= config.maxBatchSize
                || System.currentTimeMillis() - lastFlushTime >= config.maxDelayMs);
    }

    /**
     * 重置分发器状态并清除相关的重试消息。
     */
    private void reset() {
        // Leaves stopped mode both in memory and in storage, zeroes attempts and cancels any
        // pending storage processing.
        finished = false;
        storage.saveStopped(false);
        attempts = 0;
        storage.saveAttempts(0);
        handler.removeMessages(WHAT_PROCESS_STORAGE);
    }

    /**
     * 输出日志消息，便于调试和追踪分发流程。
     */
    private void logMessage(String message) {
        Logger.info(StringCrypto.decryptString(""), message);
    }


    /**
     * 批量发送配置。
     */
    public static class BatchConfig {

        /**
         * maxFailures and retentionMs are only passed on to storage purge and markFailed, and
         * backoffStepMs is the unit used by computeBackoff.
         */
        final int maxBatchSize;
        final long maxDelayMs;
        final long retryDelayMs;
        final int maxFailures;
        final long retentionMs;
        final long backoffStepMs;

        /**
         * 构建批量发送配置实例。
         */
        BatchConfig(int maxBatchSize, long maxDelayMs, long retryDelayMs, int maxFailures, long retentionMs, long backoffStepMs) {
            this.maxBatchSize = maxBatchSize;
            this.maxDelayMs = maxDelayMs;
            this.retryDelayMs = retryDelayMs;
            this.maxFailures = maxFailures;
            this.retentionMs = retentionMs;
            this.backoffStepMs = backoffStepMs;
        }

        /**
         * 返回默认的批量发送配置。
         */
        public static BatchConfig defaults() {
            // A batch size of 1 makes each event flush on its own.
            return new BatchConfig(
                    1,              // 批量大小
                    2 * 60 * 1000L, // 最大延迟：2分钟
                    15 * 1000L,     // 重试延迟：15秒
                    5,              // 最大失败次数
                    24 * 60 * 60 * 1000L, // 保留时间：24小时
                    10 * 60 * 1000L // 退避步长：10分钟
            );
        }
    }

    /**
     * 判断是否可以发送批量数据的回调接口。
     */
    public interface FlushCondition {
        /**
         * Checked before every upload. A false result only defers the upload, without counting an
         * attempt.
         */
        boolean isReady();
    }
}
