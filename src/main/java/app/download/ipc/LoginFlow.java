package app.download.ipc;

import android.app.Activity;

/**
 * A social sign-in provider's flow: it asks the user and hands back a {@link Credential}.
 */
public interface LoginFlow {
    void login(Activity activity, LoginListener listener);

    void logout();
}
