package app.download.ipc;

import com.drarivel.gbmx_community.entity.DetailUserInfo;

/**
 * A community user as the server describes them: name, avatar, bio, counts, and whether the signed-in user
 * follows them. Its fields and accessors are the user server's {@link DetailUserInfo}.
 */
public class UserInfo extends DetailUserInfo {
}
