/*
 * Drives a download service running in a separate process through a bound IDownloadService binder.
 * While no binder is held, task builders wait in the inherited tasks SparseArray and bindTo is
 * started. onServiceConnected then stores the binder, sends any pending foreground id and drains
 * the queue through TaskConverter.convert and saveTaskInfo. A disconnect or a dead binding clears
 * the binder, so the next request binds again. startTask is the exception, submitting to the local
 * DownloadEngine instead of the remote service.
 */
package app.download.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;

public class IndependentDownloadClient extends ForegroundServiceBase implements ServiceConnection {

   private static final String TAG = "";
   /**
    * Null means unbound; methods test it to choose between queueing and rebinding or calling the
    * remote side directly.
    */
   private IDownloadService service;
   /**
    * -1 means no request is waiting; stopSelf sets it while unbound, and onServiceConnected sends
    * it.
    */
   private int pendingForegroundId = -1;
   /**
    * Set by handleEvent and told about connects, disconnects and dead bindings.
    */
   private ServiceCallback connectionListener;

   @Override
   public void bindTo(Context context, ServiceConnection connection) {
      // Binding happens only when a connection is given, but startService always runs so the
      // service keeps running without a binding. Failures are reported instead of thrown.
      try {
         Logger2.logDebug(TAG, StringDecoder.decode(""));
         Intent intent = new Intent(context, IndependentProcessDownloadService.class);
         if (connection != null) {
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
         }

         context.startService(intent);
      } catch (Exception e) {
         ErrorReporter2.report(e);
      }

   }

   @Override
   public IBinder onBind(Intent intent) {
      Logger2.logDebug(TAG, StringDecoder.decode(""));
      // Each bind gets a fresh ClientBinder instance.
      return new ClientBinder();
   }

   @Override
   public void cancelTask(DownloadTaskBuilder task) {
      if (task == null) {
          return;
      }

      Logger2.logDebug(TAG, StringDecoder.decode("") + (service == null));
      // Queue first, then bind with this object as the connection, so that onServiceConnected
      // sends the queued task.
      if (service == null) {
         addTask(task);
         this.bindTo(DownloadManager2.getAppContext(), (ServiceConnection)this);
      } else {
         // The first check skips locking in the common case; the recheck under the lock guards
         // against a concurrent drain. This drops a queued copy under the same key, because the
         // task is sent directly below.
         if (tasks.get(task.getStatus()) != null) {
            synchronized(tasks) {
               if (tasks.get(task.getStatus()) != null) {
                  tasks.remove(task.getStatus());
               }
            }
         }

         try {
            service.saveTaskInfo(TaskConverter.convert(task));
         } catch (RemoteException e) {
            ErrorReporter2.report(e);
         }

         // hand over the tasks queued while the service was not connected
         synchronized(tasks) {
            // Cloning and clearing under one lock keeps tasks queued by other threads from being
            // lost or sent twice. If getNetworkChecker returns null, the cleared entries are not
            // sent.
            SparseArray pending = tasks.clone();
            tasks.clear();
            if (DownloadManager2.getNetworkChecker() != null) {
               for(int i = 0; i < pending.size(); ++i) {
                  DownloadTaskBuilder pendingTask = (DownloadTaskBuilder)pending.get(pending.keyAt(i));
                  if (pendingTask != null) {
                     try {
                        service.saveTaskInfo(TaskConverter.convert(pendingTask));
                     } catch (RemoteException e) {
                        ErrorReporter2.report(e);
                     }
                  }
               }
            }
         }
      }

   }

   @Override
   public void startTask(DownloadTaskBuilder task) {
       if (task == null) return;
       DownloadTaskManager2 taskService = DownloadTaskManager2.getInstance();
       // The task's key is marked enabled in DownloadTaskManager2 before the local engine receives
       // it.
       taskService.setEnabled(task.getStatus(), true);
       // local task submission
       DownloadEngine tm = DownloadManager2.getNetworkChecker();
       if (tm != null) {
           tm.submitTask(task);
       }
   }

   @Override
   public void onServiceConnected(ComponentName name, IBinder service) {
      Logger2.logDebug(TAG, StringDecoder.decode(""));
      // The listener receives the raw IBinder, while this class keeps the typed proxy.
      this.service = IDownloadService.Stub.asInterface(service);
      if (connectionListener != null) {
         connectionListener.onConnected(service);
      }

      Logger2.logDebug(TAG, StringDecoder.decode("") + (this.service != null) + StringDecoder.decode("") + tasks.size());
      if (this.service != null) {
         DownloadTaskManager2.getInstance().notifyListeners();
         this.foreground = true;
         // A foreground id recorded by stopSelf while unbound is sent now through the remote
         // cancelTask.
         if (pendingForegroundId != -1) {
            try {
               this.service.cancelTask(pendingForegroundId);
            } catch (RemoteException e) {
               ErrorReporter2.report(e);
            }
         }

         synchronized(tasks) {
            // Checked again under the lock because onServiceDisconnected can clear the binder at
            // any moment.
            if (this.service != null) {
               SparseArray pending = tasks.clone();
               this.tasks.clear();
               for(int i = 0; i < pending.size(); ++i) {
                  DownloadTaskBuilder pendingTask = (DownloadTaskBuilder)pending.get(pending.keyAt(i));
                  if (pendingTask != null) {
                     try {
                        this.service.saveTaskInfo(TaskConverter.convert(pendingTask));
                     } catch (RemoteException e) {
                        ErrorReporter2.report(e);
                     }
                  }
               }
            }

         }
      }

   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      Logger2.logDebug(TAG, StringDecoder.decode(""));
      service = null;
      foreground = false;
      if (connectionListener != null) {
         connectionListener.onDisconnected();
      }

   }

   @Override
   public void onBindingDied(ComponentName name) {
      // Unlike onServiceDisconnected, this leaves the foreground flag as it was.
      service = null;
      if (connectionListener != null) {
         connectionListener.onDisconnected();
      }

   }

   @Override
   public void handleEvent(ServiceCallback listener) {
      connectionListener = listener;
   }

   @Override
   public void stopSelf(int foregroundId) {
      // While unbound, the id is kept for onServiceConnected and a bind is started.
      if (service == null) {
         pendingForegroundId = foregroundId;
         bindTo(DownloadManager2.getAppContext(), this);
      } else {
         try {
            service.cancelTask(foregroundId);
         } catch (RemoteException e) {
            ErrorReporter2.report(e);
         }
      }

   }

   @Override
   public void onDestroy() {
      // Starts a new bind when no binder is held.
      if (service == null) {
         bindTo(DownloadManager2.getAppContext(), this);
      }

   }
}
