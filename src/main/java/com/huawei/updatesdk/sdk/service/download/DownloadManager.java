/*
 * Singleton that keeps the list of DownloadTask objects and drives them through their statuses.
 * addTask registers a task and calls startTask, which submits a DownloadWorker to a one-thread
 * executor and stores the Future on the task. cancelTask, stopTask and retryTask change status,
 * cancel that Future and wake threads waiting on the task. Each status change is posted to the
 * Handler from setHandler as a Message whose what is the task status, so setHandler must come
 * before any task is started. The tasks list is locked on itself, and getTasks hands out copies.
 */
package com.huawei.updatesdk.sdk.service.download;

import android.os.Handler;

import com.huawei.updatesdk.sdk.service.download.bean.DownloadTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.ipc.StringCrypto;
import com.huawei.updatesdk.sdk.support.log.core.impl.HiAppLog;
import com.huawei.updatesdk.sdk.support.util.StringUtils;

public class DownloadManager
{
    /**
     * The field is volatile, but getInstance always takes the lock before reading it.
     */
    private static volatile DownloadManager instance;
    private static final Object lock = new Object();
    /**
     * A callback set here is attached only to workers created after the call. Workers that were
     * already submitted keep the callback they had.
     */
    protected DownloadCallback callback;
    /**
     * Only getDownloadExecutor uses this two-thread pool. startTask submits workers to the
     * one-thread executor, so started downloads run one at a time in the order they were
     * submitted.
     */
    private ExecutorService downloadExecutor;
    private ExecutorService executor;
    private Handler handler;
    /**
     * Only stored and returned here. Nothing in this class checks it before starting a task.
     */
    private boolean paused;
    protected List<DownloadTask> tasks;

    protected DownloadManager()
    {
        tasks = new ArrayList();
        paused = false;
        HiAppLog.debug(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        executor = Executors.newFixedThreadPool(1);
        downloadExecutor = Executors.newFixedThreadPool(2);
        paused = false;
    }

    public static DownloadManager getInstance()
    {
        synchronized(lock)
        {
            if(instance == null)
                instance = new DownloadManager();
            return instance;
        }
    }

    /**
     * Sets status 0 and posts it before submitting, so that message is queued ahead of anything
     * the worker posts. The handler must already be set.
     */
    private void startTask(DownloadTask downloadtask)
    {
        downloadtask.setStatus(0);
        handler.sendMessage(handler.obtainMessage(downloadtask.getStatus(), downloadtask));
        DownloadWorker downloadworker = new DownloadWorker(downloadtask, handler);
        if(callback != null)
            downloadworker.setDownloadCallback(callback);
        // The stored Future is what cancelTask and stopTask cancel to interrupt this worker.
        downloadtask.setFuture(executor.submit(downloadworker));
        HiAppLog.info(StringCrypto.decrypt(""), (new StringBuilder()).append(StringCrypto.decrypt("")).append(downloadtask.getPackageName()).toString());
        downloadtask.setStartTime(System.currentTimeMillis());
    }

    /**
     * A null task is ignored. Tasks are matched by id, so adding a task whose id is already listed
     * restarts it without adding a duplicate. An id of -1 is replaced with a generated id before
     * the task is inserted. setManual(true) is applied on every call.
     */
    public void addTask(DownloadTask downloadtask)
    {
        if(downloadtask != null)
        {
            HiAppLog.info(StringCrypto.decrypt(""), (new StringBuilder()).append(StringCrypto.decrypt("")).append(StringUtils.isBlank(downloadtask.getPackageName()) ? StringCrypto.decrypt("") : downloadtask.getPackageName()).toString());
            downloadtask.setManual(true);
            if(!containsTask(downloadtask))
            {
                if(downloadtask.getId() == -1)
                    downloadtask.setId(DownloadTask.generateId());
                synchronized(tasks)
                {
                    tasks.add(downloadtask);
                }
            }
            // The interrupted and finished flags are cleared so a re-added or retried task does
            // not start with values left from its last run.
            downloadtask.setInterrupted(false, 0);
            downloadtask.setFinished(false);
            startTask(downloadtask);
        }
    }

    /**
     * Loops over a copy from getTasks, so the list lock is not held while cancelTask runs. The
     * count covers tasks whose status is not 6. For example, tasks at statuses 0, 3 and 6 return
     * 2. The value i is passed through to each cancelTask.
     */
    public int cancelAll(int i)
    {
        int j = 0;
        HiAppLog.debug(StringCrypto.decrypt(""), (new StringBuilder()).append(StringCrypto.decrypt("")).append(i).append(StringCrypto.decrypt("")).append(getTaskCount()).toString());
        List list = getTasks();
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            DownloadTask downloadtask = (DownloadTask)iterator.next();
            if(6 != downloadtask.getStatus())
            {
                cancelTask(downloadtask, i);
                j++;
            }
        }

        return j;
    }

