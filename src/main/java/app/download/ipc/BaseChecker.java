/*
 * Subclasses call register to hand themselves to HmsClientHelper as an ApiClientCallback.
 */
package app.download.ipc;

public abstract class BaseChecker implements ApiClientCallback {

  protected void register() {
    DebugLogger.i(StringCrypto.decryptString(""));
    HmsClientHelper.instance.register(this, true);
  }

}
