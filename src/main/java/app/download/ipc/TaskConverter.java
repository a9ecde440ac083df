package app.download.ipc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

/**
 * Turns a download task and its listeners into what crosses the process boundary to the independent
 * download service (the task record and binder listeners), and binder listeners back into local ones.
 * A DownloadTaskListener and an IDownloadTaskControl are matched call for call, the same way both ways.
 */
public final class TaskConverter {
    private TaskConverter() {
    }

    public static c convert(DownloadTaskBuilder task) {
        return task == null ? null : task.getTaskInfo();
    }

    public static IDownloadTaskControl toAidlListener(final DownloadTaskListener listener, final boolean onMainThread) {
        if (listener == null) {
            return null;
        }
        final Handler handler = onMainThread ? new Handler(Looper.getMainLooper()) : null;
        return new IDownloadTaskControl.Stub() {
            private void run(Runnable call) {
                if (handler != null) {
                    handler.post(call);
                } else {
                    call.run();
                }
            }

            @Override
            public void enqueue(final c task) {
                run(new Runnable() { public void run() { listener.onStarted(task); } });
            }

            @Override
            public void enqueueWithOptions(final c task, final a exception) {
                run(new Runnable() { public void run() { listener.onStartedWithSetting(task, exception); } });
            }

            @Override
            public void pause(final c task) {
                run(new Runnable() { public void run() { listener.onPaused(task); } });
            }

            @Override
            public void pauseWithOptions(final c task, final a exception) {
                run(new Runnable() { public void run() { listener.onFailedWithSetting(task, exception); } });
            }

            @Override
            public void resume(final c task) {
                run(new Runnable() { public void run() { listener.onCompleted(task); } });
            }

            @Override
            public void resumeWithOptions(final c task, final a exception) {
                run(new Runnable() { public void run() { listener.onRetryWithSetting(task, exception); } });
            }

            @Override
            public void cancel(final c task) {
                run(new Runnable() { public void run() { listener.onCanceled(task); } });
            }

            @Override
            public void remove(final c task) {
                run(new Runnable() { public void run() { listener.onFailed(task); } });
            }

            @Override
            public void delete(final c task) {
                run(new Runnable() { public void run() { listener.onSuccess(task); } });
            }

            @Override
            public void restart(final c task) {
                run(new Runnable() { public void run() { listener.onProgress(task); } });
            }

            @Override
            public void retry(final c task) {
                run(new Runnable() { public void run() { listener.onRetry(task); } });
            }
        };
    }

    public static DownloadTaskListener fromAidlListener(final IDownloadTaskControl control) {
        if (control == null) {
            return null;
        }
        return new DownloadTaskListener() {
            @Override
            public void onStarted(c task) {
                try {
                    control.enqueue(task);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                }
            }

            @Override
            public void onStartedWithSetting(c task, a exception) {
                try {
                    control.enqueueWithOptions(task, exception);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                }
            }

            @Override
            public void onPaused(c task) {
                try {
                    control.pause(task);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                }
            }

            @Override
            public void onCanceled(c task) {
                try {
                    control.cancel(task);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                }
            }

            @Override
            public void onCompleted(c task) {
                try {
                    control.resume(task);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                }
            }

            @Override
            public void onFailed(c task) {
                try {
                    control.remove(task);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                }
            }

            @Override
            public void onFailedWithSetting(c task, a exception) {
                try {
                    control.pauseWithOptions(task, exception);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                }
            }

            @Override
            public void onRetry(c task) {
                try {
                    control.retry(task);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                }
            }

            @Override
            public void onRetryWithSetting(c task, a exception) {
                try {
                    control.resumeWithOptions(task, exception);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                }
            }

            @Override
            public void onProgress(c task) {
                try {
                    control.restart(task);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                }
            }

            @Override
            public void onSuccess(c task) {
                try {
                    control.delete(task);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                }
            }
        };
    }

    public static IForegroundControl toAidlStatusListener(final StatusListener listener) {
        if (listener == null) {
            return null;
        }
        return new IForegroundControl.Stub() {
            @Override
            public void setCount(int count) {
                listener.onStatus(count);
            }
        };
    }

    public static StatusListener fromAidlStatusListener(final IForegroundControl control) {
        if (control == null) {
            return null;
        }
        return new StatusListener() {
            @Override
            public void onStatus(int status) {
                try {
                    control.setCount(status);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                }
            }
        };
    }

    public static IDownloadRemote toAidlEventListener(final TaskEventListener listener) {
        if (listener == null) {
            return null;
        }
        return new IDownloadRemote.Stub() {
            @Override
            public void updateTask(int event, c task, String message, String status) {
                listener.onEvent(event, task, message, status);
            }

            @Override
            public boolean setFlag(boolean retrying) {
                return listener.shouldRetry(retrying);
            }

            @Override
            public String getStatus() {
                return listener.getTag();
            }
        };
    }

    public static TaskEventListener fromAidlEventListener(final IDownloadRemote remote) {
        if (remote == null) {
            return null;
        }
        return new TaskEventListener() {
            @Override
            public String getTag() {
                try {
                    return remote.getStatus();
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                    return null;
                }
            }

            @Override
            public void onEvent(int event, c task, String message, String status) {
                try {
                    remote.updateTask(event, task, message, status);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                }
            }

            @Override
            public boolean shouldRetry(boolean retrying) {
                try {
                    return remote.setFlag(retrying);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                    return false;
                }
            }
        };
    }

    public static RemoteUriResolver toAidlUriResolver(final UriResolver resolver) {
        if (resolver == null) {
            return null;
        }
        return new RemoteUriResolver.RemoteUriResolverStub() {
            @Override
            public Uri resolveUri(String namePart, String directoryPath) {
                return resolver.resolveUri(namePart, directoryPath);
            }
        };
    }

    public static UriResolver fromAidlUriResolver(final RemoteUriResolver remote) {
        if (remote == null) {
            return null;
        }
        return new UriResolver() {
            @Override
            public Uri resolveUri(String authority, String filePath) {
                try {
                    return remote.resolveUri(authority, filePath);
                } catch (RemoteException e) {
                    ErrorReporter2.report(e);
                    return null;
                }
            }
        };
    }
}
