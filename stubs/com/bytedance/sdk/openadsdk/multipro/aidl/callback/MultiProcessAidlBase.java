// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.multipro.aidl.callback.MultiProcessAidlBase.
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

public class MultiProcessAidlBase {
  // the AIDL stub's asInterface: the listener manager behind a binder (same process only here)
  public static com.bytedance.sdk.openadsdk.IListenerManager asInterface(Object binder) {
    return binder instanceof com.bytedance.sdk.openadsdk.IListenerManager ? (com.bytedance.sdk.openadsdk.IListenerManager) binder : null;
  }

  public void broadcastPermissionListener(String p0, String p1) throws android.os.RemoteException {
  }

  public void executeAppDownloadCallback(String p0, long p1, long p2, String p3, String p4) throws android.os.RemoteException {
  }

  public void executeFullVideoCallback(String p0, String p1) throws android.os.RemoteException {
  }

  public void executeRewardVideoCallback(String p0, String p1, boolean p2, int p3, String p4) throws android.os.RemoteException {
  }

  public void registerFullVideoListener(String p0, com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener p1) throws android.os.RemoteException {
  }

  public void registerPermissionListener(String p0, com.bytedance.sdk.openadsdk.ICommonPermissionListener p1) throws android.os.RemoteException {
  }

  public void registerRewardVideoListener(String p0, com.bytedance.sdk.openadsdk.IRewardAdInteractionListener p1) throws android.os.RemoteException {
  }

  public void registerTTAppDownloadListener(com.bytedance.sdk.openadsdk.ITTAppDownloadListener p0) throws android.os.RemoteException {
  }

  public MultiProcessAidlBase() {
  }
}