    /**
     * If a task is already at 6 and a handler is set, its status is only posted again. Otherwise,
     * a task at 0 has its Future cancelled and moves to 6 with a message. Then every task that did
     * not enter at 6 is marked interrupted with i, and waiters on its monitor are woken. With no
     * handler, a task at 6 also falls through to the interrupt block.
     */
    public void cancelTask(DownloadTask downloadtask, int i)
    {
        if(downloadtask != null)
        {
            HiAppLog.info(StringCrypto.decrypt(""), (new StringBuilder()).append(StringCrypto.decrypt("")).append(downloadtask.getPackageName()).append(StringCrypto.decrypt("")).append(downloadtask.getStatus()).append(StringCrypto.decrypt("")).append(i).toString());
            if(6 == downloadtask.getStatus() && handler != null)
            {
                handler.sendMessage(handler.obtainMessage(downloadtask.getStatus(), downloadtask));
            } else
            {
                if(downloadtask.getStatus() == 0)
                {
                    if(downloadtask.getFuture() != null)
                        downloadtask.getFuture().cancel(true);
                    downloadtask.setStatus(6);
                    if(handler != null)
                        handler.sendMessage(handler.obtainMessage(downloadtask.getStatus(), downloadtask));
                    HiAppLog.info(StringCrypto.decrypt(""), (new StringBuilder()).append(StringCrypto.decrypt("")).append(downloadtask.getPackageName()).toString());
                }
                synchronized(downloadtask)
                {
                    downloadtask.setInterrupted(true, i);
                    if(downloadtask.getFuture() != null)
                        downloadtask.getFuture().cancel(true);
                    downloadtask.notifyAll();
                    HiAppLog.info(StringCrypto.decrypt(""), (new StringBuilder()).append(StringCrypto.decrypt("")).append(downloadtask.getPackageName()).toString());
                }
            }
        }
    }

    /**
     * Matches on id only, not on object identity or package name.
     */
    public boolean containsTask(DownloadTask downloadtask)
    {
        synchronized(tasks)
        {
            for(Iterator iterator = tasks.iterator(); iterator.hasNext();)
            {
                DownloadTask downloadtask1 = (DownloadTask)iterator.next();
                if(downloadtask1.getId() == downloadtask.getId())
                    return true;
            }
            return false;
        }
    }

    public ExecutorService getDownloadExecutor()
    {
        return downloadExecutor;
    }

    public int getTaskCount()
    {
        synchronized(tasks)
        {
            return tasks.size();
        }
    }

    /**
     * The returned list is a new copy, so adding to or removing from it leaves the manager's list
     * unchanged. The DownloadTask objects in it are shared.
     */
    public List<DownloadTask> getTasks()
    {
        synchronized(tasks)
        {
            return new ArrayList(tasks);
        }
    }

    /**
     * True when any task has a status other than 6. An empty list gives false.
     */
    public boolean hasActiveTasks()
    {
        synchronized(tasks)
        {
            Iterator iterator = tasks.iterator();
            while(iterator.hasNext())
            {
                DownloadTask downloadtask = (DownloadTask)iterator.next();
                if(6 != downloadtask.getStatus())
                    return true;
            }
            return false;
        }
    }

