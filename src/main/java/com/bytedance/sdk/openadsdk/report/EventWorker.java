/*
 * Feeds events to a BatchDispatcher thread through an Android Handler whose callback is the
 * dispatcher. start() launches the thread, binds the Handler to its looper and sends message 5
 * first. post() then sends each event as message 1, and stop() quits the thread and clears pending
 * messages. The nested singleton subclass overrides start, post and stop with empty bodies, so the
 * instance from getInstance does nothing with events.
 */
package com.bytedance.sdk.openadsdk.report;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.BatchStrategy;

import java.util.concurrent.atomic.AtomicBoolean;

public class EventWorker<T> {
    /**
     * 后台线程
     */
    private BatchDispatcher<T> thread;
    /**
     * 后台线程的handler
     */
    private Handler handler;
    /**
     * Set true when start launches the thread; post drops events while it is false.
     */
    private AtomicBoolean running;

    public EventWorker(BatchStorage<T> storage, BatchStrategy<T> strategy, BatchDispatcher.BatchConfig config, BatchDispatcher.FlushCondition flushCondition) {

        //后台处理事件的线程
        thread = new BatchDispatcher<T>(storage, strategy, config, flushCondition);
        running = new AtomicBoolean(false);
    }

    /**
     * 初始化，这是为了处理单例时不调用这个类的构造方法
     */
    EventWorker() {
    }

    /**
     * 启动后台线程
     */
    public synchronized void start() {
        // Three guards in turn: already running, looper already present, and an atomic getAndSet,
        // so only one caller goes on to start the thread.
        if (running != null && running.get()) {
            return;
        }
        if (thread.getLooper() != null) {
            return;
        }
        if (running != null && !running.getAndSet(true)) {
            thread.start();
            handler = new Handler(thread.getLooper(), thread);
            //启动后台线程后先发送初始化消息
            Message msg = handler.obtainMessage();
            // Queued before any posted event, so the dispatcher handles message 5 before the first
            // event.
            msg.what = 5;
            handler.sendMessage(msg);
        }
    }

    /**
     * 中断处理线程
     */
    public void stop() {
        // handler is only set by start, so stop must follow a successful start.
        running.set(false);
        thread.quit();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 发事件
     *
     * @param msg 要发送的事件
     */
    public void post(@NonNull T msg) {
        // Events posted before start or after stop are dropped without notice.
        if (!running.get()) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = 1;
        message.obj = msg;
        handler.sendMessage(message);

    }

    public static EventWorkerInstance getInstance() {
        return EventWorkerInstance.getInstance2();
    }

    public static class EventWorkerInstance extends EventWorker<EventRecord> {

        /**
         * volatile with the double-checked lock below, so the singleton is created once across
         * threads.
         */
        private static volatile EventWorkerInstance instance;

        public static EventWorkerInstance getInstance2() {
            if (instance == null) {
                synchronized (EventWorkerInstance.class) {
                    if (instance == null) {
                        instance = new EventWorkerInstance();

                    }
                }
            }
            return instance;
        }

        /**
         * Uses the no-argument constructor, so thread, handler and running stay null; the empty
         * overrides never touch them.
         */
        EventWorkerInstance() {
        }

        @Override
        public synchronized void start() {
        }

        @Override
        public void post(@NonNull EventRecord msg) {
        }

        @Override
        public void stop() {
        }
    }
}
