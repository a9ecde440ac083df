package app.download.ipc;

import com.drarivel.gbmx_community.entity.AccountInfo;

/**
 * The account a login by code, password or social sign-in gives: user id, auth token and how the user
 * signed in. Its fields and accessors are {@link AccountInfo}'s.
 */
public class LoginInfo extends AccountInfo {
}
