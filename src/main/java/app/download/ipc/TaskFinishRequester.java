/*
 * Asks the camera module whether a task is finished, sending 1 or 0 for logged-in state plus the
 * source, and posts TASK_FINISH only when the response carries a positive isFinish.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.net.http.RequestFailException;

public class TaskFinishRequester {

  public static void requestTaskFinish(int source) {
    final boolean isLogged = LoginManager.getInstance().isLoggedIn();
    final int flag = isLogged ? 1 : 0;

    ServiceLocator.getInstance().getCameraModule().requestFinish(
        flag,
        source,
        new ResultCallback5<DataResponse>() {
          @Override
          public void onSuccess(DataResponse response) {
            // A null response, null data or isFinish of zero or below ends quietly; onFailure
            // ignores errors too.
            if (null == response
                || null == response.data
                || 0 >= response.data.isFinish) {
              return;
            }
            AppEventBus.getInstance().post(EventType.TASK_FINISH);
          }

          @Override
          public void onFailure(RequestFailException e) {
          }
        });
  }
}
