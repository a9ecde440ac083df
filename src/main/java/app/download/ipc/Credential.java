package app.download.ipc;

import java.io.Serializable;

/**
 * What a social sign-in hands back: the provider's user id and access token.
 */
public class Credential implements Serializable {
    private final String userId;
    private final String token;

    public Credential(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