    public boolean isPaused()
    {
        return paused;
    }

    /**
     * Uses List.remove(Object), which removes the first element that DownloadTask.equals matches.
     * It does not cancel that task's worker.
     */
    public void removeTask(DownloadTask downloadtask)
    {
        synchronized(tasks)
        {
            tasks.remove(downloadtask);
        }
    }

    public void setCallback(DownloadCallback downloadcallback)
    {
        callback = downloadcallback;
    }

    public void setHandler(Handler handler1)
    {
        handler = handler1;
    }

    public void setPaused(boolean flag)
    {
        paused = flag;
    }

    /**
     * Looks the task up by package name. A task at status 0 or 6 has its Future cancelled, is set
     * to 3, is reset, and is posted to the handler, which must be set. Any task that is found is
     * then marked interrupted with 3 and its waiters are woken. The flag is stored as the task's
     * manual setting.
     */
    public void stopTask(String s, boolean flag)
    {
        DownloadTask downloadtask = findTask(s);
        if(downloadtask != null)
        {
            HiAppLog.info(StringCrypto.decrypt(""), (new StringBuilder()).append(StringCrypto.decrypt("")).append(downloadtask.getPackageName()).toString());
            downloadtask.setManual(flag);
            if(downloadtask.getStatus() == 0 || downloadtask.getStatus() == 6)
            {
                if(downloadtask.getFuture() != null)
                    downloadtask.getFuture().cancel(true);
                downloadtask.setStatus(3);
                downloadtask.reset();
                handler.sendMessage(handler.obtainMessage(downloadtask.getStatus(), downloadtask));
                HiAppLog.info(StringCrypto.decrypt(""), (new StringBuilder()).append(StringCrypto.decrypt("")).append(downloadtask.getPackageName()).toString());
            }
            synchronized(downloadtask)
            {
                downloadtask.setInterrupted(true, 3);
                if(downloadtask.getFuture() != null)
                    downloadtask.getFuture().cancel(true);
                downloadtask.notifyAll();
                HiAppLog.info(StringCrypto.decrypt(""), (new StringBuilder()).append(StringCrypto.decrypt("")).append(downloadtask.getPackageName()).toString());
            }
        }
    }

    /**
     * Returns the first task whose package name matches, ignoring case, or null if none matches.
     * For example, "Com.App" finds a task registered as "com.app".
     */
    public DownloadTask findTask(String s)
    {
        synchronized(tasks)
        {
            for(Iterator iterator = tasks.iterator(); iterator.hasNext();)
            {
                DownloadTask downloadtask = (DownloadTask)iterator.next();
                if(downloadtask.getPackageName().equalsIgnoreCase(s))
                    return downloadtask;
            }
            return null;
        }
    }

    /**
     * Tasks are cancelled with code 0 before the list is emptied. Tasks already at 6 are removed
     * without being cancelled again.
     */
    public void clearAll()
    {
        cancelAll(0);
        synchronized(tasks)
        {
            tasks.clear();
        }
    }

    /**
     * Only a task at status 6 can be retried. Any other status is logged and ignored. addTask then
     * clears the flags again and restarts the task through startTask.
     */
    public void retryTask(DownloadTask downloadtask)
    {
        if(downloadtask == null)
            return;
        if(6 != downloadtask.getStatus())
        {
            HiAppLog.warn(StringCrypto.decrypt(""), (new StringBuilder()).append(StringCrypto.decrypt("")).append(downloadtask.getPackageName()).toString());
            return;
        }
        HiAppLog.info(StringCrypto.decrypt(""), (new StringBuilder()).append(StringCrypto.decrypt("")).append(downloadtask.getPackageName()).toString());
        downloadtask.setInterrupted(false, 0);
        addTask(downloadtask);
    }

    /**
     * The string goes to findTask, so it is matched against package names, and the manual flag is
     * set to true.
     */
    public void stopTaskById(String s)
    {
        stopTask(s, true);
    }

}
